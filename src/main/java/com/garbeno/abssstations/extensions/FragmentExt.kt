/*
 * Fragment helpers that reach the host activity.
 */
package com.garbeno.abssstations.extensions

import androidx.fragment.app.Fragment
import com.garbeno.abssstations.ui.BaseActivity

fun Fragment.requireBaseActivity(): BaseActivity {
    return activity as BaseActivity
}

fun Fragment.isChangingConfigurations(): Boolean {
    // requireActivity throws when the fragment is detached, and that case reports false.
    return try {
        requireActivity().isChangingConfigurations
    } catch (exc: Exception) {
        false
    }

}
