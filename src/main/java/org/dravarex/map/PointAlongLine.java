/*
 * Turns a position on a map line into a JTS point on that line's geometry.
 */
package org.dravarex.map;

import lombok.Data;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.linearref.LengthIndexedLine;

/**
 * A position on a line, measured from its start.
 */
@Data
public class PointAlongLine<L extends Line<L>> {
  private final L line;
  private final double distanceAlongLine;

  public Point getGeometry() {
    LineString geometry = line.getGeometry();
    // Scales the map length to the geometry's own length: 300 of 1000 on a geometry 0.01 long
    // gives index 0.003.
    double index = distanceAlongLine / line.getLength() * geometry.getLength();
    return geometry.getFactory().createPoint(new LengthIndexedLine(geometry).extractPoint(index));
  }
}
