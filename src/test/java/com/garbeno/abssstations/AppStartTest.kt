/*
 * Robolectric tests of the app's start from its launcher: with the backend up, with nothing
 * listening at the backend URL, and a second onCreate keeping the install id. The backend URL is
 * read from the abss.backend.url system property, which the offline test points elsewhere and then
 * restores in a finally block.
 */
package com.garbeno.abssstations

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.stubs.Device
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensMainWithTheServedRadio() {
        // Read only for the side effect of creating the backend before launch.
        Device.backend
        val main = Device.launch() as MainActivity
        Device.waitUntil { "Rádio Exemplo (stand-in)" in Device.texts(main.binding.topView) }
        assertEquals(listOf("Início", "Estações", "Info", "Mais", "Mensagem"), Device.texts(main.binding.arBottomView))
    }

    @Test
    fun launcherShowsTheSeedRadioWhenTheBackendIsDown() {
        Device.backend
        // The socket is closed as soon as its port is read, so nothing listens on that port.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("abss.backend.url", "http://127.0.0.1:$closedPort/api/v1/")
        try {
            val main = Device.launch() as MainActivity
            // Device.texts returns a list, so this needs an exact text: the seed radio's name, not
            // the served one.
            Device.waitUntil { "Rádio Exemplo" in Device.texts(main.binding.topView) }
        } finally {
            // Restored even on failure, so later tests reach the shared backend again.
            System.setProperty("abss.backend.url", Device.backend.baseUrl)
        }
    }

    @Test
    fun installIdStaysOnAnotherStart() {
        val app = ApplicationProvider.getApplicationContext<ARApplication>()
        val prefs = app.getSharedPreferences("abss", Context.MODE_PRIVATE)
        // Read before onCreate runs again; the application's first start must already have stored
        // it, as the null check asserts.
        val id = prefs.getString("unique_id", null)
        app.onCreate()
        assertNotNull(id)
        assertEquals(id, prefs.getString("unique_id", null))
    }
}
