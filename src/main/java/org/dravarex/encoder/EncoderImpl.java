/*
 * Turns each location type into its reference. Line and closed-line paths go through the path
 * encoder; point-along-line and access-point locations go through the point-along-line encoder;
 * coordinate, circle, polygon, rectangle and grid locations are copied straight into the reference
 * factory. The generic encode(Location) picks the typed overload from the runtime class.
 */
package org.dravarex.encoder;

import org.dravarex.location.CircleLocation;
import org.dravarex.location.ClosedLineLocation;
import org.dravarex.location.GeoCoordinateLocation;
import org.dravarex.location.GridLocation;
import org.dravarex.location.LineLocation;
import org.dravarex.location.Location;
import org.dravarex.location.PointAlongLineLocation;
import org.dravarex.location.PointOfInterestWithAccessPointLocation;
import org.dravarex.location.PolygonLocation;
import org.dravarex.location.RectangleLocation;
import org.dravarex.locationreference.CircleLocationReference;
import org.dravarex.locationreference.ClosedLineLocationReference;
import org.dravarex.locationreference.GeoCoordinateLocationReference;
import org.dravarex.locationreference.GridLocationReference;
import org.dravarex.locationreference.LineLocationReference;
import org.dravarex.locationreference.LocationReference;
import org.dravarex.locationreference.LocationReferenceFactory;
import org.dravarex.locationreference.PointAlongLineLocationReference;
import org.dravarex.locationreference.PointOfInterestWithAccessPointLocationReference;
import org.dravarex.locationreference.PolygonLocationReference;
import org.dravarex.locationreference.RectangleLocationReference;
import org.dravarex.map.Line;

class EncoderImpl implements Encoder {
  private final PathEncoder pathEncoder;
  private final PointAlongLineEncoder pointAlongLineEncoder;
  private final LocationReferenceFactory locationReferenceFactory;

  /**
   * All three collaborators come from the factory, which gives both encoders the same splitter and
   * point creator.
   */
  public EncoderImpl(PathEncoder pathEncoder, PointAlongLineEncoder pointAlongLineEncoder, LocationReferenceFactory locationReferenceFactory) {
    this.pathEncoder = pathEncoder;
    this.pointAlongLineEncoder = pointAlongLineEncoder;
    this.locationReferenceFactory = locationReferenceFactory;
  }

  @Override
  public LocationReference encode(Location location) {
    // The first instanceof that matches wins, so this order decides the branch for any location
    // matching several types. A null location matches none and ends in the exception below.
    if (location instanceof LineLocation) {
      // Casting to the raw subtype makes the compiler bind the typed overload; without the cast
      // this call would resolve to encode(Location) again and recurse without end.
      return encode((LineLocation) location);
    } else if (location instanceof GeoCoordinateLocation) {
      return encode((GeoCoordinateLocation) location);
    } else if (location instanceof PointAlongLineLocation) {
      return encode((PointAlongLineLocation) location);
    } else if (location instanceof PointOfInterestWithAccessPointLocation) {
      return encode((PointOfInterestWithAccessPointLocation) location);
    } else if (location instanceof CircleLocation) {
      return encode((CircleLocation) location);
    } else if (location instanceof PolygonLocation) {
      return encode((PolygonLocation) location);
    } else if (location instanceof RectangleLocation) {
      return encode((RectangleLocation) location);
    } else if (location instanceof GridLocation) {
      return encode((GridLocation) location);
    } else if (location instanceof ClosedLineLocation) {
      return encode((ClosedLineLocation) location);
    } else {
      throw new IllegalArgumentException("Unknown location type");
    }
  }

  @Override
  public <L extends Line<L>> LineLocationReference encode(LineLocation<L> lineLocation) {
    // The result holds the chained points plus offsets given as fractions of a sub path's length.
    // For example, a backward expansion of 30 inside a first sub path of 120 gives a positive
    // offset of (30 − 0) / 120 = 0.25.
    PathEncoderResult result = pathEncoder.encode(lineLocation.getPath());
    return locationReferenceFactory.createLineLocationReference(
        result.getLocationReferencePoints(),
        result.getRelativePositiveOffset(),
        result.getRelativeNegativeOffset());

  }

  @Override
  public GeoCoordinateLocationReference encode(GeoCoordinateLocation geoCoordinateLocation) {
    return locationReferenceFactory.createGeoCoordinateLocationReference(geoCoordinateLocation.getCoordinate());
  }

  @Override
  public <L extends Line<L>> PointAlongLineLocationReference encode(PointAlongLineLocation<L> pointAlongLineLocation) {
    PointAlongLineEncoderResult result = pointAlongLineEncoder.encode(pointAlongLineLocation.getPointAlongLine());
    // Only the two points and the offset come from the encoder; orientation and side of road are
    // passed through from the location unchanged.
    return locationReferenceFactory.createPointAlongLineLocationReference(
        result.getFirstLocationReferencePoint(),
        result.getLastLocationReferencePoint(),
        result.getRelativePositiveOffset(),
        pointAlongLineLocation.getOrientation(),
        pointAlongLineLocation.getSideOfRoad());
  }

  @Override
  public <L extends Line<L>> PointOfInterestWithAccessPointLocationReference encode(PointOfInterestWithAccessPointLocation<L> pointOfInterestWithAccessPointLocation) {
    // The access point is encoded exactly like a point along a line.
    PointAlongLineEncoderResult result = pointAlongLineEncoder.encode(pointOfInterestWithAccessPointLocation.getAccessPoint());
    // Same fields as a point-along-line reference, plus the POI coordinate taken from the location
    // as is.
    return locationReferenceFactory.createPointOfInterestWithAccessPointLocationReference(
        result.getFirstLocationReferencePoint(),
        result.getLastLocationReferencePoint(),
        result.getRelativePositiveOffset(),
        pointOfInterestWithAccessPointLocation.getOrientation(),
        pointOfInterestWithAccessPointLocation.getSideOfRoad(),
        pointOfInterestWithAccessPointLocation.getCoordinate());
  }

  @Override
  public CircleLocationReference encode(CircleLocation circleLocation) {
    // No map lookup is needed; center and radius go straight into the reference.
    return locationReferenceFactory.createCircleLocationReference(circleLocation.getCenter(), circleLocation.getRadius());
  }

  @Override
  public PolygonLocationReference encode(PolygonLocation polygonLocation) {
    return locationReferenceFactory.createPolygonLocationReference(polygonLocation.getCoordinates());
  }

  @Override
  public RectangleLocationReference encode(RectangleLocation rectangleLocation) {
    return locationReferenceFactory.createRectangleLocationReference(rectangleLocation.getLowerLeft(), rectangleLocation.getUpperRight());
  }

  @Override
  public GridLocationReference encode(GridLocation gridLocation) {
    // Corners and the column and row counts are copied without checks here.
    return locationReferenceFactory.createGridLocationReference(gridLocation.getLowerLeft(),
        gridLocation.getUpperRight(),
        gridLocation.getNumberOfColumns(),
        gridLocation.getNumberOfRows());
  }

  @Override
  public <L extends Line<L>> ClosedLineLocationReference encode(ClosedLineLocation<L> closedLineLocation) {
    PathEncoderResult result = pathEncoder.encode(closedLineLocation.getPath());
    // Only the points are used; the offsets the path encoder computed are not passed on for a
    // closed line.
    return locationReferenceFactory.createClosedLineLocationReference(result.getLocationReferencePoints());
  }
}
