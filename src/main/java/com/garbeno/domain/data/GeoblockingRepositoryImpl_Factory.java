/*
 * Lets Dagger construct GeoblockingRepositoryImpl from a GeoblockingApi and an I/O
 * CoroutineDispatcher, both held as providers. get() pulls one value from each provider and hands
 * them to newInstance, which calls the constructor; create is the static entry point that only
 * wraps the providers.
 */
package com.garbeno.domain.data;

import com.garbeno.domain.data.remote.geoblocking.GeoblockingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GeoblockingRepositoryImpl_Factory implements Factory<GeoblockingRepositoryImpl> {
  private final Provider<GeoblockingApi> geoblockingServiceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GeoblockingRepositoryImpl_Factory(
      Provider<GeoblockingApi> geoblockingServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.geoblockingServiceProvider = geoblockingServiceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GeoblockingRepositoryImpl get() {
    // The providers are read on every call, so each get() returns a separate repository instance.
    return newInstance(geoblockingServiceProvider.get(), ioDispatcherProvider.get());
  }

  public static GeoblockingRepositoryImpl_Factory create(
      Provider<GeoblockingApi> geoblockingServiceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GeoblockingRepositoryImpl_Factory(geoblockingServiceProvider, ioDispatcherProvider);
  }

  // Builds the repository directly from already-resolved dependencies, skipping the providers.
  public static GeoblockingRepositoryImpl newInstance(GeoblockingApi geoblockingService,
      CoroutineDispatcher ioDispatcher) {
    return new GeoblockingRepositoryImpl(geoblockingService, ioDispatcher);
  }
}
