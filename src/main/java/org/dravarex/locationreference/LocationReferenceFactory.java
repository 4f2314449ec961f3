/*
 * Builds each location reference type, and reference points, from their parts, passing every
 * argument straight to the matching constructor without checks or changes.
 */
package org.dravarex.locationreference;

import java.util.List;

import org.dravarex.location.Orientation;
import org.dravarex.location.SideOfRoad;
import org.dravarex.map.FormOfWay;
import org.dravarex.map.FunctionalRoadClass;
import org.locationtech.jts.geom.Coordinate;

public class LocationReferenceFactory {
  /**
   * For a point that has a following point, distanceToNextPoint and
   * lowestFunctionalRoadClassToNextPoint describe the stretch up to it; the encoder tests expect
   * 3000 and FRC_4 for an E, F, H leg.
   */
  public LocationReferencePoint createLocationReferencePoint(Coordinate coordinate, double bearing, FunctionalRoadClass functionalRoadClass,
      FormOfWay formOfWay, double distanceToNextPoint, FunctionalRoadClass lowestFunctionalRoadClassToNextPoint) {
    return new LocationReferencePoint(coordinate, bearing, functionalRoadClass, formOfWay, distanceToNextPoint, lowestFunctionalRoadClassToNextPoint);
  }

  /**
   * The closing point of a reference: no point follows it.
   */
  public LocationReferencePoint createLocationReferencePoint(Coordinate coordinate, double bearing, FunctionalRoadClass functionalRoadClass,
      FormOfWay formOfWay) {
    // Distance 0 and a null lowest class stand for the missing next point, so readers of that
    // field must allow null.
    return new LocationReferencePoint(coordinate, bearing, functionalRoadClass, formOfWay, 0, null);
  }

  /**
   * The offsets are relative, not distances: the positive one is the share of the first leg before
   * the location starts, the negative one the share of the last leg after it ends, such as
   * 1300/3000 and 500/3000 in the tests.
   */
  public LineLocationReference createLineLocationReference(List<LocationReferencePoint> locationReferencePoints,
      double relativePositiveOffset, double relativeNegativeOffset) {
    return new LineLocationReference(locationReferencePoints, relativePositiveOffset, relativeNegativeOffset);
  }

  /**
   * The tests expect the last point to repeat the first point's coordinate, closing the loop.
   */
  public ClosedLineLocationReference createClosedLineLocationReference(List<LocationReferencePoint> locationReferencePoints) {
    return new ClosedLineLocationReference(locationReferencePoints);
  }

  public GeoCoordinateLocationReference createGeoCoordinateLocationReference(Coordinate coordinate) {
    return new GeoCoordinateLocationReference(coordinate);
  }

  /**
   * The offset is the share of the stretch from first to last point that lies before the position:
   * 1300 into a 2000 stretch gives 0.65.
   */
  public PointAlongLineLocationReference createPointAlongLineLocationReference(LocationReferencePoint firstLocationReferencePoint,
      LocationReferencePoint lastLocationReferencePoint, double relativePositiveOffset, Orientation orientation, SideOfRoad sideOfRoad) {
    return new PointAlongLineLocationReference(firstLocationReferencePoint, lastLocationReferencePoint, relativePositiveOffset, orientation, sideOfRoad);
  }

  /**
   * Built like a point along line, plus the coordinate of the point of interest itself, kept
   * beside the access point's offset.
   */
  public PointOfInterestWithAccessPointLocationReference createPointOfInterestWithAccessPointLocationReference(
      LocationReferencePoint firstLocationReferencePoint, LocationReferencePoint lastLocationReferencePoint, double relativePositiveOffset,
      Orientation orientation, SideOfRoad sideOfRoad, Coordinate coordinate) {
    return new PointOfInterestWithAccessPointLocationReference(firstLocationReferencePoint, lastLocationReferencePoint, relativePositiveOffset,
        orientation, sideOfRoad, coordinate);
  }

  public CircleLocationReference createCircleLocationReference(Coordinate center, double radius) {
    return new CircleLocationReference(center, radius);
  }

  public PolygonLocationReference createPolygonLocationReference(List<Coordinate> coordinates) {
    return new PolygonLocationReference(coordinates);
  }

  public RectangleLocationReference createRectangleLocationReference(Coordinate lowerLeft, Coordinate upperRight) {
    return new RectangleLocationReference(lowerLeft, upperRight);
  }

  public GridLocationReference createGridLocationReference(Coordinate lowerLeft, Coordinate upperRight, int numberOfColumns, int numberOfRows) {
    return new GridLocationReference(lowerLeft, upperRight, numberOfColumns, numberOfRows);
  }
}
