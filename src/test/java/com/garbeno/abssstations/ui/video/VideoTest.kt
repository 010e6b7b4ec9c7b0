/*
 * Robolectric tests of the video screen. A helper follows an internal play/video link from the
 * main screen and builds VideoActivity from the intent that main started for a result. The tests
 * check that the stream is requested and that landscape hides the system bars while portrait shows
 * them. They also check that back returns RESULT_OK and sends main to its first tab, that leaving
 * during playback enters picture-in-picture, and that opening a video from the video screen starts
 * exactly one activity.
 */
package com.garbeno.abssstations.ui.video

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.WindowInsets
import androidx.media3.common.Player
import com.garbeno.abssstations.R
import com.garbeno.abssstations.navigation.ActionHandler
import com.garbeno.abssstations.ui.home.HomeFragment
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.stubs.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /**
     * Device.backend is read before launching, and the main screen is launched once per test, on
     * first use.
     */
    private val main by lazy { Device.backend; Device.launch() as MainActivity }

    /** Follows the home page's video link: MainActivity starts VideoActivity for a result. */
    private fun openVideo(): ActivityController<VideoActivity> {
        ActionHandler.handleInternalLinkAction(Uri.parse("abss://play/video?radioId=3&streamId=33"), main)
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(VideoActivity::class.java, shadowOf(main).nextStartedActivityForResult.intent).setup()
    }

    /**
     * Applies a copy of the current configuration with only the orientation changed.
     */
    private fun rotate(video: ActivityController<VideoActivity>, orientation: Int) =
        video.configurationChange(Configuration(video.get().resources.configuration).apply { this.orientation = orientation })

    private val bars = WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
    /**
     * Keeps only the status and navigation bits of the types the window asks to show; 0 means both
     * bars are hidden.
     */
    private fun shownBars(video: Activity) = video.window.insetsController!!.requestedVisibleTypes and bars

    @Test
    fun aVideoLinkOpensMainVideoFragmentWhichRequestsTheStream() {
        // Counted before opening because the request log is shared; the wait then needs one more
        // request than this count.
        val served = Device.backend.streamRequests.count { it.path == "streams/radio3-video.mp4" }
        val video = openVideo().get()
        assertTrue(video.supportFragmentManager.findFragmentById(R.id.frame_container) is MainVideoFragment)
        Device.waitUntil { Device.backend.streamRequests.count { it.path == "streams/radio3-video.mp4" } > served }
    }

    @Test
    fun landscapeHidesTheSystemBarsAndPortraitShowsThem() {
        val video = openVideo()
        rotate(video, Configuration.ORIENTATION_LANDSCAPE)
        assertEquals(0, shownBars(video.get()))
        rotate(video, Configuration.ORIENTATION_PORTRAIT)
        assertEquals(bars, shownBars(video.get()))
    }

    @Test
    fun backFinishesWithOkAndMainReopensTabZero() {
        // Leaving the home tab first lets the test see main go back to HomeFragment.
        main.findViewById<View>(R.id.btnFive)!!.performClick()
        Device.waitUntil { main.supportFragmentManager.findFragmentById(R.id.frame_container) !is HomeFragment }
        val video = openVideo().get()
        video.onBackPressed()
        assertTrue(video.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(video).resultCode)
        // Hands the video's result to main as if the system had delivered it.
        shadowOf(main).receiveResult(video.intent, shadowOf(video).resultCode, null)
        Device.waitUntil { main.supportFragmentManager.findFragmentById(R.id.frame_container) is HomeFragment }
        // Tab one is selected together with the home fragment.
        assertTrue(main.findViewById<View>(R.id.btnOne)!!.isSelected)
    }

    @Test
    fun leavingWhileItPlaysEntersPictureInPicture() {
        val video = openVideo()
        // The stand-in's clip is short: once it has ended, the play control plays it again, and
        // the user leaves while it plays.
        Device.waitUntil { video.get().mpController.player?.playbackState == Player.STATE_ENDED }
        video.get().mpController.player!!.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Leaving at the moment playback starts tests the playing case rather than the
                // ended one.
                if (isPlaying) video.userLeaving()
            }
        })
        video.get().findViewById<View>(R.id.play)!!.performClick()
        Device.waitUntil { video.get().isInPictureInPictureMode }
        // The host sends no mode change: hand it on as Android does, and the controls go.
        video.get().onPictureInPictureModeChanged(true, video.get().resources.configuration)
        Device.waitUntil { true }
        // The back control is one of the controls that go away in picture-in-picture mode.
        assertEquals(View.GONE, video.get().findViewById<View>(R.id.back)!!.visibility)
    }

    @Test
    fun aVideoOpenedFromTheVideoScreenStartsOneScreen() {
        val video = openVideo().get()
        val url = "${Device.backend.baseUrl}streams/radio3-video.mp4"
        // Clears earlier starts, so the next two reads see only what openVideo starts.
        shadowOf(video).clearNextStartedActivities()
        video.actionHandler.openVideo(url)
        assertEquals(url, shadowOf(video).nextStartedActivity.getStringExtra(VideoActivity.ARG_URL))
        // The second read finds nothing, so exactly one activity was started.
        assertNull(shadowOf(video).nextStartedActivity)
    }
}
