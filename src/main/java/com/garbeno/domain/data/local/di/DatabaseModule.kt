/*
 * Provides the Room database once per component and hands out its StreamingLinkDao.
 */
package com.garbeno.domain.data.local.di

import android.content.Context
import com.garbeno.domain.data.local.AppDatabase
import com.garbeno.domain.data.local.dao.StreamingLinkDao
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class DatabaseModule {

    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext appContext: Context
    ): AppDatabase = AppDatabase.create(appContext)

    /**
     * Unscoped, but each call reads the DAO from the same singleton database.
     */
    @Provides
    fun provideStreamingLinkDao(
        database: AppDatabase
    ): StreamingLinkDao {
        return database.streamingLinkDao
    }
}
