/*
 * Robolectric tests of audio playback from MainActivity's top bar: the play button's drawable,
 * stream requests seen by the backend, and alerts when the device is offline or a load takes too
 * long. main launches on first use, so each test works with one activity that has the served
 * radio. Stream requests are filtered by path, so a test can tell which link was fetched. Blocked
 * primary links and links that take a token are tested by making other radios current.
 */
package com.garbeno.abssstations.media

import android.net.ConnectivityManager
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.media3.common.Player
import com.garbeno.abssstations.R
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.abssstations.view.TopBarLabelsView
import com.garbeno.stubs.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /**
     * Lazy, so the backend is created and the activity launched only when a test first reads main.
     */
    private val main by lazy { Device.backend; Device.launch() as MainActivity }

    // TopBarView inflates its layout twice (from BaseTopBarView's constructor and from its own);
    // a touch reaches the copy on top, the last one.
    private val playButton get() = main.binding.topView.let { it.getChildAt(it.childCount - 1) }.findViewById<ImageButton>(R.id.btnPlay)!!
    /**
     * The resource id the play button's current drawable was made from.
     */
    private val shown get() = shadowOf(playButton.drawable).createdFromResId
    private fun requests(stream: String) = Device.backend.streamRequests.filter { it.path == "streams/$stream" }
    /**
     * Null when no dialog has been shown yet or it has no message view.
     */
    private fun alert() = ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Makes a radio the current one, as a tap on its station does, and taps play. */
    private fun play(radioId: Long, name: String) {
        main.viewModel.setCurrentRadio(radioId)
        Device.waitUntil { name in Device.texts(main.binding.topView) }
        playButton.performClick()
    }

    @Test
    fun playServesTheDefaultAudioAndTheTopBarLeavesIdle() {
        // Taken before the click, because the launch may already have requested this stream.
        val served = requests("radio3-main.mp3").size
        playButton.performClick()
        // Checked right after the click, before the looper runs, when the button shows the loading
        // selector.
        assertEquals(R.drawable.selector_loadingbutton, shown)
        Device.waitUntil { requests("radio3-main.mp3").size > served }
    }

    @Test
    fun stopReturnsToIdle() {
        playButton.performClick()
        // A second click on the same button stops the playback started by the first.
        playButton.performClick()
        Device.waitUntil { true }
        assertEquals(R.drawable.selector_playbutton, shown)
        assertEquals(Player.STATE_IDLE, main.mpController.player!!.playbackState)
    }

    @Test
    fun leavingTheAppAndComingBackKeepsTheStream() {
        // A shell whose lifecycle the test drives, as leaving the app and coming back does.
        val screen = Robolectric.buildActivity(MainActivity::class.java, main.intent).setup()
        // The new activity must have a current radio and a player before its button is used.
        Device.waitUntil { screen.get().viewModel.currentRadio.value != null && screen.get().mpController.player != null }
        screen.get().onPlayButtonClicked(false)
        // Read before the pause, so the stream after resume can be compared with it.
        val stream = screen.get().mpController.currentStream
        screen.pause().stop()
        screen.start().resume()
        Device.waitUntil { screen.get().mpController.player != null }
        // The stream kept across the lifecycle has 31 as its primary link's id.
        assertEquals(31L, stream?.primary?.id)
        assertEquals(stream, screen.get().mpController.currentStream)
    }

    @Test
    fun aTopBarTakenOffTheScreenStopsItsMeter() {
        // Added to the root so it is attached, since detaching it is what the loop checks.
        val labels = TopBarLabelsView(main).also { (main.binding.root as ViewGroup).addView(it) }
        for (bar in listOf(main.binding.topView, labels)) {
            bar.setPlaybackState(PlaybackState.PLAYING)
            // Lets the posted meter callback reach the handler queue before the check.
            shadowOf(Looper.getMainLooper()).idle()
            val meter = ReflectionHelpers.getField<Handler>(bar, "vuHandler")
            val loop = ReflectionHelpers.getField<Runnable>(bar, "runnable")
            // vuHandler and runnable are read by reflection: the meter runs while PLAYING and
            // while the bar is attached.
            assertTrue(meter.hasCallbacks(loop))
            (bar.parent as ViewGroup).removeView(bar)
            assertFalse(meter.hasCallbacks(loop))
        }
    }

    @Test
    fun offlineShowsTheCheckInternetAlertAndPlaysNothing() {
        // No active network makes the app treat the device as offline.
        shadowOf(main.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        playButton.performClick()
        assertEquals(main.languageManager.checkInternetString, alert())
        // No media item may be set when the offline alert is shown.
        assertNull(main.mpController.player!!.currentMediaItem)
    }

    @Test
    fun aLoadLongerThanTheTimeoutShowsTheErrorAlert() {
        playButton.performClick()
        // Ten seconds pass before the main looper runs again: the load got nowhere meanwhile.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10))
        shadowOf(Looper.getMainLooper()).idle()
        // The timeout path shows the something_went_wrong_string message, not the offline one.
        assertEquals(main.getString(R.string.something_went_wrong_string), alert())
    }

    @Test
    fun aBlockedPrimaryLinkPlaysItsAlternate() {
        play(7, "Rádio Bloqueio (stand-in)")
        Device.waitUntil { requests("radio7-alt.ogg").isNotEmpty() }
        // The primary link of radio 7 must never be requested, only its alternate.
        assertTrue(requests("radio7-main.ogg").isEmpty())
    }

    @Test
    fun aSidLinkIsRequestedWithAToken() {
        play(5, "Example Radio (stand-in)")
        Device.waitUntil { requests("radio5-live.mp3").isNotEmpty() }
        // The query is prefixed with "?" so Uri.parse can read it as a query.
        val query = Uri.parse("?" + requests("radio5-live.mp3").last().query)
        // The token must be the last one the backend issued, and sid must be gone from the
        // request.
        assertEquals(Device.backend.tokens.last(), query.getQueryParameter("token"))
        assertEquals("stand-in-5100", query.getQueryParameter("clientId"))
        assertTrue(query.getQueryParameter("timestamp")!!.isNotEmpty())
        assertNull(query.getQueryParameter("sid"))
    }
}
