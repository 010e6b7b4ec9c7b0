/*
 * Builds StreamLinkMediaItemSource objects from three dependencies: a streaming link data source,
 * a geoblocking repository and a livestream token provider. get resolves each provider in that
 * fixed order and passes the results to newInstance, which calls the constructor. create and
 * newInstance are the static entry points for whoever wires the graph. The factory keeps no built
 * instance, so each get call constructs a new StreamLinkMediaItemSource.
 */
package com.garbeno.abssstations.media;

import com.garbeno.abssstations.media.livestream.LivestreamTokenProvider;
import com.garbeno.domain.data.GeoblockingRepository;
import com.garbeno.domain.data.StreamingLinkDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StreamLinkMediaItemSource_Factory implements Factory<StreamLinkMediaItemSource> {
  /**
   * Providers are held rather than values, so each dependency is resolved lazily on every get and
   * not when the factory is built.
   */
  private final Provider<StreamingLinkDataSource> streamingLinkDataSourceProvider;

  private final Provider<GeoblockingRepository> geoblockingRepositoryProvider;

  private final Provider<LivestreamTokenProvider> tokenProvider;

  public StreamLinkMediaItemSource_Factory(
      Provider<StreamingLinkDataSource> streamingLinkDataSourceProvider,
      Provider<GeoblockingRepository> geoblockingRepositoryProvider,
      Provider<LivestreamTokenProvider> tokenProvider) {
    this.streamingLinkDataSourceProvider = streamingLinkDataSourceProvider;
    this.geoblockingRepositoryProvider = geoblockingRepositoryProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public StreamLinkMediaItemSource get() {
    return newInstance(streamingLinkDataSourceProvider.get(), geoblockingRepositoryProvider.get(), tokenProvider.get());
  }

  public static StreamLinkMediaItemSource_Factory create(
      Provider<StreamingLinkDataSource> streamingLinkDataSourceProvider,
      Provider<GeoblockingRepository> geoblockingRepositoryProvider,
      Provider<LivestreamTokenProvider> tokenProvider) {
    return new StreamLinkMediaItemSource_Factory(streamingLinkDataSourceProvider, geoblockingRepositoryProvider, tokenProvider);
  }

  /**
   * Calls the constructor directly with caller-supplied values, so no provider is consulted and no
   * null check is applied.
   */
  public static StreamLinkMediaItemSource newInstance(
      StreamingLinkDataSource streamingLinkDataSource, GeoblockingRepository geoblockingRepository,
      LivestreamTokenProvider tokenProvider) {
    return new StreamLinkMediaItemSource(streamingLinkDataSource, geoblockingRepository, tokenProvider);
  }
}
