/*
 * Lists which side of the road a point location lies on.
 */
package org.dravarex.location;

public enum SideOfRoad {
  ON_ROAD_OR_UNKNOWN,
  RIGHT,
  LEFT,
  BOTH
}
