/*
 * Checks what the encoder built by EncoderFactory returns for each location type on a small
 * hand-made map. Line and point locations are expected to be stretched back and forward to valid
 * nodes, split where they leave the shortest route or grow too long, and given offsets as
 * fractions of their first and last legs. Area and coordinate locations are expected to pass their
 * values through unchanged, and encode(Location) must match each typed overload.
 */
package org.dravarex.encoder;

import static org.dravarex.map.FunctionalRoadClass.FRC_2;
import static org.dravarex.map.FunctionalRoadClass.FRC_4;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.OptionalDouble;

import org.dravarex.example.ExampleLine;
import org.dravarex.location.CircleLocation;
import org.dravarex.location.ClosedLineLocation;
import org.dravarex.location.GeoCoordinateLocation;
import org.dravarex.location.GridLocation;
import org.dravarex.location.LineLocation;
import org.dravarex.location.Location;
import org.dravarex.location.Orientation;
import org.dravarex.location.PointAlongLineLocation;
import org.dravarex.location.PointOfInterestWithAccessPointLocation;
import org.dravarex.location.PolygonLocation;
import org.dravarex.location.RectangleLocation;
import org.dravarex.location.SideOfRoad;
import org.dravarex.locationreference.LineLocationReference;
import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.locationreference.PointAlongLineLocationReference;
import org.dravarex.locationreference.PointOfInterestWithAccessPointLocationReference;
import org.dravarex.map.Line;
import org.dravarex.map.Path;
import org.dravarex.map.PointAlongLine;
import org.junit.jupiter.api.Test;
import org.locationtech.jts.geom.Coordinate;

class EncoderTest {
  /**
   * Built with the factory's default processors; the caller-processor test builds its own encoder.
   */
  private final Encoder encoder = new EncoderFactory().create();

  // A, B and C east along latitude 52, only A into B; D leaves where B meets C, so that node is valid.
  private final ExampleLine a = new ExampleLine(13.00, 52, 13.01, 52, 1000, FRC_2);
  private final ExampleLine b = new ExampleLine(13.01, 52, 13.02, 52, 1000, FRC_2);
  private final ExampleLine c = new ExampleLine(13.02, 52, 13.03, 52, 1000, FRC_2);
  private final ExampleLine d = new ExampleLine(13.02, 52, 13.02, 52.01, 1000, FRC_4);
  private final ExampleLine longLine = new ExampleLine(13.0, 52, 13.6, 52, 40000, FRC_2);

  {
    a.connect(b);
    b.connect(c, d);
  }

  /**
   * Builds a path from start at startDistance to end at endDistance over lines, which the caller
   * lists in order.
   */
  private static <L extends Line<L>> Path<L> path(L start, double startDistance, L end, double endDistance, List<L> lines) {
    return new Path<>(new PointAlongLine<>(start, startDistance), new PointAlongLine<>(end, endDistance), lines);
  }

  /**
   * Every expected point in these tests lies on latitude 52, so only x is passed; bearings are
   * compared within 0.01 degrees and distances within 1e-6.
   */
  private static void assertPoint(LocationReferencePoint point, double x, double bearing, double distanceToNextPoint) {
    assertEquals(new Coordinate(x, 52), point.getCoordinate());
    assertEquals(bearing, point.getBearing(), 0.01);
    assertEquals(distanceToNextPoint, point.getDistanceToNextPoint(), 1e-6);
  }

  @Test
  void encodesLineLocationExpandedToValidNodes() {
    // Only A leads into B and nothing leads into A, so the start expands back to A's start;
    // nothing leaves C, so C's end is already valid. The single leg A, B, C is 3000: the start
    // lies 1000 + 300 = 1300 into it and the end 1000 - 500 = 500 before its close.
    LineLocationReference reference = encoder.encode(new LineLocation<>(path(b, 300, c, 500, List.of(b, c))));

    assertEquals(2, reference.getLocationReferencePoints().size());
    assertPoint(reference.getLocationReferencePoints().get(0), 13.00, 90, 3000);
    // The last point's bearing looks back along C, so it faces west, 270, and it carries distance
    // 0.
    assertPoint(reference.getLocationReferencePoints().get(1), 13.03, 270, 0);
    assertEquals(1300 / 3000d, reference.getRelativePositiveOffset(), 1e-9);
    assertEquals(500 / 3000d, reference.getRelativeNegativeOffset(), 1e-9);
  }

