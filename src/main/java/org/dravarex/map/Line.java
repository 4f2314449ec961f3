package org.dravarex.map;

import java.util.List;

import org.locationtech.jts.geom.LineString;

/**
 * A directed line of the caller's road map. The caller implements it; L is the implementing type.
 */
public interface Line<L extends Line<L>> {
  /**
   * The geometry in driving direction, x = longitude, y = latitude.
   */
  LineString getGeometry();

  /**
   * The length in metres.
   */
  double getLength();

  FunctionalRoadClass getFunctionalRoadClass();

  FormOfWay getFormOfWay();

  /**
   * The lines that end where this one starts.
   */
  List<L> getIncomingLines();

  /**
   * The lines that start where this one ends.
   */
  List<L> getOutgoingLines();
}
