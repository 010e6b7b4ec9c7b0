/*
 * Supplies StreamPairManager by calling DataModule.providesStreamPairManager. get() and the static
 * helper share one path, and that path rejects a null return through
 * Preconditions.checkNotNullFromProvides.
 */
package com.garbeno.domain.data.di;

import com.garbeno.domain.data.StreamPairManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesStreamPairManagerFactory implements Factory<StreamPairManager> {
  private final DataModule module;

  public DataModule_ProvidesStreamPairManagerFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public StreamPairManager get() {
    // Each get() calls the module method again. Whether callers share one manager depends on what
    // the module returns.
    return providesStreamPairManager(module);
  }

  public static DataModule_ProvidesStreamPairManagerFactory create(DataModule module) {
    return new DataModule_ProvidesStreamPairManagerFactory(module);
  }

  public static StreamPairManager providesStreamPairManager(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesStreamPairManager());
  }
}
