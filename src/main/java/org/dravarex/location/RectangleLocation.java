/*
 * Holds an axis-aligned rectangle, given by its lower-left and upper-right corners, as a location.
 */
package org.dravarex.location;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class RectangleLocation implements Location {
  private final Coordinate lowerLeft;
  private final Coordinate upperRight;
}
