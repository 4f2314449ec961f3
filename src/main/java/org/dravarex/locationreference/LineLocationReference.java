/*
 * Carries the reference points of a line location plus relative offsets that trim its start and
 * end.
 */
package org.dravarex.locationreference;

import java.util.List;

import lombok.Data;

@Data
public class LineLocationReference implements LocationReference {
  private final List<LocationReferencePoint> locationReferencePoints;
  private final double relativePositiveOffset;
  private final double relativeNegativeOffset;
}
