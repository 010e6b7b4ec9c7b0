/*
 * Drives picture-in-picture for a BaseActivity. On Android O and later, minimize switches the
 * activity into a 16:9 picture-in-picture window. enteringPictureInPicture hides or restores the
 * first video fragment's controls as the mode changes.
 */
package com.garbeno.abssstations

import android.app.PictureInPictureParams
import android.os.Build
import android.util.Rational
import com.garbeno.abssstations.extensions.findFirstVideoFragment
import com.garbeno.abssstations.ui.BaseActivity
import com.garbeno.domain.LogHelper

class PicInPicManager<T : BaseActivity>(private val activity: T) {

    fun minimize() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Does nothing if the activity is already in picture-in-picture, so repeated calls
            // make no new request.
            if (!activity.isInPictureInPictureMode) {
                LogHelper.i("PicInPic", "ENTER pic in pic mode")
                activity.adjustFullscreen(activity.resources.configuration)

                val builder = PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(16, 9))
                // Seamless resizing is only available from Android S, so older versions keep the
                // default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) builder.setSeamlessResizeEnabled(true)
                activity.enterPictureInPictureMode(builder.build())
            }
        }
    }

    fun enteringPictureInPicture(enteringPicInPic: Boolean) {
        LogHelper.i("PicInPic", "enteringPictureInPicture: $enteringPicInPic")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val videoFragment = activity.findFirstVideoFragment()
            // Entering (true) hides the controls and leaving (false) shows them; nothing happens
            // if no video fragment is found.
            videoFragment?.showVideoControls(!enteringPicInPic)
        }
    }
}
