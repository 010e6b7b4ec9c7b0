/*
 * Builds ACTION_VIEW intents for URLs. For Facebook pages it prefers the Facebook app's own scheme
 * when that package is installed.
 */
package com.garbeno.abssstations.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import kotlin.jvm.JvmStatic

object ActionsUtils {

    private const val FACEBOOK_PACKAGE = "com.facebook.katana"

    @JvmStatic
    fun openUrl(activity: Activity, url: String) {
        // startActivity throws ActivityNotFoundException if no app handles the URL, and nothing
        // here catches it.
        activity.startActivity(intentForUrl(url))
    }

    @JvmStatic
    fun intentForUrl(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * Opens the page in the Facebook app when it is installed, otherwise in the browser.
     */
    @JvmStatic
    fun newFacebookIntent(activity: AppCompatActivity, url: String): Intent {
        return try {
            // Only the throw matters here, since the returned info is unused.
            // NameNotFoundException sends control to the browser intent.
            activity.packageManager.getPackageInfo(FACEBOOK_PACKAGE, 0)
            // setPackage pins the intent to the Facebook app, so the fb scheme is not offered to
            // other apps.
            Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=$url")).setPackage(FACEBOOK_PACKAGE)
        } catch (e: PackageManager.NameNotFoundException) {
            intentForUrl(url)
        }
    }
}
