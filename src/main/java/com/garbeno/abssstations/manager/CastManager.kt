/*
 * Connects the Cast framework to a lifecycle owner. It takes the shared CastContext and any
 * current session at construction, adds its listeners on each resume and removes them on each
 * pause. A started or resumed session is stored and passed to the OnCastSessionManagerListener. An
 * ended session, or a start or resume that fails, passes only a disconnect. Destroy drops the
 * listeners, and buildMediaInfo turns a radio and a stream URL into live media for a receiver.
 */
package com.garbeno.abssstations.manager

import android.content.Context
import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garbeno.domain.LogHelper
import com.garbeno.domain.model.Radio
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.images.WebImage
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * With a null context no CastContext exists, so the cast calls below do nothing and the state
 * reads as no devices.
 */
class CastManager(context: Context?) : DefaultLifecycleObserver {

    interface OnCastSessionManagerListener {
        fun onApplicationConnected(castSession: CastSession?)
        fun onApplicationDisconnected()
    }

    /**
     * Public so the owner can assign it; connect adds it only on the next resume, so it must be
     * set before then.
     */
    var stateListener: CastStateListener? = null
    private var sessionManagerListener: SessionManagerListener<CastSession>? = null
    private var castSessionManagerListener: OnCastSessionManagerListener? = null
    private var castContext: CastContext? = null
    /**
     * Starts as the session active at construction and is replaced on each start or resume; a
     * disconnect leaves it in place.
     */
    private var castSession: CastSession? = null

    init {
        context?.let {
            castContext = CastContext.getSharedInstance(it)
            castSession = castContext?.sessionManager?.currentCastSession
        }

        // Started and resumed count as connected; ended, start-failed and resume-failed count as
        // disconnected; the transitional and suspended callbacks do nothing.
        sessionManagerListener = object : SessionManagerListener<CastSession> {
            override fun onSessionEnded(session: CastSession, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
                onApplicationConnected(session)
            }

            override fun onSessionResumeFailed(session: CastSession, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionStarted(session: CastSession, sessionId: String) {
                onApplicationConnected(session)
            }

            override fun onSessionStartFailed(session: CastSession, error: Int) {
                onApplicationDisconnected()
            }

            override fun onSessionEnding(session: CastSession) {
            }

            override fun onSessionResuming(session: CastSession, sessionId: String) {
            }

            override fun onSessionStarting(session: CastSession) {
            }

            override fun onSessionSuspended(session: CastSession, reason: Int) {
            }
        }
    }

    fun getCastContext(): CastContext? {
        return castContext
    }

    fun getCastSession(): CastSession? {
        return castSession
    }

    fun getCastState(): Int {
        // Falls back to NO_DEVICES_AVAILABLE when no CastContext was created.
        return castContext?.castState ?: CastState.NO_DEVICES_AVAILABLE
    }

    /**
     * The stored session stays after a disconnect, so the session's own isConnected flag decides;
     * a null session gives false.
     */
    val isCastConnected: Boolean
        get() = castSession != null && castSession?.isConnected ?: false

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        connect()
    }

    /**
     * Undoes the additions made in connect, so listeners are attached only between resume and
     * pause; each removal has its own try, so one failure does not skip the other.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        try {
            stateListener?.let { l ->
                castContext?.removeCastStateListener(l)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        try {
            sessionManagerListener?.let { l ->
                castContext?.sessionManager?.removeSessionManagerListener(l, CastSession::class.java)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        LogHelper.d("MyActivityLifecycle", "CastManager disconnect")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        release()
    }

    private fun connect() {
        try {
            stateListener?.let { l ->
                castContext?.addCastStateListener(l)
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        try {
            sessionManagerListener?.let { l ->
                castContext?.sessionManager?.addSessionManagerListener(
                    l,
                    CastSession::class.java
                )
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        LogHelper.d("MyActivityLifecycle", "CastManager connect")
    }

    /**
     * Nulling the listeners makes later connect and pause calls skip them; the pause that comes
     * before destroy has already removed them from the framework.
     */
    private fun release() {
        stateListener = null
        sessionManagerListener = null
        castSessionManagerListener = null
        LogHelper.d("MyActivityLifecycle", "CastManager release")
    }

    fun getCastSessionManagerListener(): OnCastSessionManagerListener? {
        return castSessionManagerListener
    }

    fun setCastSessionManagerListener(castSessionManagerListener: OnCastSessionManagerListener?) {
        this.castSessionManagerListener = castSessionManagerListener
    }

    /**
     * The session is stored before the listener is called, so the listener can read it back
     * through getCastSession.
     */
    private fun onApplicationConnected(castSession: CastSession?) {
        this.castSession = castSession
        castSessionManagerListener?.onApplicationConnected(castSession)
    }

    private fun onApplicationDisconnected() {
        castSessionManagerListener?.onApplicationDisconnected()
    }

    /**
     * Example: a null or empty lastStreamingUrl gives null, while a non-empty URL becomes the
     * content id of a live-stream MediaInfo titled with the radio name.
     */
    fun buildMediaInfo(radio: Radio, lastStreamingUrl: String?): MediaInfo? {
        val movieMetadata = MediaMetadata()
        movieMetadata.putString(MediaMetadata.KEY_TITLE, radio.name)
        // Every radio gets the same fixed subtitle.
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, "LIVE")
        // If the thumbnail image cannot be built the exception is ignored and the metadata goes on
        // without it; the portrait image is added after it in the same way.
        try {
            val imgUrlThumb = Uri.parse(radio.getThumbnailUrl())
            movieMetadata.addImage(WebImage(imgUrlThumb))
        } catch (e: java.lang.Exception) {
        }
        try {
            val imgUrlPortrait = Uri.parse(radio.getPortraitImageUrl())
            movieMetadata.addImage(WebImage(imgUrlPortrait))
        } catch (e: java.lang.Exception) {
        }

        return if (!lastStreamingUrl.isNullOrEmpty()) {
            MediaInfo.Builder(lastStreamingUrl)
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setMetadata(movieMetadata)
                .build()
        } else {
            null
        }
    }
}
