/*
 * Resolves the final playback URI for a media item. The media id is parsed as a number and used to
 * look up its streaming link, and a geoblocked stream is rejected with an exception. The URI is
 * then read from the item and tokenized when a token provider is present and the URI needs a
 * token. It is written back into a copy of the item with live settings cleared.
 */
package com.garbeno.abssstations.media

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import com.garbeno.abssstations.media.livestream.LivestreamTokenDataSource
import com.garbeno.abssstations.media.livestream.LivestreamTokenProvider
import com.garbeno.domain.LogHelper
import com.garbeno.domain.data.GeoblockingRepository
import com.garbeno.domain.data.StreamingLinkDataSource
import com.garbeno.domain.model.StreamingLink
import javax.inject.Inject

class StreamLinkMediaItemSource @Inject constructor(
    private val streamingLinkDataSource: StreamingLinkDataSource,
    private val geoblockingRepository: GeoblockingRepository,
    private val tokenProvider: LivestreamTokenProvider?,
) : MediaItemSource {

    override suspend fun loadMediaItem(mediaItem: MediaItem): MediaItem {
        // Throws NumberFormatException when the media id is not a plain number.
        val mediaId = mediaItem.mediaId.toLong()
        var linkUri: Uri?

        val link = streamingLinkDataSource.findById(mediaId)
        // The geoblock check runs only for a found link whose format is unknown, so a missing link
        // skips it.
        if (link != null && link.format == StreamingLink.Format.unknown) {
            val isGeoblocked = geoblockingRepository.isGeoblocked(mediaId)
            if (isGeoblocked) {
                LogHelper.e(TAG, "Error loading media item since it is geoblocked. MediaID: $mediaId")
                throw BlockReasonException("Stream $mediaId is geoblocked")
            }
        }

        // Prefer the playback URI; fall back to the request metadata's media URI.
        linkUri = mediaItem.localConfiguration?.uri ?: mediaItem.requestMetadata.mediaUri
        LogHelper.i(TAG, "Loaded media item $mediaId uri: $linkUri")

        // Without a URI, a provider or a token requirement, the URI is used unchanged.
        if (linkUri != null && tokenProvider != null && LivestreamTokenDataSource.needsToken(linkUri)) {
            LogHelper.i(TAG, "Should tokenize uri: $linkUri")
            val tokenizedUri = tokenProvider.tokenizeUri(linkUri)
            linkUri = LivestreamTokenDataSource.removeTokenQueryParameter(tokenizedUri)
            LogHelper.i(TAG, "Tokenized URI: $linkUri")
        }

        // UNSET replaces any live configuration carried by the incoming item.
        return mediaItem.buildUpon()
            .setUri(linkUri)
            .setLiveConfiguration(MediaItem.LiveConfiguration.UNSET)
            .build()
    }

    private fun fillMetaData(metadata: MediaMetadata): MediaMetadata {
        return metadata.buildUpon()
            .build()
    }

    companion object {
        private const val TAG = "MPlayback"
        const val TOKEN_QUERY_PARAM = "sid"
    }
}
