/*
 * Adds a live-stream token, client id and timestamp to URIs that carry a numeric "sid", fetching
 * the token from the repository by that id. URIs without such an id, or whose fetch fails or
 * returns null, are returned unchanged.
 */
package com.garbeno.abssstations.media.livestream

import android.net.Uri
import android.text.TextUtils
import com.garbeno.domain.data.LSTokenRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.cancellation.CancellationException

@Singleton
class LivestreamTokenProvider @Inject constructor(private val tokenService: LSTokenRepository) {

    suspend fun tokenizeUri(uri: Uri): Uri {

        val streamId = getStreamId(uri) ?: return uri
        val token = try {
            // Any failure fetching the token returns the original URI instead of throwing; a
            // cancellation still ends the caller.
            tokenService.getLSToken(streamId)
        }catch (e: CancellationException){
            throw e
        }catch (e:Exception){
            null
        }

        if(token == null) return uri

        // The original "sid" stays and the new parameters go after it, so "…/live?sid=42" becomes
        // "…/live?sid=42&token=…&clientId=…&timestamp=…".
        return uri.buildUpon()
            .appendQueryParameter("token", token.token)
            .appendQueryParameter("clientId", token.cid)
            .appendQueryParameter("timestamp", token.timestamp.toString())
            .build()

    }

    private fun getStreamId(uri: Uri): Long? {
        // Unlike needsToken, a URI with a null or empty path is never tokenized, even when it has
        // a valid sid.
        if (uri.path == null || TextUtils.isEmpty(uri.path)) return null

        return try {
            val sid: String? = uri.getQueryParameter("sid")
            sid?.toLong()
        } catch (ignored: Exception) {
            null
        }
    }
}
