/*
 * Tests path expansion and splitting in MapOperations, and ShortestPathFinder, on a small two-way
 * road of four 1000 m lines. JUnit builds a fresh instance for each test, so the graph is rebuilt
 * each time and the extra link added in one test never reaches another.
 */
package org.dravarex.map;

import static org.dravarex.map.FunctionalRoadClass.FRC_2;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.dravarex.example.ExampleLine;
import org.junit.jupiter.api.Test;

class MapOperationsTest {
  private final MapOperations mapOperations = new MapOperations();

  // A two-way road: p from a to b and q from b to c, with their reverses; c is a dead end.
  private final ExampleLine p = new ExampleLine(13.00, 52, 13.01, 52, 1000, FRC_2);
  private final ExampleLine pReverse = new ExampleLine(13.01, 52, 13.00, 52, 1000, FRC_2);
  private final ExampleLine q = new ExampleLine(13.01, 52, 13.02, 52, 1000, FRC_2);
  private final ExampleLine qReverse = new ExampleLine(13.02, 52, 13.01, 52, 1000, FRC_2);

  {
    // p ends at b, so it can turn back onto its reverse or go on to q.
    p.connect(pReverse, q);
    qReverse.connect(pReverse, q);
    // q's only successor is its own reverse, which makes c a dead end where the only move is to
    // turn back.
    q.connect(qReverse);
    pReverse.connect(p);
  }

  @Test
  void expansionPassesThroughTwoWayRoadNodesAndStopsAtValidOnes() {
    // b joins only a road to its own reverse, so expanding forward from 100 m on p passes through
    // b and stops at the far end of q (1000).
    Path<ExampleLine> forward = mapOperations.expandToValidNode(new PointAlongLine<>(p, 100), true);
    assertEquals(new Path<>(new PointAlongLine<>(p, 100), new PointAlongLine<>(q, 1000), List.of(p, q)), forward);

    // Expanding backward from 100 m on q goes through b to the start of p (0).
    Path<ExampleLine> backward = mapOperations.expandToValidNode(new PointAlongLine<>(q, 100), false);
    assertEquals(new Path<>(new PointAlongLine<>(p, 0), new PointAlongLine<>(q, 100), List.of(p, q)), backward);

    // A third line at b makes it a valid node.
    p.connect(new ExampleLine(13.01, 52, 13.01, 52.01, 1000, FRC_2));
    // With a third line at b, forward expansion stops at the end of p.
    assertEquals(List.of(p), mapOperations.expandToValidNode(new PointAlongLine<>(p, 100), true).getLines());
  }

  @Test
  void splitAtTheEndOfALineStartsTheRightPartOnTheNextLine() {
    Path<ExampleLine> path = new Path<>(new PointAlongLine<>(p, 200), new PointAlongLine<>(q, 1000), List.of(p, q));

    // The path starts 200 m into p, so an offset of 800 reaches exactly the end of p (200 + 800 =
    // 1000); the right part then starts at 0 on q instead of at 1000 on p.
    Pair<Path<ExampleLine>, Path<ExampleLine>> atEnd = mapOperations.splitPath(path, 800);
    assertEquals(new Path<>(new PointAlongLine<>(p, 200), new PointAlongLine<>(p, 1000), List.of(p)), atEnd.getLeft());
    assertEquals(new Path<>(new PointAlongLine<>(q, 0), new PointAlongLine<>(q, 1000), List.of(q)), atEnd.getRight());

    // 1100 is the 800 m left on p plus 300 m on q, so the split falls at 300 on q.
    Pair<Path<ExampleLine>, Path<ExampleLine>> within = mapOperations.splitPath(path, 1100);
    assertEquals(new Path<>(new PointAlongLine<>(p, 200), new PointAlongLine<>(q, 300), List.of(p, q)), within.getLeft());
    assertEquals(new Path<>(new PointAlongLine<>(q, 300), new PointAlongLine<>(q, 1000), List.of(q)), within.getRight());
  }

  @Test
  void shortestPathComesBackToItsLineOrIsEmptyWhenUnreachable() {
    ShortestPathFinder shortestPathFinder = new ShortestPathFinder();

    // The target lies behind the start on the same line, so the route runs on to c, turns onto
    // qReverse and comes back onto q.
    assertEquals(List.of(q, qReverse, q),
        shortestPathFinder.findShortestPath(new PointAlongLine<>(q, 500), new PointAlongLine<>(q, 100)));
    ExampleLine unconnected = new ExampleLine(14, 52, 14.01, 52, 1000, FRC_2);
    // No links lead to the unconnected line, so the finder returns an empty list.
    assertEquals(List.of(), shortestPathFinder.findShortestPath(new PointAlongLine<>(p, 0), new PointAlongLine<>(unconnected, 0)));
  }
}
