package org.dravarex.encoder;

import java.util.OptionalDouble;

import org.dravarex.map.Line;
import org.dravarex.map.Path;

/**
 * Processor used for editing a path during encoding.
 * The Processor may ask for any Path to be split up.
 */
public interface IntermediateProcessor {
  /**
   * Asks the processor if the given path should be split at a specified distance.
   *
   * @param path the path in question
   * @return the distance to split the path at or {@link OptionalDouble#empty()}
   */
  <L extends Line<L>> OptionalDouble getDistanceToNext(Path<L> path);
}
