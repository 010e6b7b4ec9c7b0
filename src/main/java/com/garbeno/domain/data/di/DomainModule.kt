/*
 * Binds StreamingLinkDataSource to StreamingLinkDataSourceImpl so injecting the interface yields
 * one shared implementation instance per component; Dagger must be able to construct the
 * implementation itself.
 */
package com.garbeno.domain.data.di

import com.garbeno.domain.data.StreamingLinkDataSource
import com.garbeno.domain.data.StreamingLinkDataSourceImpl
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
@Suppress("UNUSED")
abstract class DomainModule {

    @Binds
    @Singleton
    abstract fun bindStreamingLinkDataSource(
        streamingLinkImpl: StreamingLinkDataSourceImpl
    ): StreamingLinkDataSource
}
