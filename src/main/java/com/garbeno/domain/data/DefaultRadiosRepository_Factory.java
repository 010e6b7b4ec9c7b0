/*
 * Creates DefaultRadiosRepository instances for Dagger from three injected providers: a local
 * radios data source, a remote one and a CoroutineDispatcher for I/O. get() resolves each provider
 * at call time and passes the results to newInstance, which calls the constructor in that order.
 * create wraps the providers without resolving them, so nothing is built until get() runs.
 */
package com.garbeno.domain.data;

import com.garbeno.domain.data.local.RadiosLocalDataSource;
import com.garbeno.domain.data.remote.RadiosRemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultRadiosRepository_Factory implements Factory<DefaultRadiosRepository> {
  private final Provider<RadiosLocalDataSource> localDataSourceProvider;

  private final Provider<RadiosRemoteDataSource> remoteDataSourceProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DefaultRadiosRepository_Factory(Provider<RadiosLocalDataSource> localDataSourceProvider,
      Provider<RadiosRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DefaultRadiosRepository get() {
    // Each get() builds a new repository; providers are resolved in constructor order: local,
    // remote, then dispatcher.
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get(), ioDispatcherProvider.get());
  }

  public static DefaultRadiosRepository_Factory create(
      Provider<RadiosLocalDataSource> localDataSourceProvider,
      Provider<RadiosRemoteDataSource> remoteDataSourceProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DefaultRadiosRepository_Factory(localDataSourceProvider, remoteDataSourceProvider, ioDispatcherProvider);
  }

  // Lets callers that already hold the three dependencies build a repository directly, without
  // providers.
  public static DefaultRadiosRepository newInstance(RadiosLocalDataSource localDataSource,
      RadiosRemoteDataSource remoteDataSource, CoroutineDispatcher ioDispatcher) {
    return new DefaultRadiosRepository(localDataSource, remoteDataSource, ioDispatcher);
  }
}
