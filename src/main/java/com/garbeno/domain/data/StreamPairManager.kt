package com.garbeno.domain.data

import com.garbeno.domain.model.Radio
import com.garbeno.domain.model.StreamingLink

/**
 * Holds in memory list of stream pairs, one for each stream type (video, video_station, audio) of each radio,
 * pairing the links of both geolocations (local, international)
 * */
class StreamPairManager {

    /**
     * Replaced as a whole by setupRadios, never mutated in place; empty until then.
     */
    private var streamPairs: List<StreamPair> = mutableListOf()

    /**
     * Return a pair of streams (local/international) for this id, ex: video/audio.
     * Accepts Id of (any) link for the broadcaster.
     *
     * @param streamId Id of the stream we want to play. It can be a local or international stream.
     * @return a pair with both links (local, international) for a stream type, example, video.
     */
    fun getStreamPair(streamId: Long): StreamPair? {

        // All primaries are searched before any alternate, so an id that is primary in one pair
        // wins over being alternate in another.
        var pairToReturn = streamPairs
            .firstOrNull { it.primary.id == streamId }
        //not found as a primary link, the id may belong to an alternate link
        if (pairToReturn == null) {
            //The streamId may be the ID of a local stream.
            pairToReturn = streamPairs.firstOrNull { (it.alternate?.id) == streamId }
        }
        return pairToReturn
    }

    /**
     * Returns the stream pair that contains this stream, or a new pair with only this stream
     */
    fun getStreamPair(stream: StreamingLink): StreamPair {
        // The fallback pair is not stored, so later lookups by id still miss it.
        return getStreamPair(stream.id) ?: StreamPair(stream, null)
    }


    /**
     * Return the streaming link with this id.
     * Searches both the primary and the alternate link of every pair.
     *
     * @param streamId Id of the stream we want to play. It can be a local or international stream.
     * @return the streaming link with this id, or null if there is none.
     */
    fun getStreamingLink(streamId: Long): StreamingLink? {
        val pairToReturn = streamPairs
            .firstOrNull { it.primary.id == streamId || it.alternate?.id == streamId }

        // Within the matched pair the primary wins; a null pair falls through to null.
        return if (pairToReturn?.primary?.id == streamId) {
            pairToReturn.primary
        } else {
            pairToReturn?.alternate
        }
    }


    /**
     * Returns the stream pair that has a link with this url
     * Note: Try to always search the stream by id,
     * if several links share the same url only the first matching pair is returned.
     */
    fun getStreamPair(url: String): StreamPair? {
        // First pair in setup order wins: radios in list order, then video, video_station, audio.
        return streamPairs.firstOrNull {
            url == it.primary.url || url == it.alternate?.url
        }
    }

    /**
     * Setup data source. We can then get a pair of streams with an id using [getStreamPair]
     * @param radios radios whose streaming links are paired by type
     */
    fun setupRadios(radios: List<Radio>) {
        // Built locally and assigned at the end; an empty radio list clears all pairs.
        val pairs: MutableList<StreamPair> = mutableListOf()
        radios.forEach { radio ->
            // Adding pair for video stream type if exists
            buildStreamPair(
                radio.getStreamingLink(isDefault = true, type = StreamingLink.Type.video),
                radio.getStreamingLink(
                    isDefault = false,
                    type = StreamingLink.Type.video
                )
            )?.let(pairs::add)

            // Adding pair for video_station stream type if exists
            buildStreamPair(
                radio.getStreamingLink(
                    isDefault = true,
                    type = StreamingLink.Type.video_station
                ),
                radio.getStreamingLink(
                    isDefault = false,
                    type = StreamingLink.Type.video_station
                )
            )?.let(pairs::add)

            // Adding pair for audio stream type if exists
            buildStreamPair(
                radio.getStreamingLink(isDefault = true, type = StreamingLink.Type.audio),
                radio.getStreamingLink(isDefault = false, type = StreamingLink.Type.audio)
            )?.let(pairs::add)
        }

        streamPairs = pairs
    }

    /**
     * Build a StreamPair from two StreamingLinks
     * @param first StreamingLink
     * @param second StreamingLink
     * @return null if both streamingLinks are null.
     *         If only one is not null, will return this one as a streamPair with alternate StreamingLink null.
     */
    private fun buildStreamPair(first: StreamingLink?, second: StreamingLink?): StreamPair? = when {
        // The international link is primary when present; the local one becomes alternate.
        first != null -> StreamPair(primary = first, alternate = second)
        // With only a local link, it is promoted to primary with no alternate.
        second != null -> StreamPair(primary = second, alternate = null)
        else -> null
    }
}
