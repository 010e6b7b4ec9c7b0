/*
 * Reports whether the device has a connected active network.
 */
package com.garbeno.abssstations.utils

import android.content.Context
import android.net.ConnectivityManager
import kotlin.jvm.JvmStatic

object NetworkHelper {

    /**
     * A null context counts as offline.
     */
    @JvmStatic
    fun isOnline(context: Context?): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Any null along the chain, such as no service or no active network, gives false through
        // the == true check.
        return connectivityManager?.activeNetworkInfo?.isConnected == true
    }
}
