package org.dravarex.example;

import java.util.List;

import org.dravarex.encoder.Encoder;
import org.dravarex.encoder.EncoderFactory;
import org.dravarex.location.CircleLocation;
import org.dravarex.location.LineLocation;
import org.dravarex.location.Orientation;
import org.dravarex.location.PointAlongLineLocation;
import org.dravarex.location.SideOfRoad;
import org.dravarex.map.FunctionalRoadClass;
import org.dravarex.map.Path;
import org.dravarex.map.PointAlongLine;
import org.locationtech.jts.geom.Coordinate;

/**
 * Encodes a few locations on a small map of four lines and prints their references.
 */
public class Example {
  public static void main(String[] args) {
    // A, B and C run east along latitude 52; D turns north where B meets C.
    ExampleLine a = new ExampleLine(13.00, 52, 13.01, 52, 1000, FunctionalRoadClass.FRC_2);
    ExampleLine b = new ExampleLine(13.01, 52, 13.02, 52, 1000, FunctionalRoadClass.FRC_2);
    ExampleLine c = new ExampleLine(13.02, 52, 13.03, 52, 1000, FunctionalRoadClass.FRC_3);
    ExampleLine d = new ExampleLine(13.02, 52, 13.02, 52.01, 1100, FunctionalRoadClass.FRC_5);
    a.connect(b);
    b.connect(c, d);

    Encoder encoder = new EncoderFactory().create();
    PointAlongLine<ExampleLine> onB = new PointAlongLine<>(b, 300);
    System.out.println(encoder.encode(new LineLocation<>(new Path<>(onB, new PointAlongLine<>(c, 500), List.of(b, c)))));
    System.out.println(encoder.encode(new PointAlongLineLocation<>(onB, Orientation.WITH_LINE_DIRECTION, SideOfRoad.RIGHT)));
    System.out.println(encoder.encode(new CircleLocation(new Coordinate(13.02, 52), 250)));
  }
}
