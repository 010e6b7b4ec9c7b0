/*
 * Wraps another Media3 DataSource and forwards listener registration, open, read, getUri and close
 * to it unchanged. The companion adds two URI helpers: one reports whether a numeric "sid" query
 * parameter is present, the other strips that parameter.
 */
package com.garbeno.abssstations.media.livestream

import android.net.Uri
import android.text.TextUtils
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

class LivestreamTokenDataSource private constructor(
    private val tokenProvider: LivestreamTokenProvider,
    private val dataSource: DataSource
) : DataSource {
    override fun addTransferListener(transferListener: TransferListener) {
        dataSource.addTransferListener(transferListener)
    }

    override fun open(dataSpec: DataSpec): Long {
        return dataSource.open(dataSpec)
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int {
        return dataSource.read(buffer, offset, readLength)
    }

    override fun getUri(): Uri? {
        return dataSource.uri
    }

    override fun close() {
        dataSource.close()
    }

    companion object {
        fun needsToken(uri: Uri): Boolean {
            // True only when "sid" exists and parses as a Long. For example, "sid=abc" gives false
            // because the parse throws and getSid returns null.
            return getSid(uri) != null
        }

        private fun getSid(uri: Uri): Long? {
            return try {
                val s = uri.getQueryParameter("sid")
                s?.toLong()
            } catch (ignored: Exception) {
                null
            }
        }

        /** Removes the "sid" query parameter if it exists  */
        fun removeTokenQueryParameter(uri: Uri): Uri {
            val paramNames = uri.queryParameterNames
            // Starts from the same URI with its whole query cleared, then re-appends every
            // parameter except "sid".
            val newParams = uri.buildUpon().clearQuery().build().buildUpon()
            for (paramName in paramNames) {
                // The comparison is case-sensitive, so a parameter named "SID" is kept.
                if (!TextUtils.equals(
                        "sid", paramName
                    )
                ) {
                    // getQueryParameter returns only the first value for a name, so a repeated key
                    // such as "a=1&a=2" comes back as just "a=1".
                    newParams.appendQueryParameter(paramName, uri.getQueryParameter(paramName))
                }
            }
            return newParams.build()
        }
    }
}
