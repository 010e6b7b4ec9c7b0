package com.garbeno.domain.data

import com.garbeno.domain.model.StreamingLink

/**
 * Single-link lookup by id; null when no link is available.
 */
interface StreamingLinkDataSource {
    /**
     * Returns the streamingLink with corresponding id
     */
    suspend fun findById(streamId: Long): StreamingLink?
}
