/*
 * Carries the two reference points bounding the access point's stretch, the share of it before
 * that point, orientation, side of road and the coordinate of interest.
 */
package org.dravarex.locationreference;

import lombok.Data;
import org.dravarex.location.Orientation;
import org.dravarex.location.SideOfRoad;
import org.locationtech.jts.geom.Coordinate;

@Data
public class PointOfInterestWithAccessPointLocationReference implements LocationReference {
  private final LocationReferencePoint firstLocationReferencePoint;
  private final LocationReferencePoint lastLocationReferencePoint;
  private final double relativePositiveOffset;
  private final Orientation orientation;
  private final SideOfRoad sideOfRoad;
  private final Coordinate coordinate;
}
