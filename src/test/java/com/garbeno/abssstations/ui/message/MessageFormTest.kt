/*
 * Robolectric tests of the message form reached through the fifth tab. Helpers open the form, fill
 * and read its three rows, and read the latest dialog on screen. The tests cover a missing
 * required field, a send that succeeds, a view model with no radio, and a send to a backend that
 * has stopped. standIn points the app at a second backend built from edited seed data, and the
 * @After hook points it back at Device.backend.
 */
package com.garbeno.abssstations.ui.message

import android.text.InputType
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.garbeno.abssstations.R
import com.garbeno.abssstations.databinding.EmailFieldBinding
import com.garbeno.abssstations.databinding.FragmentSendEmailFieldsBinding
import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.stubs.Device
import com.garbeno.stubs.StandInBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files
import java.nio.file.Path

/** A stand-in serving stubs/data/radios.json with its radios' "pt" lang replaced by [lang]; the app is pointed at it. */
fun standIn(lang: String = "pt", edit: (String) -> String = { it }): StandInBackend {
    // Read only for its side effects; its value is unused.
    Device.backend
    // The lang swap runs before edit, so edit already sees the new lang text.
    val data = edit(Files.readString(Path.of("stubs/data/radios.json")).replace("\"lang\": \"pt\"", "\"lang\": \"$lang\""))
    val file = Files.writeString(Files.createTempFile("radios", ".json"), data)
    // The temporary file is deleted once the backend object exists. The property makes the app
    // call this backend instead of Device.backend.
    return StandInBackend(file, 0).also { Files.delete(file); System.setProperty("abss.backend.url", it.baseUrl) }
}

/** Launches the app, taps its 5th tab and returns the message form once its rows are built. */
fun openForm(): FragmentSendEmailFieldsBinding {
    Device.backend
    val main = Device.launch() as MainActivity
    // The tab is tapped only after the bottom bar is on screen.
    Device.waitUntil { main.binding.arBottomView.btnFive.isShown }
    main.binding.arBottomView.btnFive.performClick()
    var form: MessageFragment? = null
    Device.waitUntil {
        form = main.supportFragmentManager.findFragmentById(R.id.frame_container) as? MessageFragment
        // Three components means the name, e-mail and message rows are built.
        form?.components?.size == 3
    }
    return form!!.binding
}

/** The form's rows (name, e-mail, message). */
val FragmentSendEmailFieldsBinding.rows: List<EmailFieldBinding>
    get() = (0 until container.childCount).map { DataBindingUtil.getBinding(container.getChildAt(it))!! }

/**
 * zip stops at the shorter list, so passing fewer texts leaves the remaining rows as they were.
 */
fun FragmentSendEmailFieldsBinding.fill(vararg texts: String) = rows.zip(texts).forEach { (r, t) -> r.editText.setText(t) }

/**
 * A null entry marks a row with no error shown.
 */
fun FragmentSendEmailFieldsBinding.errors() = rows.map { it.inputLayout.error?.toString() }

/**
 * Only a dialog still on screen counts; a dismissed or missing one gives null.
 */
fun shownMessage() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

@RunWith(RobolectricTestRunner::class)
class MessageFormTest {

    @After
    fun restoreBackend() {
        System.setProperty("abss.backend.url", Device.backend.baseUrl)
    }

    @Test
    fun emptyRequiredFieldShowsItsErrorAndSendsNothing() {
        val form = openForm()
        // Counted first because the backend's message list is shared with other tests.
        val sent = Device.backend.messages.size
        form.fill("", "", "Uma mensagem longa")
        form.btnSend.performClick()
        // Only the first row is flagged; the empty second row shows no error.
        Device.waitUntil { form.errors() == listOf("Campo obrigatório", null, null) }
        // Gives any send that was started time to reach the backend before the count is checked.
        Thread.sleep(500)
        assertEquals(sent, Device.backend.messages.size)
    }

    @Test
    fun validFormReachesTheBackendThenClearsAndThanksOnce() {
        val form = openForm()
        // Masking keeps only the class and variation bits, so other flags on the field do not
        // affect the check.
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
            form.rows[1].editText.inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION))
        form.fill("Ana", "ana@example.com", "Uma mensagem longa")
        form.btnSend.performClick()
        Device.waitUntil { shownMessage() == "Obrigado pela sua mensagem" }
        assertEquals(mapOf("name" to "Ana", "email" to "ana@example.com", "message" to "Uma mensagem longa"),
            Device.backend.messages.last().fields())
        // A successful send empties every row.
        assertEquals(listOf("", "", ""), form.rows.map { it.editText.text.toString() })

        // The form's view made again, as a rotation does, does not thank a second time.
        ShadowDialog.getLatestDialog().dismiss()
        val fragment = form.handler!!
        // Detaching and then attaching destroys and rebuilds the fragment's view while the
        // fragment object itself remains.
        fragment.parentFragmentManager.beginTransaction().detach(fragment).commitNow()
        fragment.parentFragmentManager.beginTransaction().attach(fragment).commitNow()
        Device.waitUntil { fragment.components.size == 3 }
        assertNull(shownMessage())
    }

    @Test
    fun sendingBeforeAnyRadioIsSetFails() {
        // A fresh AppStateManager holds no current radio, so post fails at once, even with no
        // fields.
        val viewModel = MessageViewModel(openForm().handler!!.radiosRepository, AppStateManager())
        viewModel.post(emptyMap())
        assertEquals(MessageViewModel.EventSend.FAILURE, viewModel.sendStatus.value)
    }

    @Test
    fun refusedSendShowsTheErrorAndKeepsTheText() {
        // Started before the form opens, so the app loads its radios from this backend.
        val backend = standIn()
        val form = openForm()
        // Stopping it after the form is built means only the send fails.
        backend.stop()
        form.fill("Ana", "ana@example.com", "Uma mensagem longa")
        form.btnSend.performClick()
        Device.waitUntil { shownMessage() == "Erro. Por favor, tente novamente mais tarde." }
        assertEquals(listOf("Ana", "ana@example.com", "Uma mensagem longa"), form.rows.map { it.editText.text.toString() })
    }
}
