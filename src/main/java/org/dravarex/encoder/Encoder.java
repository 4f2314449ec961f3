/*
 * Declares how each kind of location becomes its matching location reference, with one overload
 * per location type plus a catch-all for the base type. Overloads for locations tied to road lines
 * are generic in the line type, while coordinate and area locations are not. Each typed overload
 * returns the reference type that matches its location type, so callers that know the concrete
 * type get a precise result.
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
import org.dravarex.locationreference.PointAlongLineLocationReference;
import org.dravarex.locationreference.PointOfInterestWithAccessPointLocationReference;
import org.dravarex.locationreference.PolygonLocationReference;
import org.dravarex.locationreference.RectangleLocationReference;
import org.dravarex.map.Line;

public interface Encoder {
  /**
   * Java chooses overloads by static type, so this one is used only when the caller holds a plain
   * Location; a variable already typed as a subtype reaches its specific overload at compile time.
   */
  LocationReference encode(Location location);

  <L extends Line<L>> LineLocationReference encode(LineLocation<L> location);

  /**
   * Coordinate and area overloads need no line type parameter because no road path is involved.
   */
  GeoCoordinateLocationReference encode(GeoCoordinateLocation location);

  <L extends Line<L>> PointAlongLineLocationReference encode(PointAlongLineLocation<L> location);

  <L extends Line<L>> PointOfInterestWithAccessPointLocationReference encode(PointOfInterestWithAccessPointLocation<L> location);

  CircleLocationReference encode(CircleLocation location);

  PolygonLocationReference encode(PolygonLocation location);

  RectangleLocationReference encode(RectangleLocation location);

  GridLocationReference encode(GridLocation location);

  <L extends Line<L>> ClosedLineLocationReference encode(ClosedLineLocation<L> location);
}
