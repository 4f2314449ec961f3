/*
 * Holds a circle, given by centre coordinate and radius, as a location.
 */
package org.dravarex.location;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class CircleLocation implements Location {
  private final Coordinate center;
  private final double radius;
}