  @Test
  void splitsLineLocationWhereItLeavesTheShortestPath() {
    // B forks into C and E; C and F both lead into H, so B, E, F, H is not the shortest route.
    ExampleLine e = new ExampleLine(13.02, 52, 13.03, 52.01, 1000, FRC_4);
    ExampleLine f = new ExampleLine(13.03, 52.01, 13.04, 52.01, 1000, FRC_4);
    ExampleLine h = new ExampleLine(13.04, 52, 13.05, 52, 1000, FRC_2);
    b.connect(e);
    c.connect(h);
    e.connect(f);
    f.connect(h);

    // The shortest route from B to H runs B, C, H, so the location leaves it after B, and the
    // split falls at E's start, 1000 - 300 = 700 past the location's start.
    LineLocationReference reference = encoder.encode(new LineLocation<>(path(b, 300, h, 500, List.of(b, e, f, h))));

    List<LocationReferencePoint> points = reference.getLocationReferencePoints();
    assertEquals(3, points.size());
    // After expansion back to A's start, the first leg is A plus B, 2000, and the location starts
    // 1300 into it.
    assertEquals(2000, points.get(0).getDistanceToNextPoint());
    assertEquals(e.getGeometry().getStartPoint().getCoordinate(), points.get(1).getCoordinate());
    assertEquals(3000, points.get(1).getDistanceToNextPoint(), 1e-6);
    // The second leg E, F, H is 3000; E and F are FRC_4 and H is FRC_2, so the least important
    // class on it, FRC_4, is expected as the lowest.
    assertEquals(FRC_4, points.get(1).getFunctionalRoadClass());
    assertEquals(FRC_4, points.get(1).getLowestFunctionalRoadClassToNextPoint());
    assertEquals(new Coordinate(13.05, 52), points.get(2).getCoordinate());
    // Offsets are fractions of their own legs: 1300 of the first 2000, and H's remaining 500 of
    // the last 3000.
    assertEquals(1300 / 2000d, reference.getRelativePositiveOffset(), 1e-9);
    assertEquals(500 / 3000d, reference.getRelativeNegativeOffset(), 1e-9);
  }

  @Test
  void splitsLongLineLocationEvery15000() {
    LineLocationReference reference = encoder.encode(new LineLocation<>(path(longLine, 0, longLine, 40000, List.of(longLine))));

    // 40000 splits as 15000 + 15000 + 10000, giving four points, the closing one with distance 0.
    assertEquals(List.of(15000d, 15000d, 10000d, 0d),
        reference.getLocationReferencePoints().stream().map(LocationReferencePoint::getDistanceToNextPoint).toList());
  }

  @Test
  void callerProcessorSplitsBesideBuiltInOnesAndNearestWins() {
    // Asks for a split at 10000 whenever more than 10000 remains, so a path of exactly 10000 is
    // left whole.
    IntermediateProcessor every10000 = new IntermediateProcessor() {
      @Override
      public <L extends Line<L>> OptionalDouble getDistanceToNext(Path<L> path) {
        return path.getLength() > 10000 ? OptionalDouble.of(10000) : OptionalDouble.empty();
      }
    };

    LineLocationReference reference = new EncoderFactory().create(List.of(every10000))
        .encode(new LineLocation<>(path(longLine, 0, longLine, 40000, List.of(longLine))));

    // At each step 10000 is nearer than the built-in 15000: 40000 becomes 10000 four times, and on
    // the last 10000 neither processor asks for a split.
    assertEquals(List.of(10000d, 10000d, 10000d, 10000d, 0d),
        reference.getLocationReferencePoints().stream().map(LocationReferencePoint::getDistanceToNextPoint).toList());
  }

