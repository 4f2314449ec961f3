/*
 * Carries a rectangle's lower-left and upper-right corners as a location reference.
 */
package org.dravarex.locationreference;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class RectangleLocationReference implements LocationReference {
  private final Coordinate lowerLeft;
  private final Coordinate upperRight;
}
