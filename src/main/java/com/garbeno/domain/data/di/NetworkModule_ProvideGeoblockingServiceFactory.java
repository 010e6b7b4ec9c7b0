/*
 * Produces GeoblockingApi for the graph. On each get() a Gson is taken from the provider and
 * passed, with the stored NetworkModule, to provideGeoblockingService. A null from the module is
 * turned into an exception by the precondition check.
 */
package com.garbeno.domain.data.di;

import com.garbeno.domain.data.remote.geoblocking.GeoblockingApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideGeoblockingServiceFactory implements Factory<GeoblockingApi> {
  private final NetworkModule module;

  /**
   * This is kept as a Provider, so the Gson is resolved only when get() runs, not when the factory
   * is built.
   */
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGeoblockingServiceFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GeoblockingApi get() {
    return provideGeoblockingService(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideGeoblockingServiceFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGeoblockingServiceFactory(module, gsonProvider);
  }

  public static GeoblockingApi provideGeoblockingService(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideGeoblockingService(gson));
  }
}
