/*
 * Robolectric tests of the Compose lists in the Stations, Info and More tabs: which rows they
 * show, in what order, and what a tap on each starts. Rows are read from the semantics of every
 * clickable node. Taps on the lists use tapText from NavigationTest and read the intent they start
 * from the activity's shadow.
 */
package com.garbeno.abssstations.ui

import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.garbeno.abssstations.navigation.launchMain
import com.garbeno.abssstations.navigation.shown
import com.garbeno.abssstations.navigation.tapTab
import com.garbeno.abssstations.navigation.tapText
import com.garbeno.abssstations.ui.info.InfoFragment
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.abssstations.ui.more.MoreFragment
import com.garbeno.abssstations.ui.stations.StationsFragment
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.ui.web.WebViewFragment
import com.garbeno.stubs.Device
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class ComposeScreensTest {

    @get:Rule val compose = createEmptyComposeRule()

    /** The texts of the tappable rows on screen, top to bottom. */
    private fun rows() = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .map { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString() }

    private fun MainActivity.tapped(text: String): Intent {
        compose.tapText(text)
        // Null if the tap started no activity.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun stationsListsTheRadiosAndTheirTapsPlayOrOpenVideo() {
        val main = launchMain()
        main.tapTab(1, StationsFragment::class.java)
        // The list loads after the tab is shown, so the test waits for all six rows.
        compose.waitUntil { rows().size == 6 }
        assertEquals(listOf("Rádio Exemplo (stand-in)", "Rádio Exemplo Vídeo (stand-in)", "Example Radio (stand-in)",
            "Example Radio Video (stand-in)", "Rádio Bloqueio (stand-in)", "Rádio Algarve (stand-in)"), rows())
        // A video radio starts VideoActivity with the station's video stream.
        val video = main.tapped("Example Radio Video (stand-in)")
        assertEquals(VideoActivity::class.java.name, video.component?.className)
        assertEquals("${Device.backend.baseUrl}streams/radio5-station.mp4", video.getStringExtra(VideoActivity.ARG_URL))
        // An audio radio becomes current in the top bar and plays its media 51.
        compose.tapText("Example Radio (stand-in)")
        Device.waitUntil { "Example Radio (stand-in)" in Device.texts(main.binding.topView) }
        Device.waitUntil { main.mpController.getCurrentMediaId() == 51L }
    }

    @Test
    fun infoShowsTextAndContactsAndTheirTapsStartIntents() {
        val main = launchMain()
        main.tapTab(2, InfoFragment::class.java)
        compose.waitUntil { rows().size == 3 }
        // Trimmed, since the text views may carry padding spaces.
        assertEquals(listOf("Rádio de exemplo servida pelo stand-in. Site", "https://www.radio-backend.example", "Versão 2.1.0"),
            Device.texts(main.binding.frameContainer).map { it.trim() })
        val dial = main.tapped("+351210000003")
        assertEquals(Intent.ACTION_DIAL to "tel:+351210000003", dial.action to dial.dataString)
        // The started intent carries the mail intent in EXTRA_INTENT, as a chooser does.
        val mail = main.tapped("geral@radio-backend.example").getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString!!.startsWith("mailto:geral@radio-backend.example?subject="))
        assertEquals("https://wa.me/351910000003", main.tapped("351910000003").dataString)
    }

    @Test
    fun moreListsItemsInOrderAndAWebItemShowsItsPage() {
        val main = launchMain()
        main.tapTab(3, MoreFragment::class.java)
        compose.waitUntil { rows().isNotEmpty() }
        // Rows appear in the served order, including items that point to other radios.
        assertEquals(listOf("Site", "Vídeo", "Programação", "Facebook", "Twitter", "YouTube", "Contactos",
            "Ouvir Example Radio", "Ver TV"), rows())
        compose.tapText("Site")
        Device.waitUntil { main.shown() is WebViewFragment }
        // The WebViewFragment's root view is the WebView itself.
        assertEquals("${Device.backend.baseUrl}pages/home.html", shadowOf(main.shown()!!.view as WebView).lastLoadedUrl)
    }
}
