package org.dravarex.encoder;

import java.util.ArrayList;
import java.util.List;

import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.map.Line;
import org.dravarex.map.MapOperations;
import org.dravarex.map.Path;

class PathEncoder {
  private final MapOperations mapOperations;
  private final PathSplitter pathSplitter;
  private final LocationReferencePointCreator locationReferencePointCreator;

  PathEncoder(MapOperations mapOperations, PathSplitter pathSplitter, LocationReferencePointCreator locationReferencePointCreator) {
    this.mapOperations = mapOperations;
    this.pathSplitter = pathSplitter;
    this.locationReferencePointCreator = locationReferencePointCreator;
  }

  /**
   * Encodes a path.
   * The path is expanded by one LRP in both directions to determine the offsets.
   * Depending on length, road class, etc it is split into multiple ways separated by intermediate LRPs.
   *
   * @param path the path to encode
   * @return the chained location reference points
   */
  <L extends Line<L>> PathEncoderResult encode(Path<L> path) {
    // Add LRP before & after so we can later find out where the path actually starts
    Path<L> backwardExpansion = mapOperations.expandToValidNode(path.getStart(), false);
    Path<L> forwardExpansion = mapOperations.expandToValidNode(path.getEnd(), true);

    Path<L> expandedPath = mapOperations.joinPaths(List.of(backwardExpansion, path, forwardExpansion));

    List<Path<L>> subPaths = pathSplitter.split(expandedPath);

    // Path start and end are given as positions along expandedPath.
    double distanceToStart = backwardExpansion.getLength();
    // For example, a backward expansion of 30 and a path of 100 put the start at 30 and the end at
    // 130.
    double distanceToEnd = backwardExpansion.getLength() + path.getLength();

    double distance = 0;
    List<Path<L>> subPathsAlongPath = new ArrayList<>();

    double relativePositiveOffset = 0;
    double relativeNegativeOffset = 0;

    for (Path<L> subPath : subPaths) {
      double nextDistance = distance + subPath.getLength();
      // Keeps every sub path that overlaps the original path. Strict comparisons exclude sub paths
      // that only touch it at a boundary.
      if (distance < distanceToEnd && nextDistance > distanceToStart) {
        subPathsAlongPath.add(subPath);
      }

      // Calculate offsets
      if (distance < distanceToStart && nextDistance > distanceToStart) {
        // Fraction of the first kept sub path that lies before the start. For example, a start at
        // 30 in a sub path spanning 0 to 50 gives 30/50 = 0.6.
        relativePositiveOffset = (distanceToStart - distance) / subPath.getLength();
      }

      // Left at 0 when the end falls exactly on a sub path boundary.
      if (distance < distanceToEnd && nextDistance > distanceToEnd) {
        relativeNegativeOffset = (nextDistance - distanceToEnd) / subPath.getLength();
      }

      distance = nextDistance;
    }

    List<LocationReferencePoint> locationReferencePoints = new ArrayList<>();

    for (Path<L> subPath : subPathsAlongPath) {
      LocationReferencePoint locationReferencePoint = locationReferencePointCreator.create(subPath.getStart(), subPath);
      locationReferencePoints.add(locationReferencePoint);
    }

    // get throws when no sub path overlaps the path.
    Path<L> lastSubPath = subPathsAlongPath.get(subPathsAlongPath.size() - 1);
    // The closing point has no path to a next point, so it gets the single-argument form.
    LocationReferencePoint lastLocationReferencePoint = locationReferencePointCreator.create(lastSubPath.getEnd());
    locationReferencePoints.add(lastLocationReferencePoint);

    return new PathEncoderResult(locationReferencePoints, relativePositiveOffset, relativeNegativeOffset);
  }
}
