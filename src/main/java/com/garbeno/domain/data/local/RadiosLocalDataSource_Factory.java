/*
 * Builds a RadiosLocalDataSource around an AppDatabase taken from its provider. newInstance covers
 * the case where a database is already in hand.
 */
package com.garbeno.domain.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RadiosLocalDataSource_Factory implements Factory<RadiosLocalDataSource> {
  private final Provider<AppDatabase> dbProvider;

  public RadiosLocalDataSource_Factory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RadiosLocalDataSource get() {
    // Every call constructs a new data source and reads the database provider again. Nothing is
    // cached here.
    return newInstance(dbProvider.get());
  }

  public static RadiosLocalDataSource_Factory create(Provider<AppDatabase> dbProvider) {
    return new RadiosLocalDataSource_Factory(dbProvider);
  }

  public static RadiosLocalDataSource newInstance(AppDatabase db) {
    return new RadiosLocalDataSource(db);
  }
}
