/*
 * Value holder for a path's encoded points and its relative start and end offsets.
 */
package org.dravarex.encoder;

import java.util.List;

import lombok.Data;
import org.dravarex.locationreference.LocationReferencePoint;

@Data
class PathEncoderResult {
  private final List<LocationReferencePoint> locationReferencePoints;

  private final double relativePositiveOffset;
  private final double relativeNegativeOffset;
}
