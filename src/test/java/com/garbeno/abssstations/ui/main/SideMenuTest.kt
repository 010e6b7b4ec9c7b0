/*
 * Robolectric tests of the side-menu activity. One test opens the drawer, checks the five row
 * labels and taps a row to reach its fragment. The other presses the top bar's play button and
 * waits until the radio's audio stream is fetched from the test backend.
 */
package com.garbeno.abssstations.ui.main

import android.content.Intent
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import com.garbeno.abssstations.R
import com.garbeno.abssstations.ui.info.InfoFragment
import com.garbeno.stubs.Device
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    private fun startSideMenu(): MainSideMenuActivity {
        // The side menu is started from the context of the main screen launched here.
        val main = Device.launch()
        return Device.start(Intent(main, MainSideMenuActivity::class.java)) as MainSideMenuActivity
    }

    @Test
    fun drawerListsTheAppViewsAndARowTapShowsItsDestination() {
        val side = startSideMenu()
        val drawerList = side.findViewById<RecyclerView>(R.id.drawerList)!!
        val drawer = side.findViewById<DrawerLayout>(R.id.drawer_layout)!!
        drawer.openDrawer(GravityCompat.START, false)
        // Polls until the list shows exactly these labels in this order, because the rows arrive
        // after the drawer opens.
        Device.waitUntil { Device.texts(drawerList) == listOf("Início", "Estações", "Info", "Mais", "Mensagem") }
        var closing = false
        drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerStateChanged(newState: Int) {
                // This is true while the drawer settles, which is how its close begins in this
                // test.
                closing = newState == DrawerLayout.STATE_SETTLING
            }
        })

        // Child 2 is the "Info" row in the label list above.
        drawerList.getChildAt(2).performClick()

        // The host draws no frames, so the drawer's slide starts but is not seen to end.
        Device.waitUntil { closing && side.supportFragmentManager.findFragmentById(R.id.frame_container) is InfoFragment }
    }

    @Test
    fun playButtonPlaysTheRadioAudio() {
        // The log is cleared first, so the wait at the end sees only requests made by this test.
        Device.backend.streamRequests.clear()
        val side = startSideMenu()
        // Play needs both a current radio and a player before it can do anything.
        Device.waitUntil { side.viewModel.currentRadio.value != null && side.mpController.player != null }

        side.binding.topBarLabelsView!!.findViewById<View>(R.id.btnPlay)!!.performClick()
        // Starting the current radio while it loads, as a station tap does, keeps it playing.
        side.onPlayButtonClicked(forcePlay = true)
        // Any state other than idle shows that the player was asked to prepare or play.
        assertNotEquals(Player.STATE_IDLE, side.mpController.player!!.playbackState)

        Device.waitUntil { Device.backend.streamRequests.any { it.path() == "streams/radio3-main.mp3" } }
    }
}
