/*
 * Holds a coordinate of interest together with an access point on a map line, plus orientation and
 * side of road, as a location.
 */
package org.dravarex.location;

import lombok.Data;
import org.dravarex.map.Line;
import org.dravarex.map.PointAlongLine;
import org.locationtech.jts.geom.Coordinate;

@Data
public class PointOfInterestWithAccessPointLocation<L extends Line<L>> implements Location {
  private final PointAlongLine<L> accessPoint;
  private final Orientation orientation;
  private final SideOfRoad sideOfRoad;
  private final Coordinate coordinate;
}
