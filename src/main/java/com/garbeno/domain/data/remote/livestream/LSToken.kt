/*
 * Holds a stream token as Gson decodes it for LSTokenApi.
 */
package com.garbeno.domain.data.remote.livestream

data class LSToken(
    val token: String,
    val cid: String,
    val timestamp: Long
)
