/*
 * Fills a SplashScreenActivity's radios repository, stream pair manager and Gson fields after the
 * activity is created. injectMembers pulls one value from each provider, in that order, and passes
 * it to a static setter that writes the field directly. Unlike the BaseActivity injector, it sets
 * no state manager or language manager. It is the only injector here that supplies a Gson.
 */
package com.garbeno.abssstations.ui;

import com.garbeno.domain.data.DefaultRadiosRepository;
import com.garbeno.domain.data.StreamPairManager;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<DefaultRadiosRepository> radiosRepositoryProvider;

  private final Provider<StreamPairManager> streamPairManagerProvider;

  /**
   * Resolved on each injectMembers call. Whether activities share one Gson depends on the
   * binding's scope, not on this class.
   */
  private final Provider<Gson> gsonProvider;

  public SplashScreenActivity_MembersInjector(
      Provider<DefaultRadiosRepository> radiosRepositoryProvider,
      Provider<StreamPairManager> streamPairManagerProvider, Provider<Gson> gsonProvider) {
    this.radiosRepositoryProvider = radiosRepositoryProvider;
    this.streamPairManagerProvider = streamPairManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<DefaultRadiosRepository> radiosRepositoryProvider,
      Provider<StreamPairManager> streamPairManagerProvider, Provider<Gson> gsonProvider) {
    return new SplashScreenActivity_MembersInjector(radiosRepositoryProvider, streamPairManagerProvider, gsonProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    injectRadiosRepository(instance, radiosRepositoryProvider.get());
    injectStreamPairManager(instance, streamPairManagerProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectRadiosRepository(SplashScreenActivity instance,
      DefaultRadiosRepository radiosRepository) {
    instance.radiosRepository = radiosRepository;
  }

  public static void injectStreamPairManager(SplashScreenActivity instance,
      StreamPairManager streamPairManager) {
    instance.streamPairManager = streamPairManager;
  }

  /**
   * Lets a caller set the field with its own Gson without going through the provider.
   */
  public static void injectGson(SplashScreenActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
