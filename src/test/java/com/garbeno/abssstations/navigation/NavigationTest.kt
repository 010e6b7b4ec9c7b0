/*
 * Robolectric tests of MainActivity's navigation: bottom tabs, the More list's destinations, tabs
 * of other kinds, and links inside the home page's web view. launchMain, shown, tapTab and tapText
 * are shared with other test classes. Started activities are taken from
 * shadowOf(main).nextStartedActivity, which hands each started intent out once. One test swaps the
 * served tabs by starting its own backend with a text transform, and always restores the backend
 * URL after.
 */
package com.garbeno.abssstations.navigation

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.garbeno.abssstations.R
import com.garbeno.abssstations.ui.home.HomeFragment
import com.garbeno.abssstations.ui.info.InfoFragment
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.abssstations.ui.message.MessageFragment
import com.garbeno.abssstations.ui.more.MoreFragment
import com.garbeno.abssstations.ui.stations.StationsFragment
import com.garbeno.abssstations.ui.message.standIn
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.ui.web.WebViewFragment
import com.bumptech.glide.request.Request
import com.garbeno.domain.model.Destination
import com.garbeno.domain.model.MoreItem
import com.garbeno.stubs.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** Starts the app from its launcher and waits for MainActivity to show the served radio. */
internal fun launchMain(): MainActivity {
    // Read only so the backend exists before launch.
    Device.backend
    return (Device.launch() as MainActivity).also { main ->
        Device.waitUntil { "Rádio Exemplo (stand-in)" in Device.texts(main.binding.topView) }
    }
}

/**
 * Null while frame_container holds no fragment.
 */
internal fun MainActivity.shown() = supportFragmentManager.findFragmentById(R.id.frame_container)

internal fun MainActivity.tapTab(tab: Int, expected: Class<*>) {
    // tab picks from btnOne to btnFive, indexed 0 to 4.
    binding.arBottomView.run { listOf(btnOne, btnTwo, btnThree, btnFour, btnFive) }[tab].performClick()
    Device.waitUntil { expected.isInstance(shown()) }
}

