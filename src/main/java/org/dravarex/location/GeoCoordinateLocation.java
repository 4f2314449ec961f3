/*
 * Holds a single coordinate as a location, with no map lines involved.
 */
package org.dravarex.location;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class GeoCoordinateLocation implements Location {
  private final Coordinate coordinate;
}
