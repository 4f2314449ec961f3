/*
 * Carries the ordered reference points of a closed line as a reference.
 */
package org.dravarex.locationreference;

import java.util.List;

import lombok.Data;

@Data
public class ClosedLineLocationReference implements LocationReference {
  private final List<LocationReferencePoint> locationReferencePoints;
}
