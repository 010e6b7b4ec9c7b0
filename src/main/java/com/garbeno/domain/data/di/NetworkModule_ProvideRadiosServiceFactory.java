/*
 * Produces RadiosApi by handing a Gson from the provider to NetworkModule.provideRadiosService. A
 * null result is rejected by checkNotNullFromProvides before any caller sees it.
 */
package com.garbeno.domain.data.di;

import com.garbeno.domain.data.remote.RadiosApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideRadiosServiceFactory implements Factory<RadiosApi> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideRadiosServiceFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RadiosApi get() {
    return provideRadiosService(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideRadiosServiceFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideRadiosServiceFactory(module, gsonProvider);
  }

  /**
   * Static entry point that takes an already-resolved Gson, so it can be called without a
   * Provider.
   */
  public static RadiosApi provideRadiosService(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideRadiosService(gson));
  }
}
