/*
 * Holds a position on a map line, with its orientation and side of road, as a point location.
 */
package org.dravarex.location;

import lombok.Data;
import org.dravarex.map.Line;
import org.dravarex.map.PointAlongLine;

@Data
public class PointAlongLineLocation<L extends Line<L>> implements Location {
  private final PointAlongLine<L> pointAlongLine;
  private final Orientation orientation;
  private final SideOfRoad sideOfRoad;
}
