/*
 * Builds AppCompat alert dialogs from a possibly null context, and returns or shows nothing when
 * the context is null. The simple alert is shown at once. The progress dialog is returned unshown,
 * so the caller must show and dismiss it.
 */
package com.garbeno.abssstations.utils

import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

object DialogUtils {

    @JvmStatic
    fun presentSimpleAlertDialog(
        context: Context?,
        title: String?,
        message: String?,
        action: String?,
        cancelable: Boolean,
        actionListener: DialogInterface.OnClickListener?
    ) {
        context ?: return

        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(action, actionListener)
            .setCancelable(cancelable)

        // show both creates and displays the dialog, so callers get no handle to dismiss it in
        // code.
        builder.show()
    }

    @JvmStatic
    fun createProgressDialog(
        context: Context?,
        message: String?,
    ): AlertDialog? {
        context ?: return null

        val builder = AlertDialog.Builder(context)

        val progressBar = ProgressBar(context)
        progressBar.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        // The wrapper centers the wrap-content spinner across the full dialog width and adds 4dp
        // of bottom padding.
        val llLayout = LinearLayout(context)
        llLayout.layoutParams = lp
        llLayout.gravity = Gravity.CENTER_HORIZONTAL
        llLayout.setPadding(0, 0, 0, 4.dpToPixels(context))
        llLayout.addView(progressBar)

        builder.setView(llLayout)
            .setMessage(message)
        // The dialog is only created, so nothing appears until the caller shows it.
        return builder.create()
    }
}
