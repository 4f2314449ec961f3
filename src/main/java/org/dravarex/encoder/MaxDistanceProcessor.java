/*
 * Asks for a split at a fixed distance whenever a path is longer than that limit.
 */
package org.dravarex.encoder;

import java.util.OptionalDouble;

import org.dravarex.map.Line;
import org.dravarex.map.Path;

class MaxDistanceProcessor implements IntermediateProcessor {
  private final double maxDistance;

  MaxDistanceProcessor(double maxDistance) {
    this.maxDistance = maxDistance;
  }

  @Override
  public <L extends Line<L>> OptionalDouble getDistanceToNext(Path<L> path) {
    // The check is strict, so a path exactly maxDistance long stays whole.
    if (path.getLength() > maxDistance) {
      return OptionalDouble.of(maxDistance);
    }

    return OptionalDouble.empty();
  }
}
