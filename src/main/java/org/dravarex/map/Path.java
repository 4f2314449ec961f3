package org.dravarex.map;

import java.util.List;

import lombok.Data;

/**
 * Consecutive lines, from start on the first line to end on the last.
 */
@Data
public class Path<L extends Line<L>> {
  private final PointAlongLine<L> start;
  private final PointAlongLine<L> end;
  private final List<L> lines;

  public double getLength() {
    double length = lines.stream().mapToDouble(Line::getLength).sum();
    return length - start.getDistanceAlongLine() - (end.getLine().getLength() - end.getDistanceAlongLine());
  }
}
