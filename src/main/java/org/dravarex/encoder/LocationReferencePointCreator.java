/*
 * Builds location reference points from a position on a line. The two-argument form is used for
 * every point that starts a sub path: it adds the length of that sub path and the lowest road
 * class along it. The one-argument form is used for a chain's final point and carries only
 * position, bearing and the attributes of its own line. Bearings for both come from map operations
 * over a fixed bearing distance.
 */
package org.dravarex.encoder;

import java.util.Comparator;

import org.locationtech.jts.geom.Coordinate;
import org.dravarex.locationreference.LocationReferenceFactory;
import org.dravarex.locationreference.LocationReferencePoint;
import org.dravarex.map.FormOfWay;
import org.dravarex.map.FunctionalRoadClass;
import org.dravarex.map.Line;
import org.dravarex.map.MapOperations;
import org.dravarex.map.Path;
import org.dravarex.map.PointAlongLine;

class LocationReferencePointCreator {
  private final LocationReferenceFactory locationReferenceFactory;
  private final MapOperations mapOperations;
  /**
   * Distance along the line over which the bearing is measured; the encoder factory sets it to 20.
   */
  private final double bearingDistance;

  LocationReferencePointCreator(LocationReferenceFactory locationReferenceFactory, MapOperations mapOperations, double bearingDistance) {
    this.locationReferenceFactory = locationReferenceFactory;
    this.mapOperations = mapOperations;
    this.bearingDistance = bearingDistance;
  }

  <L extends Line<L>> LocationReferencePoint create(PointAlongLine<L> pointAlongLine, Path<L> pathToNext) {
    final Coordinate coordinate = pointAlongLine.getGeometry().getCoordinate();
    // The flag is true here and false in the single-argument form, so starting and final points
    // are measured with different settings of the same call.
    double bearing = mapOperations.calculateBearing(pointAlongLine, true, bearingDistance);
    L line = pointAlongLine.getLine();
    FunctionalRoadClass functionalRoadClass = line.getFunctionalRoadClass();
    FormOfWay formOfWay = line.getFormOfWay();
    // Distance to the next point is the whole length of the sub path that starts here.
    double distance = pathToNext.getLength();
    // Takes the road class with the highest ordinal among the path's lines as the lowest class.
    // get() throws if the path has no lines, so a non-empty path is required.
    FunctionalRoadClass lowestFunctionalRoadClass = pathToNext.getLines().stream()
        .map(Line::getFunctionalRoadClass)
        .max(Comparator.comparingInt(Enum::ordinal))
        .get();

    return locationReferenceFactory.createLocationReferencePoint(
        coordinate,
        bearing,
        functionalRoadClass,
        formOfWay,
        distance,
        lowestFunctionalRoadClass);
  }

  <L extends Line<L>> LocationReferencePoint create(PointAlongLine<L> pointAlongLine) {
    final Coordinate coordinate = pointAlongLine.getGeometry().getCoordinate();
    double bearing = mapOperations.calculateBearing(pointAlongLine, false, bearingDistance);
    L line = pointAlongLine.getLine();
    FunctionalRoadClass functionalRoadClass = line.getFunctionalRoadClass();
    FormOfWay formOfWay = line.getFormOfWay();
    // A final point has no next point, so no distance or lowest road class is passed.
    return locationReferenceFactory.createLocationReferencePoint(
        coordinate,
        bearing,
        functionalRoadClass,
        formOfWay);
  }
}
