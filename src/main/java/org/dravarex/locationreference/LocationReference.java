package org.dravarex.locationreference;

/**
 * A location reference that another map can decode.
 */
public interface LocationReference {
}
