/*
 * Proposes a split for a path: when its lines differ from the shortest route between its ends, it
 * returns the distance from the path's start to the end of the lines both share at the front.
 */
package org.dravarex.encoder;

import java.util.List;
import java.util.OptionalDouble;

import org.dravarex.map.Line;
import org.dravarex.map.Path;
import org.dravarex.map.ShortestPathFinder;

/**
 * Asks for a split at the node where the path leaves the shortest path between its ends.
 */
class ShortestPathProcessor implements IntermediateProcessor {
  private final ShortestPathFinder shortestPathFinder;

  ShortestPathProcessor(ShortestPathFinder shortestPathFinder) {
    this.shortestPathFinder = shortestPathFinder;
  }

  @Override
  public <L extends Line<L>> OptionalDouble getDistanceToNext(Path<L> path) {
    List<L> lines = path.getLines();
    List<L> shortestPath = shortestPathFinder.findShortestPath(path.getStart(), path.getEnd());
    if (shortestPath.equals(lines)) {
      return OptionalDouble.empty();
    }

    // Lengths count from each line's start, so the start offset comes off first: a start at 300 on
    // a shared 1000 line gives 700.
    double distance = -path.getStart().getDistanceAlongLine();
    for (int i = 0; i < lines.size() && i < shortestPath.size() && lines.get(i).equals(shortestPath.get(i)); i++) {
      distance += lines.get(i).getLength();
    }
    return OptionalDouble.of(distance);
  }
}
