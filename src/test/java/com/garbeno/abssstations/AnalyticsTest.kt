/*
 * Robolectric tests that check what the app's trackers send once analytics are turned on, and that
 * they send nothing before that. Each test boots Device and empties the analytics calls that
 * Device.backend records. It then sets up a test WorkManager from the application's own
 * configuration, because the video tracker's calls go out through workers. The video tests play
 * and pause one video link, then read the method, path and body of each recorded call. The screen
 * test counts FA log lines captured by ShadowLog.
 */
package com.garbeno.abssstations

import android.util.Log
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import com.garbeno.domain.model.StreamingLink
import com.garbeno.stubs.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {
    /**
     * A getter, so every use fetches the application that Robolectric made for the current test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<ARApplication>()
    /**
     * The URL is built on the backend's base URL, so the watched call's contentId can be matched
     * against video.url.
     */
    private val video get() = StreamingLink(33, Device.backend.baseUrl + "streams/radio3-video.mp4", StreamingLink.Type.video,
        StreamingLink.Format.mp4, true, "TV", 3, null)

    @Before
    fun setUp() {
        Device.boot()
        // Recorded calls are emptied here, so the counts and the empty-list check below see only
        // this test's calls.
        Device.backend.analytics.clear()
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
    }

    private fun playThenPause() {
        app.videoTracker.setStream(video)
        app.videoTracker.play()
        app.videoTracker.pause()
    }

    @Test
    fun videoAnalyticsOnRegistersWatchingThroughTheWorkers() {
        // The second argument turns video analytics on; without this call the tracker sends
        // nothing, as the next test relies on.
        app.tracker.init("install-id", true)
        // Taken in seconds, the unit of the startTimestamp read below.
        val start = System.currentTimeMillis() / 1000
        playThenPause()
        // Three calls are expected: a POST and a DELETE of currently_watching, and a POST of
        // watched.
        Device.waitUntil { Device.backend.analytics.size == 3 }

        // Keyed by method and path, so two calls with the same pair would leave only the last one
        // in the map.
        val calls = Device.backend.analytics.associateBy { it.method + " " + it.path }
        val watching = calls.getValue("POST apps/9/analytics/currently_watching").body
        assertTrue(watching, watching.contains("\"id\":\"install-id\"") && watching.contains("\"streamId\":\"33\""))
        assertTrue(calls.containsKey("DELETE apps/9/analytics/currently_watching/install-id"))
        val watched = calls.getValue("POST apps/9/analytics/watched").body
        assertTrue(watched, watched.contains("\"contentId\":\"${video.url}\"") && watched.contains("\"source\":\"app\""))
        val startTimestamp = Regex("\"startTimestamp\":(\\d+)").find(watched)!!.groupValues[1].toLong()
        // The timestamp must fall within five seconds after the test's start, for example 1000 to
        // 1005 if start is 1000.
        assertTrue(startTimestamp in start..start + 5)
    }

    @Test
    fun videoAnalyticsOffSendsNothing() {
        // The tracker is never initialised here, so video analytics stay off.
        playThenPause()
        val end = System.currentTimeMillis() + 1500
        // Waits 1.5 s of wall time, giving workers the chance to send a call before the empty
        // check.
        Device.waitUntil { System.currentTimeMillis() > end }
        assertEquals(emptyList<Any>(), Device.backend.analytics)
    }

    @Test
    fun logScreenReachesFirebaseOnlyWhenEventAnalyticsIsOn() {
        // ShadowLog keeps a tag's verbose lines only once that tag is made loggable.
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        fun screenViewsLogged() = ShadowLog.getLogsForTag("FA").count { it.msg.contains("screen view") }
        app.tracker.logScreen("Home", "HomeFragment")
        // Before init, logScreen must not produce a screen view line.
        assertEquals(0, screenViewsLogged())
        // The third argument turns event analytics on, while the second leaves video analytics
        // off.
        app.tracker.init("install-id", false, true)
        app.tracker.logScreen("Home", "HomeFragment")
        Device.waitUntil { screenViewsLogged() == 1 }
    }
}
