/*
 * Lists the ways a point location can relate to its line's direction.
 */
package org.dravarex.location;

public enum Orientation {
  NO_ORIENTATION_OR_UNKNOWN,
  WITH_LINE_DIRECTION,
  AGAINST_LINE_DIRECTION,
  BOTH
}
