package com.garbeno.abssstations.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import com.garbeno.abssstations.R
import com.garbeno.abssstations.navigation.launchMain
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.abssstations.ui.video.VideoActivity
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
        main.supportFragmentManager.beginTransaction().replace(R.id.frame_container, fragment).commitNow()
        return main
    }

    private fun requested(path: String) = Device.backend.streamRequests.any { it.path() == path }

    @Test
    fun homeSinglePlayButtonPlaysTheRadioAudio() {
        val fragment = HomeSingleFragment.newInstance()
        show(fragment)
        fragment.requireView().findViewById<View>(R.id.btnPlay)!!.performClick()
        Device.waitUntil { requested("streams/radio3-main.mp3") }
    }

    @Test
    fun homeVideoPlaysTheDefaultVideoAndOpensItFullScreen() {
        val fragment = HomeVideoFragment.newInstance()
        val main = show(fragment)
        Device.waitUntil { requested("streams/radio3-video.mp4") }

        fragment.requireView().findViewById<View>(R.id.clickToFullScreen)!!.performClick()

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, intent.component!!.className)
        assertEquals(3L, intent.getLongExtra(VideoActivity.ARG_RADIO_ID, 0))
        assertEquals(33L, intent.getLongExtra(VideoActivity.ARG_STREAM_ID, 0))
    }

    @Test
    fun recordFmRegionButtonMakesItsRadioCurrentAndPlaysIt() {
        val fragment = RecordFMHomeFragment.newInstance()
        val main = show(fragment)
        fragment.requireView().findViewById<View>(R.id.btnAlgarve)!!.performClick()
        Device.waitUntil { main.viewModel.currentRadio.value?.id == 68L && requested("streams/radio68-main.mp3") }
    }
}
