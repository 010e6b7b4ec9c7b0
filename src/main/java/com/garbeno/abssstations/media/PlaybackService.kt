/*
 * Runs a service that owns one ExoPlayer and one MediaSession over it, both built in onCreate and
 * released in onDestroy. Every controller receives the same session. Media sources are created
 * through StreamLinkMediaSourceFactory, which gets the injected StreamLinkMediaItemSource and a
 * default factory over plain HTTP. Items added by controllers have their playable URI copied from
 * request metadata before the player sees them. Tapping the session opens the app's initial
 * activity.
 */
package com.garbeno.abssstations.media

import android.app.PendingIntent
import android.content.Intent

import androidx.core.app.PendingIntentCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.session.MediaSession

import com.garbeno.abssstations.Config
import com.garbeno.abssstations.media.source.StreamLinkMediaSourceFactory
import com.garbeno.domain.LogHelper
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class PlaybackService : Hilt_PlaybackService(), MediaSession.Callback {

    /**
     * Assigned in onCreate; onGetSession and onDestroy rely on onCreate having run first.
     */
    private lateinit var mediaSession: MediaSession
    private var player: Player? = null

    /**
     * This is read in onCreate after super.onCreate(), which is where Hilt injects fields.
     * Building the player before that call would read an uninitialized lateinit.
     */
    @Inject
    lateinit var streamLinkMediaItemSource: StreamLinkMediaItemSource

    private val REQUEST_CODE = 101

    override fun onCreate() {
        super.onCreate()
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .setUsage(C.USAGE_MEDIA)
            .build()
        val exoPlayer: Player = ExoPlayer.Builder(this)
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .setTrackSelector(DefaultTrackSelector(applicationContext))
            .setMediaSourceFactory(
                StreamLinkMediaSourceFactory(
                    streamLinkMediaItemSource,
                    DefaultMediaSourceFactory(DefaultHttpDataSource.Factory())
                )
            ).build()

        mediaSession = MediaSession.Builder(this, exoPlayer)
            .setCallback(this)
            .setSessionActivity(pendingIntent)
            .build()
        this.player = exoPlayer
    }

    /**
     * Each read builds the PendingIntent again. FLAG_UPDATE_CURRENT updates any existing one with
     * the same request code, the false argument makes it immutable, and checkNotNull throws if
     * none is returned.
     */
    private val pendingIntent: PendingIntent
        get() {
            val sessionActivityPendingIntent = PendingIntentCompat.getActivity(
                this, REQUEST_CODE,
                Intent(this, Config.getInitActivityClass()), PendingIntent.FLAG_UPDATE_CURRENT, false
            )
            return checkNotNull(sessionActivityPendingIntent)
        }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession {
        return mediaSession
    }

    override fun onAddMediaItems(
        mediaSession: MediaSession,
        controller: MediaSession.ControllerInfo,
        mediaItems: List<MediaItem>
    ): ListenableFuture<List<MediaItem>> {
        // Items from controllers carry their address in requestMetadata.mediaUri, so it is copied
        // into the item's own URI, which the player resolves through the media source factory.
        val updatedMediaItems = mediaItems.map { it.buildUpon().setUri(it.requestMetadata.mediaUri).build() }
        LogHelper.i("PService", "addMediaItems: ${updatedMediaItems.map { it.mediaId }}")
        return Futures.immediateFuture(updatedMediaItems)
    }

    override fun onDestroy() {
        LogHelper.i("PService", "PlaybackService onDestroy")
        // The player is released before the session that wraps it, and then the service's own
        // teardown runs.
        mediaSession.player.release()
        mediaSession.release()
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        LogHelper.i("PService", "onTaskRemoved")
        // Swiping the app's task away stops the service even if playback is running.
        stopSelf()
    }

}
