/*
 * Supplies the Cast framework's configuration, which the framework requests through the
 * OptionsProvider interface. It gives the receiver app id from a string resource, a media
 * notification whose tap opens MainSideMenuActivity, ExpandedControlsActivity as the expanded
 * controller, and an image picker that chooses artwork by hint type. No extra session providers
 * are registered.
 */
package com.garbeno.abssstations.utils

import android.content.Context
import com.garbeno.abssstations.R
import com.garbeno.abssstations.ui.main.ExpandedControlsActivity
import com.garbeno.abssstations.ui.main.MainSideMenuActivity
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.cast.framework.media.ImagePicker
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.common.images.WebImage

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        val notificationOptions = NotificationOptions.Builder()
                .setTargetActivityClassName(MainSideMenuActivity::class.java.name)
                .build()
        val mediaOptions = CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(ExpandedControlsActivity::class.java.name)
                .setImagePicker(ImagePickerImpl())
                .build()

        return CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.gcast_app_id))
                .setCastMediaOptions(mediaOptions)
                .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        // Null means no session providers beyond the default Cast one.
        return null
    }

    class ImagePickerImpl : ImagePicker() {
        override fun onPickImage(mediaMetadata: MediaMetadata?, imageHints: ImageHints): WebImage? {
            val type = imageHints.type
            // The expanded controller background (hint type 4) selects the second image, and every
            // other type selects the first.
            val imageIndex = if (type == ImagePicker.IMAGE_TYPE_EXPANDED_CONTROLLER_BACKGROUND) 1 else 0
            return if (mediaMetadata != null) {
                // There is no fallback to the first image. Metadata with a single image gives null
                // for the expanded-controller background, because size 1 is not greater than index
                // 1.
                if (mediaMetadata.hasImages() && mediaMetadata.images.size > imageIndex) {
                    mediaMetadata.images[imageIndex]
                } else null
            } else null
        }
    }
}
