/*
 * Builds a LivestreamTokenProvider around an LSTokenRepository. get takes a repository from the
 * held provider and passes it to newInstance, which calls the constructor directly. This class
 * keeps no instance, so every get call creates a new LivestreamTokenProvider.
 */
package com.garbeno.abssstations.media.livestream;

import com.garbeno.domain.data.LSTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LivestreamTokenProvider_Factory implements Factory<LivestreamTokenProvider> {
  private final Provider<LSTokenRepository> tokenServiceProvider;

  public LivestreamTokenProvider_Factory(Provider<LSTokenRepository> tokenServiceProvider) {
    this.tokenServiceProvider = tokenServiceProvider;
  }

  @Override
  public LivestreamTokenProvider get() {
    return newInstance(tokenServiceProvider.get());
  }

  public static LivestreamTokenProvider_Factory create(
      Provider<LSTokenRepository> tokenServiceProvider) {
    return new LivestreamTokenProvider_Factory(tokenServiceProvider);
  }

  public static LivestreamTokenProvider newInstance(LSTokenRepository tokenService) {
    return new LivestreamTokenProvider(tokenService);
  }
}
