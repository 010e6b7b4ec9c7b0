/*
 * Wraps another media source factory so that each item is first resolved by the media item source
 * and only then built into a playable source. Preparing a created source starts a load on the IO
 * dispatcher and posts the result back to the preparing thread, which either builds and prepares
 * the child or stores the error. The child's timelines become this source's own, and periods are
 * delegated to it.
 */
package com.garbeno.abssstations.media.source

import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.CompositeMediaSource
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import com.garbeno.abssstations.media.MediaItemSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * Loads every item through the media item source (geoblock check, live stream token) before
 * the wrapped factory builds the source that plays it. A failed load, such as a
 * BlockReasonException, reaches the player as its error.
 */
class StreamLinkMediaSourceFactory(
    private val mediaItemSource: MediaItemSource,
    private val mediaSourceFactory: MediaSource.Factory
) : MediaSource.Factory {

    /**
     * Settings go to the wrapped factory, which builds the child sources, and this wrapper is
     * returned so chained calls keep configuring it.
     */
    override fun setDrmSessionManagerProvider(drmSessionManagerProvider: DrmSessionManagerProvider): MediaSource.Factory {
        mediaSourceFactory.setDrmSessionManagerProvider(drmSessionManagerProvider)
        return this
    }

    override fun setLoadErrorHandlingPolicy(loadErrorHandlingPolicy: LoadErrorHandlingPolicy): MediaSource.Factory {
        mediaSourceFactory.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        return this
    }

    override fun getSupportedTypes(): IntArray = mediaSourceFactory.supportedTypes

    override fun createMediaSource(mediaItem: MediaItem): MediaSource = StreamLinkMediaSource(mediaItem)

    private inner class StreamLinkMediaSource(private val mediaItem: MediaItem) : CompositeMediaSource<Unit>() {
        private var loadJob: Job? = null
        private var loadedSource: MediaSource? = null
        private var loadError: Throwable? = null

        override fun getMediaItem(): MediaItem = mediaItem

        override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {
            super.prepareSourceInternal(mediaTransferListener)
            // The load suspends off the playback thread; its result is handed back to it.
            val playbackHandler = Util.createHandlerForCurrentLooper()
            // The posted block runs on this same looper, so it cannot run before loadJob is
            // assigned here, even if the load finishes first.
            loadJob = CoroutineScope(Dispatchers.IO).launch {
                val job = coroutineContext.job
                // runCatching turns any failure, including the cancellation of a released load,
                // into a result instead of letting it escape the coroutine.
                val loaded = runCatching { mediaItemSource.loadMediaItem(mediaItem) }
                playbackHandler.post {
                    // Released (or prepared again) meanwhile: this load is stale.
                    if (loadJob !== job) return@post
                    loaded.onSuccess {
                        loadedSource = mediaSourceFactory.createMediaSource(it)
                        prepareChildSource(Unit, loadedSource!!)
                    }.onFailure { loadError = it }
                }
            }
        }

        override fun maybeThrowSourceInfoRefreshError() {
            // Rethrown on every poll until release resets loadError; with no error, super checks
            // the children.
            loadError?.let { throw it }
            super.maybeThrowSourceInfoRefreshError()
        }

        override fun onChildSourceInfoRefreshed(childSourceId: Unit, mediaSource: MediaSource, newTimeline: Timeline) {
            refreshSourceInfo(newTimeline)
        }

        override fun createPeriod(id: MediaSource.MediaPeriodId, allocator: Allocator, startPositionUs: Long): MediaPeriod =
            loadedSource!!.createPeriod(id, allocator, startPositionUs)

        override fun releasePeriod(mediaPeriod: MediaPeriod) {
            loadedSource!!.releasePeriod(mediaPeriod)
        }

        override fun releaseSourceInternal() {
            // Nulling loadJob makes any result already posted fail the identity check; clearing
            // the other fields lets a later prepare start fresh.
            loadJob?.cancel()
            loadJob = null
            loadedSource = null
            loadError = null
            super.releaseSourceInternal()
        }
    }
}
