/*
 * Robolectric tests of the other home screens (single play button, video, region buttons) and of
 * their bindings. Each screen is placed in MainActivity's frame_container with commitNow after a
 * normal launch. Play actions are then checked through the stream requests the backend records.
 * Those requests are cleared before each test, and in one test midway, so a check sees only
 * requests that follow.
 */
package com.garbeno.abssstations.ui.home

import android.graphics.drawable.ColorDrawable
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.garbeno.abssstations.BR
import com.garbeno.abssstations.R
import com.garbeno.abssstations.navigation.launchMain
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.utils.DownloadableImage
import com.garbeno.stubs.Device
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OtherHomeScreensTest {

    @Before
    fun clearRequests() = Device.backend.streamRequests.clear()

    /** Shows the home screen in MainActivity's frame_container, as getHomeFragment() would. */
    private fun show(fragment: Fragment): MainActivity {
        val main = launchMain()
        // commitNow runs the replace at once, so the fragment's view exists when show returns.
        main.supportFragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commitNow()
        return main
    }

    private fun requested(path: String) = Device.backend.streamRequests.any { it.path() == path }

    @Test
    fun homeSinglePlayButtonPlaysTheRadioAudio() {
        val fragment = HomeSingleFragment.newInstance()
        show(fragment)
        // Inflates the play button too, so the test finds the view by id.
        fragment.requireView().findViewById<View>(R.id.btnPlay)!!.performClick()
        Device.waitUntil { requested("streams/radio3-main.mp3") }
    }

    @Test
    fun homeVideoPlaysTheDefaultVideoAndOpensItFullScreen() {
        val fragment = HomeVideoFragment.newInstance()
        val main = show(fragment)
        // The video screen starts its default video without any tap.
        Device.waitUntil { requested("streams/radio3-video.mp4") }

        fragment.requireView().findViewById<View>(R.id.clickToFullScreen)!!.performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        // The full-screen intent must carry both radio 3 and stream 33.
        assertEquals(3L, intent.getLongExtra(VideoActivity.ARG_RADIO_ID, 0))
        assertEquals(33L, intent.getLongExtra(VideoActivity.ARG_STREAM_ID, 0))
    }

    @Test
    fun homeVideoStartButtonPlaysOnceItsViewIsMadeAgain() {
        val fragment = HomeVideoFragment.newInstance()
        val main = show(fragment)
        main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Detaching then attaching destroys the fragment's view and makes it again.
        main.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // Waits for the first play to reach ENDED, then clears requests so that only the play
        // button's request is seen.
        Device.waitUntil { requested("streams/radio3-video.mp4") && main.mpController.player?.playbackState == Player.STATE_ENDED }
        Device.backend.streamRequests.clear()

        fragment.requireView().findViewById<View>(R.id.play)!!.performClick()

        Device.waitUntil { requested("streams/radio3-video.mp4") }
    }

    @Test
    fun bindingsRunBeforeTheirColoursAreSetLeaveTheBackgroundsClear() {
        // Themed like the app, so the layouts resolve their theme attributes.
        val inflater = LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme))
        for (layout in listOf(R.layout.activity_main, R.layout.home_single_fragment, R.layout.home_video_fragment)) {
            // Inflated with no parent and no activity, so only the image variable set below is
            // bound.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            binding.setVariable(BR.image, DownloadableImage(null, R.drawable.image_radio))
            binding.executePendingBindings()
            // Colour 0 is fully transparent: with no colour variable set, each binding leaves the
            // background clear.
            assertEquals(0, (binding.root.background as ColorDrawable).color)
        }
    }

    @Test
    fun recordFmRegionButtonMakesItsRadioCurrentAndPlaysIt() {
        val fragment = RecordFMHomeFragment.newInstance()
        val main = show(fragment)
        fragment.requireView().findViewById<View>(R.id.btnAlgarve)!!.performClick()
        // Both must hold: radio 68 is current and its main stream was requested.
        Device.waitUntil { main.viewModel.currentRadio.value?.id == 68L && requested("streams/radio68-main.mp3") }
    }
}
