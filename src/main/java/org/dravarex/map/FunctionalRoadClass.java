package org.dravarex.map;

/**
 * FRC_0 is the most important road class, FRC_7 the least.
 */
public enum FunctionalRoadClass {
  FRC_0, FRC_1, FRC_2, FRC_3, FRC_4, FRC_5, FRC_6, FRC_7
}
