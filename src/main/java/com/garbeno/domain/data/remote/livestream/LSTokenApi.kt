/*
 * Fetches a token for a given stream from the backend through Retrofit. create resolves the base
 * URL from a system property and builds an OkHttp client with logging and 60-second connect and
 * read timeouts. It then uses the given Gson to decode the JSON reply into an LSToken. Callers
 * invoke getLSToken from a coroutine.
 */
package com.garbeno.domain.data.remote.livestream

import com.garbeno.domain.LogHelper
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

interface LSTokenApi {

    public companion object {
        private lateinit var LS_ENDPOINT: String

        @JvmStatic
        fun create(
            gson: Gson,
        ): LSTokenApi {
            LS_ENDPOINT = System.getProperty("abss.backend.url", "https://radioapp.example/api/v1/")
            val logging = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    LogHelper.d("OkHttp", message)
                }
            })

            // At level NONE, OkHttp passes no lines to LogHelper; raising the level logs traffic
            // under the OkHttp tag.
            logging.level = HttpLoggingInterceptor.Level.NONE

            val httpClient = OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)

            val client = httpClient.build()

            return Retrofit.Builder()
                .baseUrl(LS_ENDPOINT)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(LSTokenApi::class.java)
        }
    }

    @GET("apps/token/streams/{streamId}")
    suspend fun getLSToken(@Path("streamId") streamId: Long): LSToken
}
