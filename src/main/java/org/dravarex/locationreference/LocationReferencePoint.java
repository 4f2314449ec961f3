/*
 * Describes one reference point: coordinate, bearing, road class and form of way, plus distance
 * and lowest road class to the next point.
 */
package org.dravarex.locationreference;

import lombok.Data;
import org.dravarex.map.FormOfWay;
import org.dravarex.map.FunctionalRoadClass;
import org.locationtech.jts.geom.Coordinate;

@Data
public class LocationReferencePoint {
  private final Coordinate coordinate;
  private final double bearing;
  private final FunctionalRoadClass functionalRoadClass;
  private final FormOfWay formOfWay;
  private final double distanceToNextPoint;
  /**
   * Null on a closing point, which has distance 0.
   */
  private final FunctionalRoadClass lowestFunctionalRoadClassToNextPoint;
}
