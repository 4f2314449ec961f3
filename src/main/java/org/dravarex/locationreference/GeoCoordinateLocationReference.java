/*
 * Carries a single coordinate as a location reference.
 */
package org.dravarex.locationreference;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class GeoCoordinateLocationReference implements LocationReference {
  private final Coordinate coordinate;
}
