/*
 * Lookup helpers: an orientation check, plus searches of an activity's fragment manager that
 * return the first fragment of a type, or null.
 */
package com.garbeno.abssstations.extensions

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garbeno.abssstations.ui.MediaFragment
import com.garbeno.abssstations.ui.home.VideoFragment

fun Context.isInLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun AppCompatActivity.findFirstVideoFragment(): VideoFragment? {
    // find scans the manager's list in order, so the first match wins, and a null result passes
    // through the nullable cast.
    return supportFragmentManager.fragments.find { it is VideoFragment } as VideoFragment?
}

fun AppCompatActivity.findFirstMediaFragment(): MediaFragment? {
    return supportFragmentManager.fragments.find { it is MediaFragment } as MediaFragment?
}