  @Test
  void encodesClosedLineLocation() {
    // A triangle x, y, z; w leaves where z meets x, so that node is valid.
    ExampleLine x = new ExampleLine(13.00, 52, 13.01, 52, 1000, FRC_2);
    ExampleLine y = new ExampleLine(13.01, 52, 13.00, 52.01, 1000, FRC_2);
    ExampleLine z = new ExampleLine(13.00, 52.01, 13.00, 52, 1000, FRC_2);
    ExampleLine w = new ExampleLine(13.00, 52, 12.99, 52, 1000, FRC_2);
    x.connect(y);
    y.connect(z);
    z.connect(x, w);

    // Where Z meets X, X and W leave but only Z arrives at X, so that node is valid and the loop
    // needs no expansion: one leg of 3000 from X's start.
    List<LocationReferencePoint> points = encoder.encode(new ClosedLineLocation<>(path(x, 0, z, 1000, List.of(x, y, z))))
        .getLocationReferencePoints();

    assertEquals(2, points.size());
    assertPoint(points.get(0), 13.00, 90, 3000);
    assertEquals(points.get(0).getCoordinate(), points.get(1).getCoordinate());
    // The closing point repeats the first coordinate, and its bearing looks back along Z, which
    // runs south, so it faces north, 0.
    assertEquals(0, points.get(1).getBearing(), 0.01);
  }

  @Test
  void encodesPointAlongLine() {
    // B's start expands back to A's start, and B's end is valid because D also leaves there, so
    // the stretch is A, B of 2000 and the point lies 1300 into it, giving 0.65.
    PointAlongLineLocationReference reference = encoder.encode(
        new PointAlongLineLocation<>(new PointAlongLine<>(b, 300), Orientation.BOTH, SideOfRoad.LEFT));

    assertPoint(reference.getFirstLocationReferencePoint(), 13.00, 90, 2000);
    assertPoint(reference.getLastLocationReferencePoint(), 13.02, 270, 0);
    assertEquals(0.65, reference.getRelativePositiveOffset(), 1e-9);
    assertEquals(Orientation.BOTH, reference.getOrientation());
    assertEquals(SideOfRoad.LEFT, reference.getSideOfRoad());
  }

  @Test
  void encodesPointOfInterestWithAccessPoint() {
    // C starts at the valid node where D also leaves, so the stretch begins at C's start, and 250
    // of C's 1000 gives 0.25.
    PointOfInterestWithAccessPointLocationReference reference = encoder.encode(new PointOfInterestWithAccessPointLocation<>(
        new PointAlongLine<>(c, 250), Orientation.WITH_LINE_DIRECTION, SideOfRoad.RIGHT, new Coordinate(13.025, 52.001)));

    assertPoint(reference.getFirstLocationReferencePoint(), 13.02, 90, 1000);
    assertEquals(0.25, reference.getRelativePositiveOffset(), 1e-9);
    assertEquals(Orientation.WITH_LINE_DIRECTION, reference.getOrientation());
    assertEquals(SideOfRoad.RIGHT, reference.getSideOfRoad());
    assertEquals(new Coordinate(13.025, 52.001), reference.getCoordinate());
  }

  @Test
  void pointAtTheEndOfALineWithAValidEndNodeCannotBeEncoded() {
    // Nothing leaves C, so its end is a valid node, and a point placed exactly there is expected
    // to be refused with IllegalStateException.
    PointAlongLineLocation<ExampleLine> atEnd = new PointAlongLineLocation<>(new PointAlongLine<>(c, 1000), Orientation.BOTH, SideOfRoad.BOTH);

    assertThrows(IllegalStateException.class, () -> encoder.encode(atEnd));
  }

