package org.dravarex.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.locationtech.jts.geom.Coordinate;

public class MapOperations {
  /**
   * The initial great-circle bearing, in degrees clockwise from north, from the point to the position
   * bearingDistance further along its line (forward) or back along it, held within the line's ends.
   */
  public <L extends Line<L>> double calculateBearing(PointAlongLine<L> pointAlongLine, boolean forward, double bearingDistance) {
    L line = pointAlongLine.getLine();
    double distance = pointAlongLine.getDistanceAlongLine() + (forward ? bearingDistance : -bearingDistance);
    distance = Math.max(0, Math.min(line.getLength(), distance));
    Coordinate from = pointAlongLine.getGeometry().getCoordinate();
    Coordinate to = new PointAlongLine<>(line, distance).getGeometry().getCoordinate();

    double fromLatitude = Math.toRadians(from.y);
    double toLatitude = Math.toRadians(to.y);
    double longitudeDifference = Math.toRadians(to.x - from.x);
    double y = Math.sin(longitudeDifference) * Math.cos(toLatitude);
    double x = Math.cos(fromLatitude) * Math.sin(toLatitude)
        - Math.sin(fromLatitude) * Math.cos(toLatitude) * Math.cos(longitudeDifference);
    return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
  }

  /**
   * The path from the point to the next valid node ahead (forward), or from the nearest valid node
   * behind to the point.
   */
  public <L extends Line<L>> Path<L> expandToValidNode(PointAlongLine<L> pointAlongLine, boolean forward) {
    List<L> lines = new ArrayList<>(List.of(pointAlongLine.getLine()));
    L next = lineThroughNode(pointAlongLine.getLine(), forward);
    while (next != null && !lines.contains(next)) {
      lines.add(next);
      next = lineThroughNode(next, forward);
    }

    if (forward) {
      L last = lines.get(lines.size() - 1);
      return new Path<>(pointAlongLine, new PointAlongLine<>(last, last.getLength()), lines);
    }
    Collections.reverse(lines);
    return new Path<>(new PointAlongLine<>(lines.get(0), 0), pointAlongLine, lines);
  }

  /**
   * The one line that a road passing through the node at the end of line (forward) or at its start
   * goes on with, or null where that node is valid.
   */
  <L extends Line<L>> L lineThroughNode(L line, boolean forward) {
    List<L> onward = forward ? line.getOutgoingLines() : line.getIncomingLines();
    if (onward.isEmpty()) {
      return null;
    }
    List<L> arriving = forward ? onward.get(0).getIncomingLines() : onward.get(0).getOutgoingLines();

    if (onward.size() == 1 && arriving.size() == 1) {
      // A dead end where the road turns back onto itself is valid.
      return isReverse(onward.get(0), line) ? null : onward.get(0);
    }
    if (onward.size() == 2 && arriving.size() == 2) {
      // The middle of a two-way road: besides the way back, one line goes on, and its reverse arrives.
      List<L> goingOn = onward.stream().filter(l -> !isReverse(l, line)).toList();
      if (goingOn.size() == 1 && arriving.stream().anyMatch(l -> isReverse(l, goingOn.get(0)))) {
        return goingOn.get(0);
      }
    }
    return null;
  }

  private static boolean isReverse(Line<?> line, Line<?> other) {
    return line.getGeometry().equalsExact(other.getGeometry().reverse());
  }

  /**
   * One path from the first path's start to the last path's end. Where a path ends on the line that
   * the next starts on, that line stands once.
   */
  public <L extends Line<L>> Path<L> joinPaths(List<Path<L>> paths) {
    List<L> lines = new ArrayList<>();
    for (Path<L> path : paths) {
      List<L> pathLines = path.getLines();
      boolean continues = !lines.isEmpty() && lines.get(lines.size() - 1).equals(pathLines.get(0));
      lines.addAll(continues ? pathLines.subList(1, pathLines.size()) : pathLines);
    }
    return new Path<>(paths.get(0).getStart(), paths.get(paths.size() - 1).getEnd(), lines);
  }

  /**
   * The path from its start to the position distance along it, and the path from there to its end.
   * No part begins at the very end of a line that has a next line.
   */
  public <L extends Line<L>> Pair<Path<L>, Path<L>> splitPath(Path<L> path, double distance) {
    List<L> lines = path.getLines();
    double distanceAlongLine = path.getStart().getDistanceAlongLine() + distance;
    int index = 0;
    while (index < lines.size() - 1 && distanceAlongLine > lines.get(index).getLength()) {
      distanceAlongLine -= lines.get(index).getLength();
      index++;
    }

    PointAlongLine<L> splitPoint = new PointAlongLine<>(lines.get(index), distanceAlongLine);
    Path<L> left = new Path<>(path.getStart(), splitPoint, lines.subList(0, index + 1));
    if (index < lines.size() - 1 && distanceAlongLine == lines.get(index).getLength()) {
      index++;
      splitPoint = new PointAlongLine<>(lines.get(index), 0);
    }
    return Pair.of(left, new Path<>(splitPoint, path.getEnd(), lines.subList(index, lines.size())));
  }
}
