/*
 * Parameterized Robolectric test that runs once per radio language. It checks that the message
 * form's button and errors, and the live label, follow the lang the backend serves. Each run
 * starts its own backend through standIn(lang) while the test instance is built. It stops that
 * backend after the test and points abss.backend.url back at Device's backend.
 */
package com.garbeno.abssstations.manager

import com.garbeno.abssstations.ui.message.errors
import com.garbeno.abssstations.ui.message.fill
import com.garbeno.abssstations.ui.message.openForm
import com.garbeno.abssstations.ui.message.standIn
import com.garbeno.stubs.Device
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters

@RunWith(ParameterizedRobolectricTestRunner::class)
class LanguageTest(private val lang: String, private val texts: List<String>) {

    companion object {
        /**
         * Each row is a lang, then the expected Send label, required error, invalid email error
         * and live text; "xx" expects English, the same as "en".
         */
        @JvmStatic
        @Parameters(name = "{0}")
        fun langs() = listOf(
            arrayOf("en", listOf("Send", "This field is required", "Invalid email", "Live")),
            arrayOf("xx", listOf("Send", "This field is required", "Invalid email", "Live")),
            arrayOf("pt-br", listOf("Enviar", "Campo obrigatório", "Email inválido", "NO AR")),
            arrayOf("pt", listOf("Enviar", "Campo obrigatório", "Email inválido", "Em Direto")),
        )
    }

    /**
     * A field initialiser, so each parameter run gets a new backend before the test method opens
     * the form.
     */
    private val backend = standIn(lang)

    @After
    fun restoreBackend() {
        backend.stop()
        System.setProperty("abss.backend.url", Device.backend.baseUrl)
    }

    @Test
    fun formAndLiveTextsFollowTheRadioLang() {
        val form = openForm()
        // Empty name, an email with no domain and an empty third field, so the expected errors
        // read required, invalid, required.
        form.fill("", "ana@", "")
        form.btnSend.performClick()
        // A condition that is true at once: the wait only lets pending work run before the
        // asserts.
        Device.waitUntil { true }
        val (send, required, invalidEmail, live) = texts
        assertEquals(send, form.btnSend.text.toString())
        assertEquals(listOf(required, invalidEmail, required), form.errors())
        assertEquals(live, LanguageManager.getInstance("pt").liveString) // the process-wide one the app set
    }
}
