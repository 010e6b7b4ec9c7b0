/*
 * Builds RadiosRemoteDataSource objects for injection from two providers, one for RadiosApi and
 * one for CoroutineDispatcher. The static create wraps the providers, and newInstance is the only
 * place the constructor is called.
 */
package com.garbeno.domain.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RadiosRemoteDataSource_Factory implements Factory<RadiosRemoteDataSource> {
  private final Provider<RadiosApi> radiosServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RadiosRemoteDataSource_Factory(Provider<RadiosApi> radiosServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.radiosServiceProvider = radiosServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RadiosRemoteDataSource get() {
    // Each call asks both providers again, so whether the api and dispatcher are shared between
    // instances depends on how they are scoped.
    return newInstance(radiosServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static RadiosRemoteDataSource_Factory create(Provider<RadiosApi> radiosServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RadiosRemoteDataSource_Factory(radiosServiceProvider, ioDispatcherProvider);
  }

  public static RadiosRemoteDataSource newInstance(RadiosApi radiosService,
      CoroutineDispatcher ioDispatcher) {
    return new RadiosRemoteDataSource(radiosService, ioDispatcher);
  }
}
