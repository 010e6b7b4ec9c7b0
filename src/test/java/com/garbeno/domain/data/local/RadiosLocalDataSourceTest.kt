/*
 * Tests that RadiosLocalDataSource returns stored radios equal to those inserted, in a fixed
 * order, and finds each by id. It also tests that deleteAll empties the store. Each radio comes
 * from one builder that derives every child id from the radio's id.
 */
package com.garbeno.domain.data.local

import androidx.test.core.app.ApplicationProvider
import com.garbeno.domain.data.local.di.DatabaseModule
import com.garbeno.domain.model.AppView
import com.garbeno.domain.model.ContactType
import com.garbeno.domain.model.Destination
import com.garbeno.domain.model.EmailField
import com.garbeno.domain.model.MessageConfig
import com.garbeno.domain.model.MoreItem
import com.garbeno.domain.model.Radio
import com.garbeno.domain.model.RadioContact
import com.garbeno.domain.model.StreamingLink
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RadiosLocalDataSourceTest {
    /**
     * Each test instance gets its own database, closed after each test.
     */
    private val db = DatabaseModule().provideAppDatabase(ApplicationProvider.getApplicationContext())
    private val source = RadiosLocalDataSource(db)

    @After
    fun close() = db.close()

    /**
     * Child ids are id*10 and id*10+1, so radio 2 has children 20 and 21 and radio 1 has 10 and
     * 11; no two radios share a child id.
     */
    private fun radio(id: Long, createdAt: Long) = Radio(
        id, "Radio $id", "pt", "112233", "445566", "https://iframe/$id", "info", null, createdAt, 7, "icon", null,
        contacts = listOf(RadioContact(id * 10, ContactType.EMAIL, "r$id@mail.pt", id), RadioContact(id * 10 + 1, ContactType.PHONE, null, id)),
        streamingLinks = listOf(
            StreamingLink(id * 10, "https://audio/$id", StreamingLink.Type.audio, StreamingLink.Format.mp3, true, "live", id, null),
            StreamingLink(id * 10 + 1, "https://video/$id", StreamingLink.Type.video_station, null, false, null, id, "img", "ico"),
        ),
        messageConfig = MessageConfig(id, "send", null, id, listOf(
            EmailField(id * 10, "Name", "text", true, 3, true, 0, "name", id),
            EmailField(id * 10 + 1, "Mail", "email", false, 5, false, 1, "email", id),
        )),
        appViews = listOf(AppView(id * 10, "Home", Destination.HOME, null, 0, id), AppView(id * 10 + 1, "More", Destination.MORE, null, 1, id)),
        moreItems = listOf(MoreItem(id * 10, "Site", "icon", Destination.EXTERNAL_WEB, "https://site/$id", 2, id)),
    )

    @Test
    fun radiosComeBackWhole() = runBlocking<Unit> {
        // Inserted as radio 2, then radio 1.
        val radios = arrayOf(radio(2, 200), radio(1, 100))
        source.insert(*radios)

        // Radio 1 comes back first. It has both the lower id and the lower createdAt, so insertion
        // order is not what decides the order.
        assertEquals(listOf(radios[1], radios[0]), source.findAll().getOrThrow())
        // Radio 2 is found by id even though it was inserted first and listed second.
        assertEquals(radios[0], source.findById(2).getOrThrow())
    }

    @Test
    fun deleteAllClearsRadiosAndUnknownIdFails() = runBlocking<Unit> {
        source.insert(radio(1, 100))
        // deleteAll runs after the insert, so the checks below see an emptied store.
        source.deleteAll()

        assertEquals(emptyList<Radio>(), source.findAll().getOrThrow())
        // An id with no row gives a failed result instead of throwing.
        assertTrue(source.findById(1).isFailure)
    }
}
