/*
 * Builds one shared Gson instance and passes it to each remote API factory, so every API created
 * here parses and writes JSON with the same settings. All five providers are singletons, so the
 * APIs are built once and reused.
 */
package com.garbeno.domain.data.di

import com.garbeno.domain.data.remote.RadiosApi
import com.garbeno.domain.data.remote.VideoAnalyticsApi
import com.garbeno.domain.data.remote.geoblocking.GeoblockingApi
import com.garbeno.domain.data.remote.livestream.LSTokenApi
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // With serializeNulls a null property is written as "name":null instead of being dropped,
        // so an object whose title is null sends {"title":null}.
        return GsonBuilder()
            .serializeNulls()
            .create()
    }

    @Provides
    @Singleton
    fun provideRadiosService(gson: Gson): RadiosApi = RadiosApi.create(gson)

    @Provides
    @Singleton
    fun provideGeoblockingService(gson: Gson): GeoblockingApi = GeoblockingApi.create(gson)

    @Provides
    @Singleton
    fun provideLSTokenService(gson: Gson): LSTokenApi = LSTokenApi.create(gson)

    @Provides
    @Singleton
    fun provideVideoAnalyticsService(gson: Gson): VideoAnalyticsApi = VideoAnalyticsApi.create(gson)

}
