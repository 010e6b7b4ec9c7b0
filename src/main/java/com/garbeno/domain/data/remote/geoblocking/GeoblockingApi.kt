/*
 * Builds a Retrofit client that asks the backend whether a stream is geoblocked for a given IP
 * address. create reads the backend base URL from a system property on each call, builds an OkHttp
 * client with a logging interceptor and timeouts, and uses the given Gson to turn the JSON reply
 * into a string map. The suspend method must be called from a coroutine.
 */
package com.garbeno.domain.data.remote.geoblocking

import com.garbeno.domain.LogHelper
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoblockingApi {

    public companion object {
        private lateinit var GEOBLOCKING_ENDPOINT: String

        @JvmStatic
        fun create(
            gson: Gson,
        ): GeoblockingApi {
            // This is overwritten on every create call, and the default base URL is used when the
            // system property is unset.
            GEOBLOCKING_ENDPOINT = System.getProperty("abss.backend.url", "https://radioapp.example/api/v1/")
            val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    LogHelper.d("OkHttp", message)
                }
            })

            logging.level = HttpLoggingInterceptor.Level.NONE

            val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

            val client = httpClient.build()

            return Retrofit.Builder()
                .baseUrl(GEOBLOCKING_ENDPOINT)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(GeoblockingApi::class.java)
        }
    }

    /**
     * When ip is null, Retrofit leaves that query parameter out of the request.
     */
    @GET("geoblocking")
    suspend fun checkIfIsGeoblocked(
        @Query("streamId") streamId: Long,
        @Query("ip") ip: String?
    ): Map<String, String>
}
