/*
 * Callbacks from ActionHandler. The first three report what was shown or started, and the last
 * three receive internal audio, message and info links.
 */
package com.garbeno.abssstations.navigation

import android.content.Intent
import androidx.fragment.app.Fragment

interface ActionHandlerListener {
    fun onFragmentReplaced(fragment: Fragment)
    fun onVideoOpened(url: String)
    fun onIntentStarted(intent: Intent)

    fun onAudioClicked(radioId: Long?, streamId: Long)
    fun onMessageClicked(radioId: Long)
    fun onInfoClicked(radioId: Long)
}
