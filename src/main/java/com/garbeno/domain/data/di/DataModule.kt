/*
 * Supplies coroutine and stream-pair dependencies to the Dagger graph: any unqualified
 * CoroutineDispatcher request receives Dispatchers.IO, and StreamPairManager is created once per
 * component and shared.
 */
package com.garbeno.domain.data.di

import com.garbeno.domain.data.StreamPairManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
class DataModule {

    @Provides
    fun providesDispatcherIO(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    @Provides
    @Singleton
    fun providesStreamPairManager(): StreamPairManager {
        return StreamPairManager()
    }
}