  @Test
  void encodesGeoCoordinateLocation() {
    // Coordinate and area locations are expected back unchanged in their references.
    assertEquals(new Coordinate(13, 52), encoder.encode(new GeoCoordinateLocation(new Coordinate(13, 52))).getCoordinate());
  }

  @Test
  void encodesCircleLocation() {
    var reference = encoder.encode(new CircleLocation(new Coordinate(13, 52), 250));

    assertEquals(new Coordinate(13, 52), reference.getCenter());
    assertEquals(250, reference.getRadius());
  }

  @Test
  void encodesPolygonLocation() {
    List<Coordinate> coordinates = List.of(new Coordinate(13, 52), new Coordinate(13.1, 52), new Coordinate(13, 52.1));

    assertEquals(coordinates, encoder.encode(new PolygonLocation(coordinates)).getCoordinates());
  }

  @Test
  void encodesRectangleLocation() {
    var reference = encoder.encode(new RectangleLocation(new Coordinate(13, 52), new Coordinate(13.1, 52.1)));

    assertEquals(new Coordinate(13, 52), reference.getLowerLeft());
    assertEquals(new Coordinate(13.1, 52.1), reference.getUpperRight());
  }

  @Test
  void encodesGridLocation() {
    var reference = encoder.encode(new GridLocation(new Coordinate(13, 52), new Coordinate(13.1, 52.1), 3, 2));

    assertEquals(new Coordinate(13, 52), reference.getLowerLeft());
    assertEquals(new Coordinate(13.1, 52.1), reference.getUpperRight());
    assertEquals(3, reference.getNumberOfColumns());
    assertEquals(2, reference.getNumberOfRows());
  }

  @Test
  void encodeOfAnyLocationRoutesToItsOwnOverload() {
    var line = new LineLocation<>(path(b, 300, c, 500, List.of(b, c)));
    var closedLine = new ClosedLineLocation<>(path(b, 300, c, 500, List.of(b, c)));
    var pointAlongLine = new PointAlongLineLocation<>(new PointAlongLine<>(b, 300), Orientation.BOTH, SideOfRoad.BOTH);
    var pointOfInterest = new PointOfInterestWithAccessPointLocation<>(new PointAlongLine<>(b, 300), Orientation.BOTH, SideOfRoad.BOTH,
        new Coordinate(13, 52));
    var geoCoordinate = new GeoCoordinateLocation(new Coordinate(13, 52));
    var circle = new CircleLocation(new Coordinate(13, 52), 100);
    var polygon = new PolygonLocation(List.of(new Coordinate(13, 52)));
    var rectangle = new RectangleLocation(new Coordinate(13, 52), new Coordinate(14, 53));
    var grid = new GridLocation(new Coordinate(13, 52), new Coordinate(14, 53), 2, 2);

    // Each encode(Location) call must give a reference equal to the typed overload's, compared
    // with the equals that @Data provides.
    assertEquals(encoder.encode(line), encoder.encode((Location) line));
    assertEquals(encoder.encode(closedLine), encoder.encode((Location) closedLine));
    assertEquals(encoder.encode(pointAlongLine), encoder.encode((Location) pointAlongLine));
    assertEquals(encoder.encode(pointOfInterest), encoder.encode((Location) pointOfInterest));
    assertEquals(encoder.encode(geoCoordinate), encoder.encode((Location) geoCoordinate));
    assertEquals(encoder.encode(circle), encoder.encode((Location) circle));
    assertEquals(encoder.encode(polygon), encoder.encode((Location) polygon));
    assertEquals(encoder.encode(rectangle), encoder.encode((Location) rectangle));
    assertEquals(encoder.encode(grid), encoder.encode((Location) grid));
    // Null and a Location of no known type are both expected to raise IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> encoder.encode((Location) null));
    assertThrows(IllegalArgumentException.class, () -> encoder.encode(new Location() {
    }));
  }
}
