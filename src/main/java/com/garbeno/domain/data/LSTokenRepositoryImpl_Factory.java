/*
 * Builds LSTokenRepositoryImpl for Dagger from a single LSTokenApi provider; get() resolves the
 * API and passes it to newInstance, which calls the constructor.
 */
package com.garbeno.domain.data;

import com.garbeno.domain.data.remote.livestream.LSTokenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LSTokenRepositoryImpl_Factory implements Factory<LSTokenRepositoryImpl> {
  private final Provider<LSTokenApi> lsTokenApiProvider;

  public LSTokenRepositoryImpl_Factory(Provider<LSTokenApi> lsTokenApiProvider) {
    this.lsTokenApiProvider = lsTokenApiProvider;
  }

  @Override
  public LSTokenRepositoryImpl get() {
    // The API is fetched from its provider on each call, and a new repository is returned every
    // time.
    return newInstance(lsTokenApiProvider.get());
  }

  public static LSTokenRepositoryImpl_Factory create(Provider<LSTokenApi> lsTokenApiProvider) {
    return new LSTokenRepositoryImpl_Factory(lsTokenApiProvider);
  }

  public static LSTokenRepositoryImpl newInstance(LSTokenApi lsTokenApi) {
    return new LSTokenRepositoryImpl(lsTokenApi);
  }
}
