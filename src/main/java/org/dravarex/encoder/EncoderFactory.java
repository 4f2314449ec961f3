/*
 * Builds an encoder in which the path and point-along-line encoders share one path splitter. That
 * splitter is driven by a composite of the built-in shortest-path and maximum-distance processors
 * plus any supplied by the caller. Each create call builds a new processor chain, while the
 * reference factory and map operations fields are reused across calls.
 */
package org.dravarex.encoder;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.dravarex.locationreference.LocationReferenceFactory;
import org.dravarex.map.MapOperations;
import org.dravarex.map.ShortestPathFinder;

public class EncoderFactory {
  private final LocationReferenceFactory locationReferenceFactory = new LocationReferenceFactory();
  private final MapOperations mapOperations = new MapOperations();

  public Encoder create(List<IntermediateProcessor> intermediateProcessors) {
    ShortestPathFinder shortestPathFinder = new ShortestPathFinder();
    ShortestPathProcessor shortestPathProcessor = new ShortestPathProcessor(shortestPathFinder);
    // Paths longer than 15000 are cut at 15000, so no sub path exceeds that length.
    MaxDistanceProcessor maxDistanceProcessor = new MaxDistanceProcessor(15000d);

    List<IntermediateProcessor> baseProcessors = List.of(shortestPathProcessor, maxDistanceProcessor);
    // Order in this list does not change results, because the composite keeps the minimum distance
    // whatever the order.
    List<IntermediateProcessor> allProcessors = Stream.concat(baseProcessors.stream(), intermediateProcessors.stream())
        .collect(Collectors.toList());
    CompositeProcessor compositeProcessor = new CompositeProcessor(allProcessors);


    PathSplitter pathSplitter = new PathSplitter(compositeProcessor, mapOperations);
    // 20 is the bearing distance handed to each bearing calculation.
    LocationReferencePointCreator locationReferencePointCreator = new LocationReferencePointCreator(locationReferenceFactory, mapOperations, 20);
    PathEncoder pathEncoder = new PathEncoder(mapOperations, pathSplitter, locationReferencePointCreator);
    PointAlongLineEncoder pointAlongLineEncoder = new PointAlongLineEncoder(mapOperations, pathSplitter, locationReferencePointCreator);

    return new EncoderImpl(pathEncoder, pointAlongLineEncoder, locationReferenceFactory);
  }

  /**
   * Uses only the built-in processors.
   */
  public Encoder create() {
    return create(List.of());
  }
}
