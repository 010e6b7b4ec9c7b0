/*
 * Robolectric test that a link carrying a sid is loaded with a fresh token in its place. It builds
 * StreamLinkMediaItemSource straight from StandInData's repositories and token provider, so it
 * needs no app or activity. It then checks the query of the resolved media item's URI.
 */
package com.garbeno.abssstations.media.livestream

import com.garbeno.abssstations.media.StreamLinkMediaItemSource
import com.garbeno.abssstations.media.streamLinkToMediaItem
import com.garbeno.domain.data.StandInData
import com.garbeno.domain.model.StreamingLink
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LivestreamTokenTest {
    /**
     * New for each test, since JUnit makes a new instance per test; tearDown closes it.
     */
    private val data = StandInData()

    @After
    fun tearDown() = data.close()

    @Test
    fun aSidLinkIsLoadedWithAFreshTokenInPlaceOfSid() = runBlocking {
        // Fills the radio store, so findById(5) can find the radio.
        data.radios.refreshAll(9)
        val link = data.radios.findById(5).getOrThrow().getStreamingLink(true, StreamingLink.Type.audio)!!
        val source = StreamLinkMediaItemSource(data.streamingLinks, data.geoblocking, LivestreamTokenProvider(data.lsToken))

        // streamLinkToMediaItem turns the link into a media item, and loadMediaItem resolves its
        // final URI.
        val uri = source.loadMediaItem(streamLinkToMediaItem(link)).localConfiguration!!.uri

        assertNull(uri.getQueryParameter("sid"))
        // single() also checks that exactly one token was issued for this load.
        assertEquals(data.backend.tokens.single(), uri.getQueryParameter("token"))
        assertEquals("stand-in-5100", uri.getQueryParameter("clientId"))
        assertNotNull(uri.getQueryParameter("timestamp"))
        // Parameters besides sid, such as quality, stay in the URI.
        assertEquals("high", uri.getQueryParameter("quality"))
    }
}
