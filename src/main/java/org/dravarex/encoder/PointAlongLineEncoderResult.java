package org.dravarex.encoder;

import lombok.Data;
import org.dravarex.locationreference.LocationReferencePoint;

/**
 * The offset is a fraction of the sub path length, not a distance.
 */
@Data
class PointAlongLineEncoderResult {
  private final LocationReferencePoint firstLocationReferencePoint;
  private final LocationReferencePoint lastLocationReferencePoint;

  private final double relativePositiveOffset;
}
