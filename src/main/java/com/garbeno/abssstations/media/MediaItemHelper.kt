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
    // Video wins when both flags are set; with neither flag the item is a radio station.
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

    // Any artwork failure, including a default image that is not a BitmapDrawable, leaves the item
    // without artwork and never aborts building it.
    try {
        if (stream.imageUrl != null) {
            val uri = Uri.parse(stream.imageUrl)
            mediaMetadataBuilder.setArtworkUri(uri)
        } else {
            val d =
                (ARApplication.getInstance().defaultRadioImage()) as BitmapDrawable
            val bitmap = d.bitmap
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val byteArray: ByteArray = stream.toByteArray()
            mediaMetadataBuilder.setArtworkData(byteArray, 6)
        }
    } catch (ex: Exception) {
        // exceptions mean image is unavailable
    }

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
 * A null item or missing metadata yields false.
 */
fun MediaItem?.isVideo(): Boolean {
    when (this?.mediaMetadata?.mediaType) {
        MediaMetadata.MEDIA_TYPE_VIDEO -> return true
        33 -> return true
        8 -> return true
        35 -> return true
        else -> return false
    }
}

/**
 * A null item or missing metadata yields false.
 */
fun MediaItem?.isAudio(): Boolean {
    when (this?.mediaMetadata?.mediaType) {
        MediaMetadata.MEDIA_TYPE_RADIO_STATION -> return true
        31 -> return true
        MediaMetadata.MEDIA_TYPE_MUSIC -> return true
        16 -> return true
        27 -> return true
        3 -> return true
        10 -> return true
        else -> return false
    }
}
