/*
 * Carries a rectangle's two corners and its number of columns and rows as a grid reference.
 */
package org.dravarex.locationreference;

import lombok.Data;
import org.locationtech.jts.geom.Coordinate;

@Data
public class GridLocationReference implements LocationReference {
  private final Coordinate lowerLeft;
  private final Coordinate upperRight;
  private final int numberOfColumns;
  private final int numberOfRows;
}
