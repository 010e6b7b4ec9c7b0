/*
 * Fills the dependency fields of a BaseFragment once the fragment object exists. injectMembers
 * resolves a value from each of its four providers and hands it to a static setter that assigns
 * the matching field, so the fragment's fields stay unset until this runs. Compared with the
 * BaseActivity injector, it takes a plain Tracker and has no playback controller, stream pair
 * manager or video tracker.
 */
package com.garbeno.abssstations.ui;

import com.garbeno.abssstations.manager.AppStateManager;
import com.garbeno.abssstations.manager.LanguageManager;
import com.garbeno.domain.analytics.Tracker;
import com.garbeno.domain.data.DefaultRadiosRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Providers are kept so that values are looked up at injection time, not when this injector is
   * built.
   */
  private final Provider<AppStateManager> stateManagerProvider;

  private final Provider<DefaultRadiosRepository> radiosRepositoryProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public BaseFragment_MembersInjector(Provider<AppStateManager> stateManagerProvider,
      Provider<DefaultRadiosRepository> radiosRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Tracker> trackerProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.radiosRepositoryProvider = radiosRepositoryProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<AppStateManager> stateManagerProvider,
      Provider<DefaultRadiosRepository> radiosRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider, Provider<Tracker> trackerProvider) {
    return new BaseFragment_MembersInjector(stateManagerProvider, radiosRepositoryProvider, languageManagerProvider, trackerProvider);
  }

  /**
   * If a provider throws partway, fields assigned earlier remain set and later ones stay unset.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectStateManager(instance, stateManagerProvider.get());
    injectRadiosRepository(instance, radiosRepositoryProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectStateManager(BaseFragment instance, AppStateManager stateManager) {
    instance.stateManager = stateManager;
  }

  public static void injectRadiosRepository(BaseFragment instance,
      DefaultRadiosRepository radiosRepository) {
    instance.radiosRepository = radiosRepository;
  }

  public static void injectLanguageManager(BaseFragment instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  /**
   * Like the other setters, this writes the field directly, so the field must be reachable from
   * this package.
   */
  public static void injectTracker(BaseFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
