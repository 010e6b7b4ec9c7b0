/*
 * StreamingLink describes one playable stream tied to a radio by radioId, with its URL, kind,
 * optional encoding and display images, and can be passed through an Android Parcel. Type and
 * Format turn stored names into enum constants, falling back to unsupported or unknown when a name
 * doesn't match. writeToParcel and Creator.createFromParcel must keep the same field order,
 * because a Parcel is read back in sequence.
 */
package com.garbeno.domain.model

import android.os.Parcel
import android.os.Parcelable

data class StreamingLink(
    val id: Long,
    val url: String,
    val type: Type,
    val format: Format?,
    val isDefault: Boolean = true,
    val description: String?,
    val radioId: Long,
    val imageUrl: String?,
    val iconUrl: String? = null
) : Parcelable {

    /**
     * Both video kinds count as video; dacast, webcam, fale and unsupported are neither video nor
     * audio.
     */
    val isVideo get() = type == Type.video || type == Type.video_station

    val isAudio get() = type == Type.audio

    enum class Format {
        /** Advanced Audio Coding, the compression algorithm. */
        aac,

        /** MPEG-1 Layer 3, the compression algorithm. */
        mp3,

        web,

        /** MPEG-4 encoded file. */
        mp4,

        /** Playlist of MP4 streaming sources. */
        m3u4,

        /** Playlist of HLS (HTTP Live Streaming) sources. */
        m3u8,

        /** Fallback for missing or unknown values. */
        unknown;

        companion object {
            @JvmStatic
            fun fromString(value: String?): Format = value?.let {
                try {
                    valueOf(value)
                } catch (e: IllegalArgumentException) {
                    unknown
                }
            } ?: unknown
        }
    }

    enum class Type {
        video,
        video_station,
        dacast,
        audio,
        webcam,
        fale,

        /** fallback for missing/changed fields */
        unsupported;

        companion object {
            @JvmStatic
            fun fromString(value: String): Type {
                return try {
                    valueOf(value)
                } catch (e: IllegalArgumentException) {
                    unsupported
                }
            }
        }
    }

    class Creator : Parcelable.Creator<StreamingLink> {
        override fun createFromParcel(parcel: Parcel) = StreamingLink(
            id = parcel.readLong(),
            url = parcel.readString()!!,
            type = Type.valueOf(parcel.readString()!!),
            format = if (parcel.readInt() == 0) null else Format.valueOf(parcel.readString()!!),
            isDefault = parcel.readInt() != 0,
            description = parcel.readString(),
            radioId = parcel.readLong(),
            imageUrl = parcel.readString(),
            iconUrl = parcel.readString()
        )

        override fun newArray(size: Int): Array<StreamingLink?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StreamingLink> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(url)
        parcel.writeString(type.name)
        // The 0 or 1 flag tells the reader whether a format name follows.
        if (format == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(format.name)
        }
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeString(description)
        parcel.writeLong(radioId)
        parcel.writeString(imageUrl)
        parcel.writeString(iconUrl)
    }
}
