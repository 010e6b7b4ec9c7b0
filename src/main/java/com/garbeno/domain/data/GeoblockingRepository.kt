package com.garbeno.domain.data

/**
 * isGeoblocked defaults ip to null, while isStreamGeoBlocked requires callers to pass ip
 * explicitly, even when null.
 */
interface GeoblockingRepository {
    /**
     * Check if the user's IP is geoblocked for a stream
     * @param streamId The stream ID to check
     * @param ip The IP address to check (default: null)
     * @return true if geoblocked (blocked), false if allowed
     */
    suspend fun isGeoblocked(streamId: Long, ip: String? = null): Boolean

    /**
     * Check if a stream is geoblocked (returns Map)
     */
    suspend fun isStreamGeoBlocked(streamId: Long, ip: String?): Map<String, String>
}
