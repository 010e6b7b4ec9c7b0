/*
 * Supplies an AppStateManager on demand. get delegates to the static providesAppStateManager,
 * which calls the held module each time and throws instead of returning a null result.
 */
package com.garbeno.abssstations.manager.di;

import com.garbeno.abssstations.manager.AppStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagersModule_ProvidesAppStateManagerFactory implements Factory<AppStateManager> {
  private final ManagersModule module;

  public ManagersModule_ProvidesAppStateManagerFactory(ManagersModule module) {
    this.module = module;
  }

  @Override
  public AppStateManager get() {
    return providesAppStateManager(module);
  }

  public static ManagersModule_ProvidesAppStateManagerFactory create(ManagersModule module) {
    return new ManagersModule_ProvidesAppStateManagerFactory(module);
  }

  /**
   * The null check throws if the module method returns null. Nothing is cached here, so whether
   * callers share one object depends on the module and its binding.
   */
  public static AppStateManager providesAppStateManager(ManagersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppStateManager());
  }
}
