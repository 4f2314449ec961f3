/*
 * Carries the two reference points bounding a point's stretch, the share of that stretch before
 * the point, and orientation and side of road.
 */
package org.dravarex.locationreference;

import lombok.Data;
import org.dravarex.location.Orientation;
import org.dravarex.location.SideOfRoad;

@Data
public class PointAlongLineLocationReference implements LocationReference {
  private final LocationReferencePoint firstLocationReferencePoint;
  private final LocationReferencePoint lastLocationReferencePoint;
  private final double relativePositiveOffset;
  private final Orientation orientation;
  private final SideOfRoad sideOfRoad;
}
