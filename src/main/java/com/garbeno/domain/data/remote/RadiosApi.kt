/*
 * Declares the radio backend endpoints for Retrofit. create() builds an OkHttp client with a
 * custom interceptor, logging and timeouts, and uses the injected Gson to read and write bodies.
 * Callers get raw Responses and must check their status themselves.
 */
package com.garbeno.domain.data.remote

import com.garbeno.domain.LogHelper
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface RadiosApi {

    /**
     * Wrapping the result in Response means an HTTP error such as 404 returns normally with
     * isSuccessful false; only transport failures throw. For appId 42 the path resolves to apps/42
     * under the base URL.
     */
    @GET("apps/{appId}")
    suspend fun getApplicationRadios(@Path("appId") appId: Long): Response<RadiosResponse>

    /**
     * Gson sends the map as a flat JSON object, so {"name" to "A"} becomes {"name":"A"}.
     */
    @POST("radios/{id}/sendEmail")
    suspend fun postSendEmail(@Path("id") id: Long, @Body fields: Map<String, String>): Response<BaseResponse>

    companion object {
        @JvmStatic
        fun create(gson: Gson): RadiosApi {
            val logging = HttpLoggingInterceptor { LogHelper.d("OkHttp", it) }
            // At level NONE the interceptor passes traffic through unlogged; raising the level
            // sends output to LogHelper.d under the tag "OkHttp".
            logging.level = HttpLoggingInterceptor.Level.NONE
            // Interceptors run in the order they are added, so the logger sees each request after
            // RadiosOkHttpInterceptor has changed it. Connecting may take up to 30 seconds, and
            // each read may wait up to 60 seconds.
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor(RadiosOkHttpInterceptor())
                .addInterceptor(logging)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build()

            // The system property abss.backend.url overrides the built-in default. Retrofit
            // rejects a base URL that does not end in "/", so an override without the trailing
            // slash makes create() throw.
            return Retrofit.Builder()
                .baseUrl(System.getProperty("abss.backend.url", "https://radios-backend.example/api/v1/"))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(RadiosApi::class.java)
        }
    }
}
