/*
 * Gives Dagger the AppDatabase. get resolves the Context from its provider only when it is called,
 * then passes it with the module to the static provideAppDatabase. That method calls the module
 * and throws if the module returns null. create only builds the factory, so no database exists
 * until get runs, and each get calls the module again.
 */
package com.garbeno.domain.data.local.di;

import android.content.Context;

import com.garbeno.domain.data.local.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> appContextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideAppDatabase(module, appContextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> appContextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, appContextProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppDatabase(appContext));
  }
}
