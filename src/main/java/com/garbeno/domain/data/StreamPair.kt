/*
 * Pairs a primary streaming link with an optional alternate, classifying media by the primary's
 * type and looking up either link by id.
 */
package com.garbeno.domain.data

import com.garbeno.domain.model.StreamingLink

data class StreamPair(
    val primary: StreamingLink,
    val alternate: StreamingLink?
) {
    val isAudio get() = primary.type == StreamingLink.Type.audio
    val isVideo get() = primary.type == StreamingLink.Type.video || primary.type == StreamingLink.Type.video_station
    operator fun get(id: Long): StreamingLink? {
        return if (primary.id == id) primary else alternate?.takeIf { it.id == id }
    }
}
