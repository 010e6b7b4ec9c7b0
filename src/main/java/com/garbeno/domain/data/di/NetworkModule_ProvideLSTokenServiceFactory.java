/*
 * Produces LSTokenApi from the stored NetworkModule and a Gson pulled from its provider. The
 * static provideLSTokenService does the actual call and fails fast if the module returns null.
 */
package com.garbeno.domain.data.di;

import com.garbeno.domain.data.remote.livestream.LSTokenApi;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideLSTokenServiceFactory implements Factory<LSTokenApi> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideLSTokenServiceFactory(NetworkModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public LSTokenApi get() {
    // The Gson is fetched per call. No token service is cached in this factory, so repeated get()
    // calls invoke the module each time.
    return provideLSTokenService(module, gsonProvider.get());
  }

  public static NetworkModule_ProvideLSTokenServiceFactory create(NetworkModule module,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideLSTokenServiceFactory(module, gsonProvider);
  }

  public static LSTokenApi provideLSTokenService(NetworkModule instance, Gson gson) {
    return Preconditions.checkNotNullFromProvides(instance.provideLSTokenService(gson));
  }
}