/** Scrolls a Compose list to the node with [text] and taps it. */
internal fun ComposeTestRule.tapText(text: String) {
    // Scrolls the list first, since a row off screen may not be composed yet.
    onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
    onNodeWithText(text).performClick()
    waitForIdle()
}

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    /**
     * Empty, because activities are launched through Device, not by the rule; it still lets
     * Compose nodes be found.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun eachTabShowsItsScreen() {
        val main = launchMain()
        val tabs = listOf(StationsFragment::class.java, InfoFragment::class.java, MoreFragment::class.java,
            MessageFragment::class.java, HomeFragment::class.java)
        // Indexes run 1, 2, 3, 4 then 0, so the last tap returns to HomeFragment on btnOne.
        tabs.forEachIndexed { i, type -> main.tapTab((i + 1) % 5, type) }
        assertTrue(main.binding.arBottomView.btnOne.isSelected)
    }

    @Test
    fun moreItemsRunTheirDestinations() {
        val main = launchMain()
        val base = Device.backend.baseUrl
        main.tapTab(3, MoreFragment::class.java)
        fun started(title: String): Intent {
            compose.tapText(title)
            // Every title tapped must start an activity, or this intent is null.
            return shadowOf(main).nextStartedActivity
        }
        started("Vídeo").let {
            assertEquals(VideoActivity::class.java.name, it.component?.className)
            assertEquals("${base}streams/radio3-video.mp4", it.getStringExtra(VideoActivity.ARG_URL))
        }
        started("Ver TV").let { assertEquals(33L, it.getLongExtra(VideoActivity.ARG_STREAM_ID, 0)) }
        // Compared through toUri(0), since Intent has no equals based on content.
        assertEquals(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.radio-backend.example/schedule")).toUri(0),
            started("Programação").toUri(0))
        assertEquals("https://social.example/facebook/radioexemplo", started("Facebook").dataString)
        // Contactos changes the tab instead of starting an activity, and it selects btnThree.
        compose.tapText("Contactos")
        Device.waitUntil { main.shown() is InfoFragment }
        assertTrue(main.binding.arBottomView.btnThree.isSelected)
    }

    @Test
    fun tabsOfOtherKindsOpenAPageAudioOrVideo() {
        // {base} is left as written here and replaced by the backend that serves the text.
        val tabs = """{"id": 302, "title": "Site", "dest_type": "web", "dest_url": "{base}pages/home.html", "order": 1},
            {"id": 303, "title": "Ouvir", "dest_type": "external_web", "dest_url": "audio:31", "order": 2},
            {"id": 304, "title": "TV", "dest_type": "external_web", "dest_url": "abss://play/video?radioId=3&streamId=33", "order": 3},
            {"id": 305, "title": "Vídeo", "dest_type": "video", "dest_url": "{base}streams/radio3-video.mp4", "order": 4}"""
        // Non-greedy and with DOT_MATCHES_ALL, so the regex replaces the served block from tab 302
        // through the first "order": 4 across lines.
        val backend = standIn { it.replace(Regex("""\{"id": 302.*?"order": 4}""", RegexOption.DOT_MATCHES_ALL), tabs) }
        try {
            val main = launchMain()
            val buttons = main.binding.arBottomView.run { listOf(btnOne, btnTwo, btnThree, btnFour, btnFive) }
            main.tapTab(1, WebViewFragment::class.java)
            // The audio:31 destination must make media 31 current.
            buttons[2].performClick()
            Device.waitUntil { main.mpController.getCurrentMediaId() == 31L }
            buttons[3].performClick()
            assertEquals(33L, shadowOf(main).nextStartedActivity.getLongExtra(VideoActivity.ARG_STREAM_ID, 0))
            buttons[4].performClick()
            assertEquals("${backend.baseUrl}streams/radio3-video.mp4", shadowOf(main).nextStartedActivity.getStringExtra(VideoActivity.ARG_URL))
            // Only the web tab stays selected; the audio and video tabs do not take the selection.
            assertTrue(buttons[1].isSelected)
        } finally {
            // Restored before stopping the backend, so later tests reach Device's backend.
            System.setProperty("abss.backend.url", Device.backend.baseUrl)
            backend.stop()
        }
    }

    @Test
    fun aMoreItemForATabTheRadioLacksLeavesTheScreenAsItIs() {
        val main = launchMain()
        main.viewModel.setCurrentRadio(68)
        // Radio 68 is served with a single tab.
        Device.waitUntil { Device.texts(main.binding.arBottomView) == listOf("Início") }
        // The item points to VIEW_2, a tab radio 68 lacks.
        main.viewModel.setMoreItemClicked(MoreItem(6811, "Info", "", Destination.VIEW_2, null, 0, 68))
        // A condition that is true at once: the wait only lets the click's work run.
        Device.waitUntil { true }
        assertTrue(main.shown() is HomeFragment)
    }

    @Test
    fun homeShowsTheRadiosColoursWallpaperAndIframe() {
        val home = launchMain().shown() as HomeFragment
        val web = shadowOf(home.binding.webView)
        val wallpaper = (home.binding.root as ViewGroup).getChildAt(0)
        // Glide keeps the wallpaper's request in a view tag; null until the load starts.
        val image = { wallpaper.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request }
        Device.waitUntil { web.lastLoadedUrl != null && image()?.isComplete == true }
        assertEquals("${Device.backend.baseUrl}pages/home.html", web.lastLoadedUrl)
        assertTrue("images/radio3-wallpaper.png" in image().toString())
        // The root and wallpaper colours must be the exact ARGB values served for radio 3.
        assertEquals(0xFF0B3D91.toInt(), (home.binding.root.background as ColorDrawable).color)
        assertEquals(0xFFF2A900.toInt(), (wallpaper.background as ColorDrawable).color)
    }

    /** Follows a link of the home page's web view, as a tap on it does. */
    private fun MainActivity.followHomeLink(url: String): Boolean {
        val webView = (shown() as HomeFragment).binding.webView
        // A request as a tap makes it: main frame, no redirect, with a gesture.
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the app's client handled the link itself instead of loading it.
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, link)
    }

    @Test
    fun homeLinkPlaysTheVideoStream() {
        val main = launchMain()
        assertTrue(main.followHomeLink("abss://play/video?radioId=3&streamId=33"))
        val video = shadowOf(main).nextStartedActivity
        assertEquals(VideoActivity::class.java.name, video.component?.className)
        assertEquals(33L, video.getLongExtra(VideoActivity.ARG_STREAM_ID, 0))
    }

    @Test
    fun homeAudioLinkOfAnotherRadioSwitchesToItAndPlaysItToTheEnd() {
        val main = launchMain()
        val player = main.mpController.player!!
        var played = false
        player.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Stays true once playback has started at any point.
                played = played || isPlaying
            }
        })
        assertTrue(main.followHomeLink("abss://play/audio?radioId=68&streamId=681"))
        // The stand-in's stream is short: a stop (IDLE) would keep it from ENDED.
        Device.waitUntil { player.playbackState == Player.STATE_ENDED }
        assertTrue(played)
        assertEquals(681L, main.mpController.getCurrentMediaId())
        assertTrue("Rádio Algarve (stand-in)" in Device.texts(main.binding.topView))
    }

    @Test
    fun offlineHomeHidesTheWebView() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // A network that is there but disconnected, unlike the null network in PlaybackTest.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            android.net.NetworkInfo.State.DISCONNECTED))
        val home = launchMain().shown() as HomeFragment
        assertEquals(View.GONE, home.binding.webView.visibility)
    }
}
