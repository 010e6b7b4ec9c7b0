/*
 * Fills the dependency fields of a BaseActivity after the activity object exists. It holds one
 * provider per field. injectMembers asks each provider for a value and passes it to a matching
 * static setter that writes the field directly. Six fields are set, in a fixed order. Because
 * values arrive through field writes rather than a constructor, the activity's fields stay unset
 * until injectMembers has run.
 */
package com.garbeno.abssstations.ui;

import com.garbeno.abssstations.manager.AppStateManager;
import com.garbeno.abssstations.manager.LanguageManager;
import com.garbeno.abssstations.media.MediaPlaybackController;
import com.garbeno.domain.analytics.BaseVideoTracker;
import com.garbeno.domain.data.DefaultRadiosRepository;
import com.garbeno.domain.data.StreamPairManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are stored instead of values, so each injectMembers call resolves fresh values
   * according to each binding's own scope.
   */
  private final Provider<AppStateManager> stateManagerProvider;

  private final Provider<DefaultRadiosRepository> radiosRepositoryProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  private final Provider<StreamPairManager> streamPairManagerProvider;

  private final Provider<MediaPlaybackController> mpControllerProvider;

  private final Provider<BaseVideoTracker> videoTrackerProvider;

  public BaseActivity_MembersInjector(Provider<AppStateManager> stateManagerProvider,
      Provider<DefaultRadiosRepository> radiosRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<StreamPairManager> streamPairManagerProvider,
      Provider<MediaPlaybackController> mpControllerProvider,
      Provider<BaseVideoTracker> videoTrackerProvider) {
    this.stateManagerProvider = stateManagerProvider;
    this.radiosRepositoryProvider = radiosRepositoryProvider;
    this.languageManagerProvider = languageManagerProvider;
    this.streamPairManagerProvider = streamPairManagerProvider;
    this.mpControllerProvider = mpControllerProvider;
    this.videoTrackerProvider = videoTrackerProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<AppStateManager> stateManagerProvider,
      Provider<DefaultRadiosRepository> radiosRepositoryProvider,
      Provider<LanguageManager> languageManagerProvider,
      Provider<StreamPairManager> streamPairManagerProvider,
      Provider<MediaPlaybackController> mpControllerProvider,
      Provider<BaseVideoTracker> videoTrackerProvider) {
    return new BaseActivity_MembersInjector(stateManagerProvider, radiosRepositoryProvider, languageManagerProvider, streamPairManagerProvider, mpControllerProvider, videoTrackerProvider);
  }

  /**
   * The order is fixed, with the state manager first and the video tracker last. If a provider
   * throws partway, the fields before it are already assigned and those after it stay unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectStateManager(instance, stateManagerProvider.get());
    injectRadiosRepository(instance, radiosRepositoryProvider.get());
    injectLanguageManager(instance, languageManagerProvider.get());
    injectStreamPairManager(instance, streamPairManagerProvider.get());
    injectMpController(instance, mpControllerProvider.get());
    injectVideoTracker(instance, videoTrackerProvider.get());
  }

  /**
   * These static setters let a caller assign one field with a value it already holds. Each writes
   * straight into the field, so none of these fields can be private.
   */
  public static void injectStateManager(BaseActivity instance, AppStateManager stateManager) {
    instance.stateManager = stateManager;
  }

  public static void injectRadiosRepository(BaseActivity instance,
      DefaultRadiosRepository radiosRepository) {
    instance.radiosRepository = radiosRepository;
  }

  public static void injectLanguageManager(BaseActivity instance,
      LanguageManager languageManager) {
    instance.languageManager = languageManager;
  }

  public static void injectStreamPairManager(BaseActivity instance,
      StreamPairManager streamPairManager) {
    instance.streamPairManager = streamPairManager;
  }

  public static void injectMpController(BaseActivity instance,
      MediaPlaybackController mpController) {
    instance.mpController = mpController;
  }

  /**
   * The annotations record the target field and its qualifier. As a result, this field receives
   * the BaseVideoTracker bound under the name videoTracker rather than any other BaseVideoTracker
   * binding.
   */
  @InjectedFieldSignature("com.garbeno.abssstations.ui.BaseActivity.videoTracker")
  @Named("videoTracker")
  public static void injectVideoTracker(BaseActivity instance, BaseVideoTracker videoTracker) {
    instance.videoTracker = videoTracker;
  }
}
