/*
 * Declares the hook through which a PlaybackService receives its injected field.
 */
package com.garbeno.abssstations.media;

public interface PlaybackService_GeneratedInjector {
  void injectPlaybackService(PlaybackService playbackService);
}
