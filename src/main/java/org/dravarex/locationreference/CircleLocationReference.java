/*
 * Carries a circle's centre and radius as a reference, with no map data.
 */
package org.dravarex.locationreference;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class CircleLocationReference implements LocationReference {
  private final Coordinate center;
  private final double radius;
}
