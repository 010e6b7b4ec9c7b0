/*
 * Supplies the CoroutineDispatcher binding by delegating to DataModule.providesDispatcherIO. Both
 * get() and the static helper go through Preconditions.checkNotNullFromProvides, so a null from
 * the module throws instead of entering the graph.
 */
package com.garbeno.domain.data.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DataModule_ProvidesDispatcherIOFactory implements Factory<CoroutineDispatcher> {
  private final DataModule module;

  public DataModule_ProvidesDispatcherIOFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesDispatcherIO(module);
  }

  public static DataModule_ProvidesDispatcherIOFactory create(DataModule module) {
    return new DataModule_ProvidesDispatcherIOFactory(module);
  }

  /**
   * This is static so code that already holds a DataModule can get the dispatcher without building
   * a factory.
   */
  public static CoroutineDispatcher providesDispatcherIO(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDispatcherIO());
  }
}
