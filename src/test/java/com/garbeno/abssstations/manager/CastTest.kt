/*
 * Robolectric tests of Google Cast setup and of CastManager's media info. The first test finds the
 * options provider the way the Cast framework does, by reading its class name from the manifest's
 * meta-data and creating it reflectively. It then checks the receiver id, the expanded controls
 * activity and the image picker. The second launches the app, loads radio 3 from its repository
 * and builds media info from that radio's audio link.
 */
package com.garbeno.abssstations.manager

import android.content.pm.PackageManager
import androidx.test.core.app.ApplicationProvider
import com.garbeno.abssstations.ARApplication
import com.garbeno.abssstations.R
import com.garbeno.abssstations.ui.main.ExpandedControlsActivity
import com.garbeno.abssstations.ui.main.MainActivity
import com.garbeno.domain.model.StreamingLink
import com.garbeno.stubs.Device
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.media.ImageHints
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CastTest {

    @Test
    fun manifestOptionsProviderGivesReceiverExpandedControlsAndImagePicks() {
        val context = ApplicationProvider.getApplicationContext<ARApplication>()
        // GET_META_DATA is needed, or metaData holds nothing.
        val metaData = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        val providerName = metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME")!!
        // Built through its no-argument constructor, the only way the framework can create it.
        val options = (Class.forName(providerName).getDeclaredConstructor().newInstance() as OptionsProvider).getCastOptions(context)

        // The receiver application id must come from the gcast_app_id string resource.
        assertEquals(context.getString(R.string.gcast_app_id), options.receiverApplicationId)
        val mediaOptions = options.castMediaOptions!!
        assertEquals(ExpandedControlsActivity::class.java.name, mediaOptions.expandedControllerActivityClassName)
        // Two images, so each image hint below shows which index the picker chooses.
        val metadata = MediaMetadata().apply {
            addImage(com.google.android.gms.common.images.WebImage(android.net.Uri.parse("https://img.example/0")))
            addImage(com.google.android.gms.common.images.WebImage(android.net.Uri.parse("https://img.example/1")))
        }
        // With 4 as the first ImageHints value the picker returns the second image, and with 0 the
        // first.
        assertEquals("https://img.example/1", mediaOptions.imagePicker!!.onPickImage(metadata, ImageHints(4, 0, 0))!!.url.toString())
        assertEquals("https://img.example/0", mediaOptions.imagePicker!!.onPickImage(metadata, ImageHints(0, 0, 0))!!.url.toString())
    }

    @Test
    fun mediaInfoOfAStoredRadio() {
        Device.backend
        val main = Device.launch() as MainActivity
        // findById suspends, so it runs inside runBlocking; getOrThrow fails the test if the
        // result holds an error.
        val radio = runBlocking { main.radiosRepository.findById(3) }.getOrThrow()
        val url = radio.getStreamingLink(true, StreamingLink.Type.audio)!!.url

        // A null constructor argument is enough for buildMediaInfo here.
        val info = CastManager(null).buildMediaInfo(radio, url)!!

        assertEquals(url, info.contentId)
        // A radio link is cast as a live stream, with "LIVE" as its subtitle.
        assertEquals(MediaInfo.STREAM_TYPE_LIVE, info.streamType)
        assertEquals(radio.name, info.metadata!!.getString(MediaMetadata.KEY_TITLE))
        assertEquals("LIVE", info.metadata!!.getString(MediaMetadata.KEY_SUBTITLE))
        // The images must be in this order: thumbnail first, portrait second.
        assertEquals(listOf(radio.getThumbnailUrl(), radio.getPortraitImageUrl()), info.metadata!!.images.map { it.url.toString() })
    }
}
