/*
 * Decides for each WebView navigation whether the WebView loads the page itself or the link is
 * handed off. URLs are compared with their http or https scheme stripped. The same address
 * therefore stays in the WebView, internal links go to ActionHandler, and any other link opens
 * through ActionsUtils.
 */
package com.garbeno.abssstations.utils

import android.app.Activity
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.garbeno.abssstations.navigation.ActionHandler
import com.garbeno.domain.LogHelper

abstract class ABSSWebViewClient(val activity: Activity): WebViewClient() {

    private val TAG = "AbssWebViewClient"
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        request?.let { req ->
            return try {
                val url = req.url

                val newUrl = url.toString().removePrefix("https://").removePrefix("http://")
                val currentUrl = view?.url?.removePrefix("https://")?.removePrefix("http://")
                if(newUrl ==  currentUrl) {
                    false
                } else {
                    if (UrlUtils.isInternalUrl(url)) {
                        // ActionHandler's boolean result is returned directly, so it decides
                        // whether the WebView also loads the URL.
                        ActionHandler.handleInternalLinkAction(
                            url,
                            activity)
                    } else {
                        ActionsUtils.openUrl(activity, req.url.toString())
                        true
                    }
                }
            } catch (e: Exception) {
                // A failure while routing falls back to letting the WebView load the URL.
                LogHelper.e(TAG, "Error overriding url loading", e)
                false
            }
        }
        // A null request is never intercepted.
        return false
    }
}
