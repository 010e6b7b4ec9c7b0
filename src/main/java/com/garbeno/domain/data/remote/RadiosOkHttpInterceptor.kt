package com.garbeno.domain.data.remote

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Asks the radios backend for JSON on every request.
 */
class RadiosOkHttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
