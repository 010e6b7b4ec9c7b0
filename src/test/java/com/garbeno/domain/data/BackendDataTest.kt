/*
 * Tests the radios and geoblocking repositories against a fresh backend for each test. Refreshing
 * replaces the stored radios, and a failed refresh keeps them. An e-mail post is true only when
 * the backend takes it. Geoblocking follows the backend and blocks when the backend is down.
 */
package com.garbeno.domain.data

import com.garbeno.domain.data.remote.RadiosResponse
import com.garbeno.domain.data.remote.model.asDomainModel
import com.garbeno.domain.model.AppView
import com.garbeno.domain.model.Destination
import com.garbeno.domain.model.StreamingLink
import com.garbeno.stubs.StandInBackend
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendDataTest {
    /**
     * Each test instance gets its own backend, database and repositories; tearDown closes them and
     * restores the URL property.
     */
    private val data = StandInData()

    @After
    fun tearDown() = data.close()

    /** Stores the bundled seed as the splash screen does on a first start. */
    private suspend fun storeSeed() {
        // Parsed with the same Gson the network module provides, then mapped to domain radios.
        val seed = File("src/main/assets/radios.json").reader().use { data.gson.fromJson(it, RadiosResponse::class.java) }
        data.radios.insert(*seed.radios.map { it.asDomainModel() }.toTypedArray())
    }

    @Test
    fun refreshAllReplacesTheStoredRadiosWithTheServedOnes() = runBlocking {
        storeSeed()
        // Adds an app view that the served data lacks, to show that refresh drops rows missing
        // from the response.
        withContext(Dispatchers.IO) { data.db.appViewDao.insert(AppView(399, "Dropped tab", Destination.HOME, null, 9, 3)) }
        assertTrue(data.radios.refreshAll(9).isSuccess)
        val stored = data.radios.findRadios()
        // Id 399 is gone, so only the served app views remain for the first radio.
        assertEquals(listOf(301L, 302L, 303L, 304L, 305L), stored[0].appViews.map { it.id })
        assertEquals(listOf("Rádio Exemplo (stand-in)", "Example Radio (stand-in)", "Rádio Bloqueio (stand-in)", "Rádio Algarve (stand-in)"),
            stored.map { it.name })
        // The URL is built on this backend's base URL, which shows the link came from the served
        // data and not the seed.
        assertEquals(data.backend.baseUrl + "streams/radio3-main.mp3", stored[0].getStreamingLink(true, StreamingLink.Type.audio)?.url)
    }

    @Test
    fun refreshAllLeavesTheStoredRadiosWhenTheBackendFails() = runBlocking {
        storeSeed()
        data.backend.stop()
        assertTrue(data.radios.refreshAll(9).isFailure)
        // The seed's names survive because nothing was replaced.
        assertEquals(listOf("Rádio Exemplo", "Example Radio"), data.radios.findRadios().map { it.name })
    }

    @Test
    fun postSendEmailIsTrueOnlyForAMessageTheBackendTakes() = runBlocking {
        val fields = mapOf("name" to "Ana", "message" to "Bom dia a todos")
        assertTrue(data.radios.postSendEmail(3, fields))
        // Radio 99 is refused and nothing is recorded for it, as the single message checked next
        // shows.
        assertFalse(data.radios.postSendEmail(99, fields))
        assertEquals(listOf(StandInBackend.Message(3, fields)), data.backend.messages)
    }

    @Test
    fun isGeoblockedFollowsTheBackendAndBlocksWhenItIsDown() = runBlocking {
        assertTrue(data.geoblocking.isGeoblocked(71))
        assertFalse(data.geoblocking.isGeoblocked(72))
        data.backend.stop()
        // Radio 72 was allowed while the backend was up; a check that fails counts as blocked.
        assertTrue(data.geoblocking.isGeoblocked(72))
    }
}
