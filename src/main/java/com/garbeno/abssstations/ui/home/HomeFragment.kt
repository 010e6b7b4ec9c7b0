/*
 * Shows the current radio's web page in a WebView over a wallpaper image and two background
 * colours. onCreateView applies default colours and wallpaper, enables JavaScript and DOM storage,
 * and starts a collector on the activity-scoped MainViewModel. While the view is started, that
 * collector reapplies colours, wallpaper and page for each radio it receives. onStart installs a
 * WebViewClient that switches the progress bar and web view visibility. A failure flag shared by
 * that client and loadWebViewUrl decides whether a finished page is shown.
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
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garbeno.abssstations.databinding.HomeFragmentBinding
import com.garbeno.abssstations.extensions.isChangingConfigurations
import com.garbeno.abssstations.ui.BaseFragment
import com.garbeno.abssstations.ui.main.MainViewModel
import com.garbeno.abssstations.utils.ABSSWebViewClient
import com.garbeno.abssstations.utils.AppConfigDefaults
import com.garbeno.abssstations.utils.DownloadableImage
import com.garbeno.abssstations.utils.DownloadableImageHelper
import com.garbeno.abssstations.utils.NetworkHelper
import com.garbeno.abssstations.utils.Utils
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows the current radio's web page over its wallpaper.
 */
class HomeFragment : BaseFragment() {

    lateinit var binding: HomeFragmentBinding
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Set by onReceivedError and cleared at the start of every loadWebViewUrl call, so one failed
     * page keeps onPageFinished from showing the view until the next radio load.
     */
    private var webViewFailedLoading = false

    /**
     * Read on each access, so every DownloadableImage built here gets the current default
     * wallpaper resource.
     */
    private val wallpaperResource: Int
        get() = AppConfigDefaults.wallpaper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        binding.setBackgroundColor(appConfigs.firstColor)
        binding.setImageBackgroundColor(appConfigs.secondColor)

        // Set a default image
        binding.setImage(DownloadableImage(null, wallpaperResource))
        // Applies the binding variables at once rather than on the next frame, so the defaults are
        // visible before any radio arrives.
        binding.executePendingBindings()

        // Enable javascript and storage
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
        }

        binding.webView.webChromeClient = WebChromeClient()

        // Update colours, wallpaper and web page for the current radio
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Runs again for each emitted radio; a null radio makes every lookup below null,
                // so the wallpaper has no URL and the page is hidden.
                viewModel.currentRadio.collectLatest { radio ->
                    binding.setBackgroundColor(Utils.getBackgroundColor(radio?.firstColor, appConfigs.firstColor))
                    binding.setImageBackgroundColor(Utils.getBackgroundColor(radio?.secondColor, appConfigs.secondColor))
                    // A wallpaper URL is only built when the radio has one; otherwise only the
                    // bundled resource is passed.
                    val wallpaperUrl = radio?.wallpaperUrl?.let { DownloadableImageHelper.wallpaperUrlFor(url = it) }
                    binding.setImage(DownloadableImage(wallpaperUrl, wallpaperResource))
                    binding.executePendingBindings()
                    loadWebViewUrl(radio?.iframe)
                }
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Show the progress bar while loading and hide the web view if loading failed
        binding.webView.webViewClient = object: ABSSWebViewClient(requireActivity()) {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
                // Kept hidden during loading so a half-drawn page never shows.
                view?.visibility = View.INVISIBLE
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
                // An error can arrive before the page finishes, so visibility here follows the
                // flag rather than always showing the page.
                if (webViewFailedLoading) {
                    view?.visibility = View.INVISIBLE
                } else {
                    view?.visibility = View.VISIBLE
                }
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                webViewFailedLoading = true
                view?.visibility = View.INVISIBLE
            }
        }
    }

    private fun loadWebViewUrl(url: String?) {
        // Cleared first so that an error from the previous radio's page does not hide the new one.
        webViewFailedLoading = false
        // With no URL or no network, nothing is loaded and the view is removed from layout (GONE),
        // not just made invisible.
        if (url == null || !NetworkHelper.isOnline(context)) {
            binding.webView.visibility = View.GONE
        } else {
            // Stops any page still loading for the previous radio before starting the new one.
            binding.webView.stopLoading()
            binding.webView.loadUrl(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped during rotation or other configuration changes, so a recreated screen is not
        // logged twice.
        if(!isChangingConfigurations()) {
            tracker.logScreen("Home", javaClass.simpleName)
        }
        // Paired with onPause below, so the page's processing pauses and resumes along with the
        // fragment.
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    companion object {

        /**
         * Lets Java callers use HomeFragment.newInstance() without the Companion qualifier.
         */
        @JvmStatic
        fun newInstance() = HomeFragment()
    }
}
