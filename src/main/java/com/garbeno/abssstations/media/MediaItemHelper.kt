/*
 * Converts a StreamingLink into a Media3 MediaItem and classifies MediaItems by their metadata
 * media type. The conversion chooses a media type from the link's flags. It attaches artwork from
 * the link's image URL or from the default radio image encoded as PNG. It sets the item up as live
 * content played at normal speed. The isVideo and isAudio extensions read that media type back, so
 * items built here as video, music or radio station are classified consistently.
 */
package com.garbeno.abssstations.media

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri

import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

import com.garbeno.abssstations.ARApplication
import com.garbeno.domain.model.StreamingLink

import java.io.ByteArrayOutputStream

fun streamLinkToMediaItem(stream: StreamingLink): MediaItem {
    val url = stream.url
    // isVideo takes precedence when both flags are set, and a link with neither flag is treated as
    // a radio station.
    val mediaType = if (stream.isVideo)
        MediaMetadata.MEDIA_TYPE_VIDEO
    else if (stream.isAudio)
        MediaMetadata.MEDIA_TYPE_MUSIC
    else
        MediaMetadata.MEDIA_TYPE_RADIO_STATION

    val mediaMetadataBuilder = MediaMetadata.Builder()
        .setTitle(stream.description)
        .setDisplayTitle(stream.description)
        .setMediaType(mediaType)

    // Any failure while resolving artwork is swallowed, and the item is then built and returned
    // without artwork.
    try {
        if (stream.imageUrl != null) {
            val uri = Uri.parse(stream.imageUrl)
            mediaMetadataBuilder.setArtworkUri(uri)
        } else {
            // This cast throws if the default image is not a BitmapDrawable, and the catch below
            // absorbs that.
            val d =
                (ARApplication.getInstance().defaultRadioImage()) as BitmapDrawable
            val bitmap = d.bitmap
            val outputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            val byteArray: ByteArray = outputStream.toByteArray()
            mediaMetadataBuilder.setArtworkData(byteArray, MediaMetadata.PICTURE_TYPE_MEDIA)
        }
    } catch (ex: Exception) {
        // exceptions mean image is unavailable
    }

    // The media id is the stream id as text, which MediaPlaybackController parses back to a Long.
    // Setting minimum and maximum live playback speed both to 1 keeps the player from speeding up
    // or slowing down to track the live edge.
    return MediaItem.Builder()
        .setMediaId(stream.id.toString())
        .setMediaMetadata(mediaMetadataBuilder.build())
        .setUri(url)
        .setClippingConfiguration(
            MediaItem.ClippingConfiguration.UNSET.buildUpon()
                .setRelativeToLiveWindow(true)
                .build()
        )
        .setLiveConfiguration(
            MediaItem.LiveConfiguration.Builder()
                .setMinPlaybackSpeed(1f)
                .setMaxPlaybackSpeed(1f)
                .build()
        )
        .setRequestMetadata(
            MediaItem.RequestMetadata.Builder().setMediaUri(Uri.parse(url))
                .build()
        )
        .build()
}

/**
 * A null item, null metadata or unset media type all fall to the else branch and return false; the
 * same holds for isAudio.
 */
fun MediaItem?.isVideo(): Boolean {
    when (this?.mediaMetadata?.mediaType) {
        MediaMetadata.MEDIA_TYPE_VIDEO -> return true
        MediaMetadata.MEDIA_TYPE_FOLDER_VIDEOS -> return true
        MediaMetadata.MEDIA_TYPE_MOVIE -> return true
        MediaMetadata.MEDIA_TYPE_FOLDER_MOVIES -> return true
        else -> return false
    }
}

fun MediaItem?.isAudio(): Boolean {
    when (this?.mediaMetadata?.mediaType) {
        MediaMetadata.MEDIA_TYPE_RADIO_STATION -> return true
        MediaMetadata.MEDIA_TYPE_FOLDER_RADIO_STATIONS -> return true
        MediaMetadata.MEDIA_TYPE_MUSIC -> return true
        MediaMetadata.MEDIA_TYPE_PODCAST -> return true
        MediaMetadata.MEDIA_TYPE_FOLDER_PODCASTS -> return true
        MediaMetadata.MEDIA_TYPE_PODCAST_EPISODE -> return true
        MediaMetadata.MEDIA_TYPE_ALBUM -> return true
        else -> return false
    }
}
