/*
 * Supplies a LanguageManager on demand. get delegates to the static providesLanguageManager, which
 * calls the held module each time and throws instead of returning a null result.
 */
package com.garbeno.abssstations.manager.di;

import com.garbeno.abssstations.manager.LanguageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagersModule_ProvidesLanguageManagerFactory implements Factory<LanguageManager> {
  private final ManagersModule module;

  public ManagersModule_ProvidesLanguageManagerFactory(ManagersModule module) {
    this.module = module;
  }

  @Override
  public LanguageManager get() {
    return providesLanguageManager(module);
  }

  public static ManagersModule_ProvidesLanguageManagerFactory create(ManagersModule module) {
    return new ManagersModule_ProvidesLanguageManagerFactory(module);
  }

  /**
   * The null check throws if the module method returns null. Nothing is cached here, so whether
   * callers share one object depends on the module and its binding.
   */
  public static LanguageManager providesLanguageManager(ManagersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesLanguageManager());
  }
}
