/*
 * Declares the Retrofit endpoints that report video analytics for an app: posting a watched log,
 * posting a currently-watching log, and deleting a currently-watching entry by id. Each endpoint
 * returns Response<Unit>, so callers can check only the status. The companion's create builds the
 * client: OkHttp with a logging interceptor that routes to LogHelper, a 30-second connect timeout
 * and a 60-second read timeout, plus a Gson converter that uses the Gson instance the caller
 * passes in.
 */
package com.garbeno.domain.data.remote

import com.garbeno.domain.LogHelper
import com.garbeno.domain.analytics.CurrentlyWatchingLog
import com.garbeno.domain.analytics.WatchedLog
import com.google.gson.Gson

import java.util.concurrent.TimeUnit

import kotlin.jvm.JvmStatic

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

interface VideoAnalyticsApi {

    @POST("apps/{appId}/analytics/watched")
    suspend fun postWatched(
        @Path("appId") appId: Long,
        @Body log: WatchedLog
    ): Response<Unit>

    @POST("apps/{appId}/analytics/currently_watching")
    suspend fun postCurrentlyWatching(
        @Path("appId") appId: Long,
        @Body log: CurrentlyWatchingLog
    ): Response<Unit>

    @DELETE("apps/{appId}/analytics/currently_watching/{id}")
    suspend fun deleteCurrentlyWatching(
        @Path("appId") appId: Long,
        @Path("id") id: String?
    ): Response<Unit>

    companion object {
        // @JvmStatic lets Java callers write VideoAnalyticsApi.create(gson) without going through
        // Companion.
        @JvmStatic
        fun create(gson: Gson): VideoAnalyticsApi {
            val loggingInterceptor = HttpLoggingInterceptor { message ->
                LogHelper.d("OkHttp", message)
            }
            // At level NONE nothing is logged. Raising the level sends request and response lines
            // to LogHelper under the tag "OkHttp".
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

            return Retrofit.Builder()
                .baseUrl(System.getProperty("abss.backend.url", "https://app-backend.example/api/v1/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(VideoAnalyticsApi::class.java)
        }
    }
}
