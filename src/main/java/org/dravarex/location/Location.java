package org.dravarex.location;

/**
 * A location that an Encoder turns into a location reference.
 */
public interface Location {
}
