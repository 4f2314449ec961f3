/*
 * Builds a straight two-point JTS line from the given coordinates and keeps a length supplied by
 * the caller, separate from the geometry. Lines form a directed graph through connect, which
 * records each link on both ends so that every line's incoming and outgoing lists stay in step.
 */
package org.dravarex.example;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import org.dravarex.map.FormOfWay;
import org.dravarex.map.FunctionalRoadClass;
import org.dravarex.map.Line;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.LineString;

/**
 * The minimal Line a caller writes: a straight line from one longitude and latitude to another,
 * linked to the lines after it with connect.
 */
@Getter
public class ExampleLine implements Line<ExampleLine> {
  private final LineString geometry;
  private final double length;
  private final FunctionalRoadClass functionalRoadClass;
  private final FormOfWay formOfWay = FormOfWay.SINGLE_CARRIAGEWAY;
  private final List<ExampleLine> incomingLines = new ArrayList<>();
  private final List<ExampleLine> outgoingLines = new ArrayList<>();

  /**
   * The length is taken as given and not computed from the coordinates, so a test can pick round
   * numbers.
   */
  public ExampleLine(double fromX, double fromY, double toX, double toY, double length, FunctionalRoadClass functionalRoadClass) {
    this.geometry = new GeometryFactory().createLineString(new Coordinate[] {new Coordinate(fromX, fromY), new Coordinate(toX, toY)});
    this.length = length;
    this.functionalRoadClass = functionalRoadClass;
  }

  /**
   * Connecting the same line twice adds it twice to both lists, since plain lists are used.
   */
  public void connect(ExampleLine... nextLines) {
    for (ExampleLine next : nextLines) {
      outgoingLines.add(next);
      next.incomingLines.add(this);
    }
  }
}
