/*
 * Fills a PlaybackService's streamLinkMediaItemSource field after the service object exists.
 * injectMembers pulls a value from the provider and hands it to the static setter, which writes
 * the field directly.
 */
package com.garbeno.abssstations.media;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaybackService_MembersInjector implements MembersInjector<PlaybackService> {
  private final Provider<StreamLinkMediaItemSource> streamLinkMediaItemSourceProvider;

  public PlaybackService_MembersInjector(
      Provider<StreamLinkMediaItemSource> streamLinkMediaItemSourceProvider) {
    this.streamLinkMediaItemSourceProvider = streamLinkMediaItemSourceProvider;
  }

  public static MembersInjector<PlaybackService> create(
      Provider<StreamLinkMediaItemSource> streamLinkMediaItemSourceProvider) {
    return new PlaybackService_MembersInjector(streamLinkMediaItemSourceProvider);
  }

  /**
   * Each call asks the provider again, so whether services share an instance depends on that
   * provider's scope.
   */
  @Override
  public void injectMembers(PlaybackService instance) {
    injectStreamLinkMediaItemSource(instance, streamLinkMediaItemSourceProvider.get());
  }

  /**
   * Writes the field directly, so the field cannot be private and must be reachable from this
   * package.
   */
  public static void injectStreamLinkMediaItemSource(PlaybackService instance,
      StreamLinkMediaItemSource streamLinkMediaItemSource) {
    instance.streamLinkMediaItemSource = streamLinkMediaItemSource;
  }
}
