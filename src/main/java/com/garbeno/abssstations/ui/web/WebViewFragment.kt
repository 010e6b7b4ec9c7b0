/*
 * Fills the fragment with a WebView that loads the URL from its arguments, with JavaScript and DOM
 * storage on. On each resume where isChangingConfigurations() is false, it logs the screen to the
 * tracker. newInstance builds the fragment, since pageUrl needs the url argument.
 */
package com.garbeno.abssstations.ui.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.garbeno.abssstations.extensions.isChangingConfigurations
import com.garbeno.abssstations.ui.BaseFragment

/**
 * Shows an app view's web page; the page keeps its own navigation.
 */
class WebViewFragment : BaseFragment() {

    /**
     * This is read again on each access. The !! throws if the url argument is absent, and
     * newInstance always puts it in.
     */
    private val pageUrl: String
        get() = requireArguments().getString(ARG_URL)!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WebView(requireContext()).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webViewClient = WebViewClient()
        loadUrl(pageUrl)
    }

    override fun onResume() {
        super.onResume()
        if (!isChangingConfigurations()) {
            // A null title, which newInstance allows, is logged as "Web".
            tracker.logWebViewScreen(requireArguments().getString(ARG_TITLE) ?: "Web", javaClass.simpleName, pageUrl)
        }
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"

        @JvmStatic
        fun newInstance(url: String, title: String?) = WebViewFragment().apply {
            arguments = bundleOf(ARG_URL to url, ARG_TITLE to title)
        }
    }
}
