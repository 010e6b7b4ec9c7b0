/*
 * Maps three repository interfaces to their implementations. Dagger never calls these @Binds
 * methods; it reads them at compile time, and @Singleton makes each interface resolve to a single
 * implementation instance per component.
 */
package com.garbeno.domain.data.di

import com.garbeno.domain.data.DefaultVideoAnalyticsRepository
import com.garbeno.domain.data.GeoblockingRepository
import com.garbeno.domain.data.GeoblockingRepositoryImpl
import com.garbeno.domain.data.LSTokenRepository
import com.garbeno.domain.data.LSTokenRepositoryImpl
import com.garbeno.domain.data.VideoAnalyticsRepository
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
@Suppress("UNUSED")
abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract fun bindGeoblockingRepository(
        repo: GeoblockingRepositoryImpl
    ): GeoblockingRepository

    @Binds
    @Singleton
    abstract fun bindLSTokenRepository(
        repo: LSTokenRepositoryImpl
    ): LSTokenRepository

    /**
     * Requests for VideoAnalyticsRepository receive DefaultVideoAnalyticsRepository, so that class
     * needs an injectable constructor for this binding to compile.
     */
    @Binds
    @Singleton
    abstract fun bindVideoAnalyticsRepository(
        repo: DefaultVideoAnalyticsRepository
    ): VideoAnalyticsRepository
}
