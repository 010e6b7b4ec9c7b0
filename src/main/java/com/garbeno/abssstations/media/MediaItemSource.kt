package com.garbeno.abssstations.media

import androidx.media3.common.MediaItem

/**
 * Given a dummy media item that needs to be loaded, returns the real media item
 */
interface MediaItemSource {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend fun loadMediaItem(mediaItem: MediaItem): MediaItem
}
