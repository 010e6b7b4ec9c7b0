/*
 * Shows a station's home screen: colours, a wallpaper and an embedded web page for the radio
 * currently held by the activity-scoped MainViewModel, plus five buttons that switch between fixed
 * radios. While the fragment is started, a coroutine collects currentRadio, rebinds colours and
 * wallpaper, and hands the radio's iframe URL to loadWebViewUrl. The WebViewClient then toggles
 * the progress bar and WebView visibility, and decides which tapped links leave the page.
 * webViewFailedLoading is shared between loadWebViewUrl, which clears it, and the client
 * callbacks, which set and read it. selectedRadioIndex keeps which button is highlighted.
 */
package com.garbeno.abssstations.ui.home

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.garbeno.abssstations.databinding.HomeFragmentRecordFmBinding
import com.garbeno.abssstations.extensions.isChangingConfigurations
import com.garbeno.abssstations.ui.BaseFragment
import com.garbeno.abssstations.ui.main.MainViewModel
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.utils.ActionsUtils
import com.garbeno.abssstations.utils.DownloadableImage
import com.garbeno.abssstations.utils.DownloadableImageHelper
import com.garbeno.abssstations.utils.NetworkHelper
import com.garbeno.abssstations.utils.UrlUtils
import com.garbeno.abssstations.utils.Utils
import com.garbeno.abssstations.view.OnTopBarClickListener
import com.garbeno.domain.LogHelper

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class RecordFMHomeFragment : BaseFragment() {

    lateinit var binding: HomeFragmentRecordFmBinding
    /**
     * onPageFinished still fires after a failed load, so this flag keeps a page that reported an
     * error hidden until the next loadWebViewUrl clears it.
     */
    private var webViewFailedLoading = false
    /**
     * Scoped to the host activity, so a radio chosen here is the same current radio the activity
     * sees.
     */
    private val viewModel: MainViewModel by activityViewModels()

    private val webViewClient: WebViewClient = object : WebViewClient() {
        // The WebView stays invisible behind the spinner until the page finishes, so a
        // half-rendered page is never shown.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.visibility = View.VISIBLE
            view?.visibility = View.INVISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.visibility = View.GONE
            if (webViewFailedLoading) {
                view?.visibility = View.INVISIBLE
            } else {
                view?.visibility = View.VISIBLE
            }
        }

        override fun onReceivedError(
            view: WebView?, request: WebResourceRequest?, error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // This overload can report failures of subresources too, so one failed request hides
            // the whole page.
            webViewFailedLoading = true
            view?.visibility = View.INVISIBLE
        }

        // Returning true means the app handled the link and the WebView stays put; false lets the
        // WebView navigate.
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            try {
                request ?: return false

                val url = request.url
                val isSameUrl = url.toString().removePrefix("https://").removePrefix("http://") ==
                        view?.url?.removePrefix("https://")?.removePrefix("http://")
                if (isSameUrl) {
                    // if the url that we are trying to load is the same, we must return false
                    return false
                }

                // External links open outside the WebView, and true stops the WebView from also
                // loading them.
                val isUrlExternal = !UrlUtils.isInternalUrl(url)
                if (isUrlExternal) {
                    ActionsUtils.openUrl(requireActivity(), request.url.toString())
                    return true
                }

                // We will handle internal play video and play audio actions.
                if (UrlUtils.isInternalPlayVideo(url)) {
                    try {
                        // Missing ids become 0. A streamId of 0 or less starts no video and falls
                        // through to return false.
                        val radioId = UrlUtils.getRadioIdQueryParameter(url) ?: 0L
                        val streamId = UrlUtils.getStreamIdQueryParameter(url) ?: 0L
                        if (streamId > 0) {
                            VideoActivity.start(requireActivity(), radioId, streamId)
                            return true
                        }
                    } catch (e: Exception) {
                        // A parse failure also falls through to return false, so the WebView loads
                        // the link itself.
                        LogHelper.e("HomeFragment", "Error parsing streamId from clicked url", e)
                    }
                } else if (UrlUtils.isInternalPlayAudio(url)) {
                    (activity as? OnTopBarClickListener)?.onPlayButtonClicked(true)
                    // The link is consumed even when the activity is not an OnTopBarClickListener
                    // and nothing plays.
                    return true
                }
                return false
            } catch (e: Exception) {
                // Any failure lets the WebView load the URL normally.
                LogHelper.e("HomeFrag", "Error overriding url loading", e)
                return false
            }
        }
    }

    /**
     * A getter, so appConfigs is read again on every use.
     */
    private val wallpaperResource: Int
        get() = appConfigs.wallpaper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentRecordFmBinding.inflate(inflater, container, false)

        // Initial colours and wallpaper from the app configs
        binding.backgroundColor = appConfigs.firstColor
        binding.imageBackgroundColor = appConfigs.secondColor
        binding.image = DownloadableImage(null, wallpaperResource)
        // Applies the bindings now rather than on the next frame, so the first layout already has
        // the colours.
        binding.executePendingBindings()

        // Configure webView
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = webViewClient

        // The outer scope dies with the view. repeatOnLifecycle cancels collection below STARTED
        // and restarts it on return. collectLatest cancels an unfinished update when a newer radio
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            this@RecordFMHomeFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentRadio.collectLatest { radio ->
                    // Load wallpaper
                    binding.backgroundColor =
                        Utils.getBackgroundColor(radio?.firstColor, appConfigs.firstColor)
                    binding.imageBackgroundColor =
                        Utils.getBackgroundColor(radio?.secondColor, appConfigs.secondColor)
                    // With no radio or no wallpaperUrl, the URL passed is null and only
                    // wallpaperResource is given.
                    binding.image = DownloadableImage(
                        radio?.wallpaperUrl?.let { DownloadableImageHelper.wallpaperUrlFor(it) },
                        wallpaperResource
                    )
                    binding.executePendingBindings()

                    // Load web page
                    val url = radio?.iframe
                    // A null iframe makes loadWebViewUrl hide the WebView.
                    loadWebViewUrl(url)
                }
            }
        }

        // Location buttons
        binding.btnAlgarve.setOnClickListener {
            // Tapping the selected button does nothing. Otherwise the highlight moves, the index
            // is stored for view recreation, and the radio is set before it is started.
            if (!it.isSelected) {
                unselectAllRadios()
                selectedRadioIndex = 0
                it.isSelected = true

                viewModel.setCurrentRadio(68L)
                viewModel.startCurrentRadio()
            }
        }
        binding.btnLeiria.setOnClickListener {
            if (!it.isSelected) {
                unselectAllRadios()
                selectedRadioIndex = 1
                it.isSelected = true

                viewModel.setCurrentRadio(69L)
                viewModel.startCurrentRadio()
            }
        }
        binding.btnLisboa.setOnClickListener {
            if (!it.isSelected) {
                unselectAllRadios()
                selectedRadioIndex = 2
                it.isSelected = true

                viewModel.setCurrentRadio(67L)
                viewModel.startCurrentRadio()
            }
        }
        binding.btnSantarem.setOnClickListener {
            if (!it.isSelected) {
                unselectAllRadios()
                selectedRadioIndex = 3
                it.isSelected = true

                viewModel.setCurrentRadio(71L)
                viewModel.startCurrentRadio()
            }
        }
        binding.btnPorto.setOnClickListener {
            if (!it.isSelected) {
                unselectAllRadios()
                selectedRadioIndex = 4
                binding.btnPorto.isSelected = true

                viewModel.setCurrentRadio(70L)
                viewModel.startCurrentRadio()
            }
        }

        // Select one radio
        unselectAllRadios()
        getButtonForIndex(selectedRadioIndex).isSelected = true

        return binding.root
    }

    /**
     * Any index outside 0..4 falls back to btnLisboa, the same button as the default index 2.
     */
    private fun getButtonForIndex(index: Int): TextView {
        return when (index) {
            0 -> binding.btnAlgarve
            1 -> binding.btnLeiria
            2 -> binding.btnLisboa
            3 -> binding.btnSantarem
            4 -> binding.btnPorto
            else -> binding.btnLisboa
        }
    }

    /**
     * Lives on the fragment rather than the view, so it outlasts repeated onCreateView calls on
     * the same instance. It starts at 2, btnLisboa.
     */
    private var selectedRadioIndex = 2

    private fun unselectAllRadios() {
        binding.btnAlgarve.isSelected = false
        binding.btnLeiria.isSelected = false
        binding.btnLisboa.isSelected = false
        binding.btnSantarem.isSelected = false
        binding.btnPorto.isSelected = false
    }

    private fun loadWebViewUrl(url: String?) {
        // The flag is reset before every attempt, so an error from an earlier radio does not hide
        // the new page.
        webViewFailedLoading = false
        // When offline or without a URL the WebView is GONE. A later successful load recovers,
        // because onPageStarted and onPageFinished set visibility again.
        if (url != null && NetworkHelper.isOnline(context)) {
            // Stops a page from the previous radio that is still loading before the new URL
            // starts.
            binding.webView.stopLoading()
            binding.webView.loadUrl(url)
        } else {
            binding.webView.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // Skips logging during a configuration change, so a rotation is not counted as a second
        // screen view.
        if (!isChangingConfigurations()) {
            tracker.logScreen("Home", "RecordFMHomeFragment")
        }
        // The WebView is paused and resumed in step with the fragment.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()

        binding.webView.onPause()
    }

    companion object {
        @JvmStatic
        fun newInstance() = RecordFMHomeFragment()
    }
}
