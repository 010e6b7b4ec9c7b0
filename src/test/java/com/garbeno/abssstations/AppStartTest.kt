package com.garbeno.abssstations

import android.widget.TextView
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.stubs.Device
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherOpensMainWithTheServedRadio() {
        Device.backend
        val main = Device.launch() as MainActivity
        Device.waitUntil { main.findViewById<TextView>(R.id.tvTitle)!!.text == "Rádio Exemplo (stand-in)" }
        val tabs = listOf(main.binding.arBottomView.btnOne, main.binding.arBottomView.btnFive).map { it.text.toString() }
        assertEquals(listOf("Início", "Mensagem"), tabs)
    }
}
