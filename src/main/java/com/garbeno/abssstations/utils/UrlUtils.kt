/*
 * Builds URLs with merged query parameters and recognizes links on the app's "abss" scheme. getUrl
 * parses the string, merges overrides into the existing query and rebuilds it. The isInternal*
 * checks inspect the scheme or substrings of the whole URI so callers can route a link, and the
 * getters pull numeric ids from its query.
 */
package com.garbeno.abssstations.utils

import android.net.Uri
import kotlin.jvm.JvmStatic

object UrlUtils {
    @JvmStatic
    fun getUrl(url: String, params: Map<String, Any?>): String {
        return Uri.parse(url).replaceUriParameter(params).toString()
    }

    /**
     * Existing parameters are copied first and then overwritten by the given map, so the caller's
     * value wins and a null value drops the key. The HashMap does not keep the original parameter
     * order. A repeated key keeps only its first value, because getQueryParameter returns the
     * first one.
     */
    private fun Uri.replaceUriParameter(parameters: Map<String, Any?>): Uri {
        val params = HashMap<String, Any?>()
        for (key in queryParameterNames) {
            params[key] = getQueryParameter(key)!!
        }
        params.putAll(parameters)

        // Clearing the query before re-appending stops old values from being emitted beside the
        // merged ones.
        val builder: Uri.Builder = buildUpon().clearQuery()
        for ((key, value) in params) {
            if (value != null) {
                builder.appendQueryParameter(key, value.toString())
            }
        }
        return builder.build()
    }

    @JvmStatic
    fun isInternalUrl(url: String): Boolean {
        return try {
            isInternalUrl(Uri.parse(url))
        } catch (ex: Exception) {
            false
        }
    }

    @JvmStatic
    fun isInternalUrl(uri: Uri): Boolean {
        // The comparison is case-sensitive, so "ABSS" does not match.
        return uri.scheme.equals("abss")
    }

    @JvmStatic
    fun isInternalPlayVideo(uri: Uri): Boolean {
        return uri.toString().contains("play/video")
    }

    @JvmStatic
    fun isInternalPlayAudio(uri: Uri): Boolean {
        return uri.toString().contains("play/audio")
    }

    @JvmStatic
    fun isInternalMessage(uri: Uri): Boolean {
        return uri.toString().contains("://message")
    }

    @JvmStatic
    fun isInternalInfo(uri: Uri): Boolean {
        return uri.toString().contains("://info")
    }

    @JvmStatic
    fun getStreamIdQueryParameter(uri: Uri): Long? {
        // A present but non-numeric value throws NumberFormatException; an absent key returns
        // null.
        return getQueryParameter(uri, "streamId")?.toLong()
    }

    @JvmStatic
    fun getRadioIdQueryParameter(uri: Uri): Long? {
        return getQueryParameter(uri, "radioId")?.toLong()
    }

    @JvmStatic
    fun getQueryParameter(uri: Uri, key: String): String? {
        return uri.getQueryParameter(key)
    }
}
