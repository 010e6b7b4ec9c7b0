/*
 * Shared activity base that connects to PlaybackService through a Media3 MediaController on every
 * start, hands the connected player to the injected MediaPlaybackController, and tells the first
 * media fragment that playback is ready. On stop it releases the connection, stops playback only
 * if a video stream is playing or loading, and detaches the controller. It also shows or hides the
 * system bars by orientation, both on start and on each configuration change. Subclasses supply
 * the navigation adapter and initNavigation.
 */
package com.garbeno.abssstations.ui

import android.app.PictureInPictureParams
import android.content.ComponentName
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import com.garbeno.abssstations.Config
import com.garbeno.abssstations.extensions.findFirstMediaFragment
import com.garbeno.abssstations.extensions.isInLandscape
import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.manager.LanguageManager
import com.garbeno.abssstations.media.MediaPlaybackController
import com.garbeno.abssstations.media.PlaybackListener
import com.garbeno.abssstations.media.PlaybackService
import com.garbeno.abssstations.navigation.ARNavigationAdapter
import com.garbeno.abssstations.navigation.ActionHandler
import com.garbeno.abssstations.utils.AppConfigDefaults
import com.garbeno.abssstations.utils.OrientationHelper
import com.garbeno.domain.LogHelper
import com.garbeno.domain.analytics.BaseVideoTracker
import com.garbeno.domain.data.DefaultRadiosRepository
import com.garbeno.domain.data.StreamPairManager
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named

@AndroidEntryPoint
abstract class BaseActivity : Hilt_BaseActivity(),
    PlaybackListener {
    /**
     * The super class that handles all the common behaviour.
     * It also implements the [PlaybackListener].
     */

    @Inject
    lateinit var radiosRepository: DefaultRadiosRepository

    @Inject
    lateinit var streamPairManager: StreamPairManager

    @Inject
    lateinit var languageManager: LanguageManager

    @Inject
    @Named("videoTracker")
    lateinit var videoTracker: BaseVideoTracker

    @Inject
    lateinit var stateManager: AppStateManager

    /**
     * Shared with fragments: its player is set only after the asynchronous connection completes,
     * its listener is set to this activity in onStart, and it is detached in onStop.
     */
    @Inject
    lateinit var mpController: MediaPlaybackController

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var orientationHelper: OrientationHelper
        private set

    lateinit var actionHandler: ActionHandler
        private set
    val appConfigs: AppConfigDefaults = AppConfigDefaults

    /**
     * Pending connection to the playback session, built anew on each onStart and released and
     * nulled in onStop, so it is null while the activity is stopped.
     */
    var controllerFuture: ListenableFuture<MediaController>? = null

    private var UI_ANIMATION_DELAY: Long = 0

    /**
     * Read from Config.navType on every access, not cached.
     */
    val layoutResource: Int
        get() = Config.navType.value

    abstract val navAdapter: ARNavigationAdapter?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orientationHelper = OrientationHelper(this)
        actionHandler = ActionHandler(this)
    }

    abstract fun initNavigation()

    open fun prepareForPortrait() {
        showSystemBars()
    }

    open fun prepareForLandscape() {
        hideSystemBars()
    }

    /**
     * Only ORIENTATION_LANDSCAPE hides the bars; portrait, square and undefined orientations all
     * show them.
     */
    fun adjustFullscreen(config: Configuration) {
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            prepareForLandscape()
        } else {
            prepareForPortrait()
        }
    }

    /**
     * With swipe behaviour, a swipe reveals the bars only for a moment; errors are logged, not
     * rethrown, so a failure cannot crash a rotation.
     */
    private fun hideSystemBars() {
        try {
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            // Configure the behavior of the hidden system bars.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        } catch (e: Exception) {
            LogHelper.e(TAG, "Hide system bars error", e)
        }
    }

    private fun showSystemBars() {
        try {
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
            // Configure the behavior of the hidden system bars.
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
        } catch (e: Exception) {
            LogHelper.e(TAG, "Show system bars error", e)
        }
    }

    /**
     * Below API 26 (O) this does nothing; on 26 and above the rect tells the system which screen
     * area to animate from when entering picture-in-picture.
     */
    fun smoothPicInPicTransition(sourceRectHint: Rect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val params = PictureInPictureParams.Builder()
                .setSourceRectHint(sourceRectHint)
                .build()
            setPictureInPictureParams(params)
        }
    }

    /**
     * Reapplies bar visibility when a rotation is handled without recreating the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adjustFullscreen(newConfig)
    }

    override fun onStart() {
        super.onStart()
        val sessionToken =
            SessionToken(this, ComponentName(this, PlaybackService::class.java))
        controllerFuture = MediaController.Builder(this, sessionToken).buildAsync()
        // Runs on whichever thread completes the future; fragments that start before the
        // connection finishes only get the controller through this callback.
        controllerFuture?.addListener(
            {
                mpController.player = controllerFuture?.get()
                val mediaFragment = findFirstMediaFragment()
                mediaFragment?.onMediaPlaybackControllerReady(mpController)
            },
            MoreExecutors.directExecutor()
        )

        // Set before the connection completes, so playback events can reach this activity even
        // before a player is attached.
        mpController.listener = this

        // Reapplied on every start, because the orientation may have changed while the activity
        // was stopped.
        if (isInLandscape())
            prepareForLandscape()
        else
            prepareForPortrait()
    }

    override fun onStop() {
        super.onStop()
        // Releasing disconnects from the session; nulling the field keeps a later onStop from
        // releasing it twice.
        controllerFuture?.let {
            MediaController.releaseFuture(it)
            controllerFuture = null
        }
        // Only video is stopped when the activity leaves the foreground; other streams keep
        // playing in the service.
        if (mpController.isPlayingOrLoading) {
            val link = mpController.currentStreamingLink
            if (link?.isVideo == true)
                mpController.stop()
        }
        mpController.detach()
    }

    companion object {
        private const val TAG = "BaseActivity"
    }
}
