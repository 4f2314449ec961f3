/*
 * Holds a rectangle given by lower-left and upper-right corners, divided into columns and rows, as
 * a location.
 */
package org.dravarex.location;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class GridLocation implements Location {
  private final Coordinate lowerLeft;
  private final Coordinate upperRight;
  private final int numberOfColumns;
  private final int numberOfRows;
}
