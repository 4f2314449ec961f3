/*
 * Holds a polygon, as a list of coordinates, as a location.
 */
package org.dravarex.location;

import java.util.List;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class PolygonLocation implements Location {
  private final List<Coordinate> coordinates;
}
