package org.dravarex.encoder;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalDouble;

import org.apache.commons.lang3.tuple.Pair;
import org.dravarex.map.Line;
import org.dravarex.map.MapOperations;
import org.dravarex.map.Path;

class PathSplitter {
  private final IntermediateProcessor intermediateProcessor;
  private final MapOperations mapOperations;

  PathSplitter(IntermediateProcessor intermediateProcessor, MapOperations mapOperations) {
    this.intermediateProcessor = intermediateProcessor;
    this.mapOperations = mapOperations;
  }

  /**
   * Splits the given path until no line is left that needs to be split.
   *
   * @param path the path to split
   * @return list of sub paths
   */
  <L extends Line<L>> List<Path<L>> split(Path<L> path) {
    List<Path<L>> subPaths = new ArrayList<>();

    Path<L> remaining = path;
    // Ends only once the processor returns empty, so each split has to shorten the remainder.
    while (true) {
      OptionalDouble distanceToNext = intermediateProcessor.getDistanceToNext(remaining);
      if (distanceToNext.isEmpty()) {
        // The last piece is always the unsplit remainder, which means the result is never empty.
        subPaths.add(remaining);
        break;
      }

      Pair<Path<L>, Path<L>> split = mapOperations.splitPath(remaining, distanceToNext.getAsDouble());
      subPaths.add(split.getLeft());
      remaining = split.getRight();
    }

    return subPaths;
  }
}
