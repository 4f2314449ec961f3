/*
 * Holds a path of map lines to be encoded as a closed line.
 */
package org.dravarex.location;

import lombok.Data;
import org.dravarex.map.Line;
import org.dravarex.map.Path;

@Data
public class ClosedLineLocation<L extends Line<L>> implements Location {
  private final Path<L> path;
}
