/*
 * Hosts one video fragment in the frame container, chosen from the launch extras, and forwards
 * picture-in-picture and orientation events to the first video fragment it finds. The companion
 * start helpers stop the caller's media controller when the caller is a BaseActivity, then launch
 * this screen for a result. On back press the screen returns RESULT_OK to its launcher.
 */
package com.garbeno.abssstations.ui.video

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.WindowManager
import androidx.media3.common.PlaybackException
import com.garbeno.abssstations.PicInPicListener
import com.garbeno.abssstations.PicInPicManager
import com.garbeno.abssstations.R
import com.garbeno.abssstations.extensions.findFirstVideoFragment
import com.garbeno.abssstations.media.PlaybackState
import com.garbeno.abssstations.navigation.ARNavigationAdapter
import com.garbeno.abssstations.ui.BaseActivity
import com.garbeno.abssstations.utils.DialogUtils

class VideoActivity : BaseActivity(), PicInPicListener {

    /**
     * The manager is built with this activity, and minimize and enteringPictureInPicture are the
     * only calls made on it here.
     */
    private val picInPicManager = PicInPicManager<VideoActivity>(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)

        // Missing long extras read as 0, so "absent" and "not positive" are the same case. The
        // branches are checked in order. With radioId=5 and streamId=0, the second branch opens
        // the radio alone.
        if (intent != null) {
            val url: String? = intent.getStringExtra(ARG_URL)
            val radioId = intent.getLongExtra(ARG_RADIO_ID, 0)
            val streamId = intent.getLongExtra(ARG_STREAM_ID, 0)
            when {
                // Both ids must be positive to open a specific stream of a radio. A stream id
                // without a radio id falls through to the URL and state checks.
                radioId > 0 && streamId > 0 -> {
                    val fragmentManager = supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.frame_container,
                        MainVideoFragment.newInstance(radioId, streamId)
                    )
                    transaction.commit()
                }

                radioId > 0 -> {
                    val fragmentManager = supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.frame_container,
                        MainVideoFragment.newInstance(radioId)
                    )
                    transaction.commit()
                }

                // A URL is used only when no positive radio id was passed.
                url != null -> {
                    val fragmentManager = supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.frame_container,
                        MainVideoFragment.newInstance(url)
                    )
                    transaction.commit()
                }
                else -> {
                    // fall back to the radio currently held in the app state
                    stateManager.state.value.radio?.let { radio ->
                        radio.getStreamingLink()?.let { streamingLink ->
                            val fragmentManager = supportFragmentManager
                            val transaction = fragmentManager.beginTransaction()
                            transaction.replace(
                                R.id.frame_container,
                                MainVideoFragment.newInstance(radio.id, streamingLink.id)
                            )
                            transaction.commit()
                        }
                    }
                }
            }
        }
    }

    override fun enterPicInPicMode() {
        picInPicManager.minimize()
    }

    override val navAdapter: ARNavigationAdapter? = null

    public override fun initNavigation() {
        // do nothing here
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        picInPicManager.enteringPictureInPicture(isInPictureInPictureMode)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Picture-in-picture starts on leave only while the fragment reports playback. Leaving
        // while paused just backgrounds the activity.
        findFirstVideoFragment()?.let { videoFragment ->
            if (videoFragment.isPlaying()) {
                picInPicManager.minimize()
            }
        }
    }

    override fun prepareForLandscape() {
        super.prepareForLandscape()
        findFirstVideoFragment()?.prepareForLandscape()
    }

    override fun prepareForPortrait() {
        super.prepareForPortrait()
        findFirstVideoFragment()?.prepareForPortrait()
    }

    override fun onBlocked(error: PlaybackException) {
        // do nothing with blocked item
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Set before super, which finishes the activity when no callback takes the press.
        setResult(RESULT_OK)
        // This is only reached when super.onBackPressed returns instead of finishing first.
        super.onBackPressed()

        finishWithResult()
    }

    override fun onPlaybackError(error: PlaybackException) {
        // The empty title and null listener give a dialog whose OK button, or a cancel, only
        // dismisses it. Playback state is left as it is.
        DialogUtils.presentSimpleAlertDialog(
            context = this,
            title = "",
            message = getString(R.string.something_went_wrong_string),
            action = getString(android.R.string.ok),
            cancelable = true,
            actionListener = null
        )
    }

    override fun onPlaybackStateChanged(playbackState: PlaybackState) {
        // do nothing
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears any keep-screen-on flag left on the window by playback, so it cannot outlive this
        // screen's window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    companion object {

        const val REQUEST_CODE = 234

        const val ARG_URL = "video_url"
        const val ARG_RADIO_ID = "radio_id"
        const val ARG_STREAM_ID = "stream_id"

        @JvmStatic
        fun start(activity: Activity, url: String? = null) {
            if (activity is BaseActivity)
                activity.mpController.stop()
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra(ARG_URL, url)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }

        @JvmStatic
        fun start(activity: Activity, radioId: Long, streamId: Long? = null) {
            if (activity is BaseActivity)
                activity.mpController.stop()
            val intent = Intent(activity, VideoActivity::class.java)
            intent.putExtra(ARG_RADIO_ID, radioId)
            intent.putExtra(ARG_STREAM_ID, streamId)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
