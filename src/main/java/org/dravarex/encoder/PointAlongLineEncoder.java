package org.dravarex.encoder;

import java.util.List;

import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.map.Line;
import org.dravarex.map.MapOperations;
import org.dravarex.map.Path;
import org.dravarex.map.PointAlongLine;

class PointAlongLineEncoder {
  private final MapOperations mapOperations;
  private final PathSplitter pathSplitter;
  private final LocationReferencePointCreator locationReferencePointCreator;

  PointAlongLineEncoder(MapOperations mapOperations, PathSplitter pathSplitter, LocationReferencePointCreator locationReferencePointCreator) {
    this.mapOperations = mapOperations;
    this.pathSplitter = pathSplitter;
    this.locationReferencePointCreator = locationReferencePointCreator;
  }

  /**
   * Encodes a point along a line.
   * The path is expanded by one LRP in both directions to determine the offsets.
   * Depending on length, road class, etc it is split into multiple ways separated by intermediate LRPs.
   *
   * @param pointAlongLine the pointAlongLine to encode
   * @return the chained location reference point pair with offset
   */
  <L extends Line<L>> PointAlongLineEncoderResult encode(PointAlongLine<L> pointAlongLine) {
    // Add LRP before & after so we can later find out where the point actually is

    Path<L> backwardExpansion = mapOperations.expandToValidNode(pointAlongLine, false);
    Path<L> forwardExpansion = mapOperations.expandToValidNode(pointAlongLine, true);

    // The expansions are joined at the point, so backwardExpansion's length is the point's
    // position along expandedPath.
    Path<L> expandedPath = mapOperations.joinPaths(List.of(backwardExpansion, forwardExpansion));

    List<Path<L>> subPaths = pathSplitter.split(expandedPath);

    double distanceToPoint = backwardExpansion.getLength();

    double distance = 0;

    Path<L> relevantSubPath = null;
    double relativePositiveOffset = 0;

    for (Path<L> subPath : subPaths) {
      double nextDistance = distance + subPath.getLength();

      // Pick the sub path that contains the point
      if (distance <= distanceToPoint && nextDistance > distanceToPoint) {
        relevantSubPath = subPath;
        // For example, a point at 70 in a sub path spanning 50 to 150 gives (70 - 50) / 100 = 0.2.
        relativePositiveOffset = (distanceToPoint - distance) / subPath.getLength();
        break;
      }

      distance = nextDistance;
    }

    // Reached when the point lies at or beyond the end of the expanded path, for example with an
    // empty forward expansion.
    if (relevantSubPath == null) {
      throw new IllegalStateException();
    }

    // Only the sub path that contains the point is encoded, bounded by two points.
    LocationReferencePoint firstLocationReferencePoint = locationReferencePointCreator.create(relevantSubPath.getStart(), relevantSubPath);
    LocationReferencePoint lastLocationReferencePoint = locationReferencePointCreator.create(relevantSubPath.getEnd());

    return new PointAlongLineEncoderResult(firstLocationReferencePoint, lastLocationReferencePoint, relativePositiveOffset);
  }
}
