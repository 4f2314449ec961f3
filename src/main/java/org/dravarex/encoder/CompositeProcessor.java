/*
 * Merges several intermediate processors into one by asking each for a split distance and keeping
 * the smallest, so the earliest requested split wins.
 */
package org.dravarex.encoder;

import java.util.List;
import java.util.OptionalDouble;

import org.dravarex.map.Line;
import org.dravarex.map.Path;

class CompositeProcessor implements IntermediateProcessor {
  private final List<IntermediateProcessor> processors;

  CompositeProcessor(List<IntermediateProcessor> processors) {
    this.processors = processors;
  }

  @Override
  public <L extends Line<L>> OptionalDouble getDistanceToNext(Path<L> path) {
    // Empty when no processor asks for a split; otherwise the minimum of the answers present.
    return processors.stream()
        .map(p -> p.getDistanceToNext(path))
        .filter(OptionalDouble::isPresent)
        .mapToDouble(OptionalDouble::getAsDouble)
        .min();
  }
}
