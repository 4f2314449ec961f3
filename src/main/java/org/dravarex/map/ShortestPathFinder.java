package org.dravarex.map;

import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Set;

/**
 * Dijkstra over the map's lines, each weighted by its length.
 */
public class ShortestPathFinder {
  /**
   * A line reached at cost from the start point to the line's start, through previous.
   */
  private record Step<L>(L line, double cost, Step<L> previous) {
  }

  /**
   * The lines of the shortest route from start to end, from start's line to end's line; empty when
   * end cannot be reached.
   */
  public <L extends Line<L>> List<L> findShortestPath(PointAlongLine<L> start, PointAlongLine<L> end) {
    L first = start.getLine();
    if (first.equals(end.getLine()) && end.getDistanceAlongLine() >= start.getDistanceAlongLine()) {
      return List.of(first);
    }

    PriorityQueue<Step<L>> queue = new PriorityQueue<>(Comparator.comparingDouble(Step<L>::cost));
    queue.add(new Step<>(first, -start.getDistanceAlongLine(), null));
    Set<L> settled = new HashSet<>();
    while (!queue.isEmpty()) {
      Step<L> step = queue.poll();
      // The start step stands for the rest of the first line only, so the first line may be reached
      // again from its start.
      if (step.previous() != null) {
        if (step.line().equals(end.getLine())) {
          LinkedList<L> lines = new LinkedList<>();
          for (Step<L> s = step; s != null; s = s.previous()) {
            lines.addFirst(s.line());
          }
          return lines;
        }
        if (!settled.add(step.line())) {
          continue;
        }
      }
      for (L next : step.line().getOutgoingLines()) {
        if (!settled.contains(next)) {
          queue.add(new Step<>(next, step.cost() + step.line().getLength(), step));
        }
      }
    }
    return List.of();
  }
}
