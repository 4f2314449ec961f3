/*
 * Carries a polygon's list of coordinates as a location reference.
 */
package org.dravarex.locationreference;

import java.util.List;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class PolygonLocationReference implements LocationReference {
  private final List<Coordinate> coordinates;
}
