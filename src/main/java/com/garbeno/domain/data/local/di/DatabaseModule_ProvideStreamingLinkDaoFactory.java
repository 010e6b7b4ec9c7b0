/*
 * Gives Dagger the StreamingLinkDao. get first resolves the AppDatabase from its provider, then
 * passes it with the module to the static provideStreamingLinkDao. That method calls the module
 * and throws if the module returns null. The database is therefore obtained before the DAO, and
 * each get asks the module again unless the graph wraps this factory in a cache.
 */
package com.garbeno.domain.data.local.di;

import com.garbeno.domain.data.local.AppDatabase;
import com.garbeno.domain.data.local.dao.StreamingLinkDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideStreamingLinkDaoFactory implements Factory<StreamingLinkDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideStreamingLinkDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StreamingLinkDao get() {
    return provideStreamingLinkDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideStreamingLinkDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideStreamingLinkDaoFactory(module, databaseProvider);
  }

  public static StreamingLinkDao provideStreamingLinkDao(DatabaseModule instance,
      AppDatabase database) {
    return Preconditions.checkNotNullFromProvides(instance.provideStreamingLinkDao(database));
  }
}
