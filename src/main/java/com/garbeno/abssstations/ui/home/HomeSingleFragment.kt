/*
 * Shows a single-station home screen with colors, a wallpaper image, a play button, four bottom
 * items and a WebView that cannot be touched. onCreateView fills the views from app config
 * defaults. It then starts a coroutine, tied to the view's lifecycle, that collects the
 * activity-scoped view model's current radio and reapplies colors, wallpaper and iframe URL on
 * each emission. loadWebViewUrl and the WebView client share the webViewFailedLoading flag.
 * onResume and onPause forward to the WebView.
 */
package com.garbeno.abssstations.ui.home

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garbeno.abssstations.R
import com.garbeno.abssstations.databinding.HomeSingleFragmentBinding
import com.garbeno.abssstations.extensions.isChangingConfigurations
import com.garbeno.abssstations.extensions.requireBaseActivity
import com.garbeno.abssstations.navigation.ActionHandler
import com.garbeno.abssstations.ui.BaseFragment
import com.garbeno.abssstations.ui.main.MainViewModel
import com.garbeno.abssstations.utils.DownloadableImage
import com.garbeno.abssstations.utils.DownloadableImageHelper
import com.garbeno.abssstations.utils.NetworkHelper
import com.garbeno.abssstations.utils.Utils
import com.garbeno.abssstations.view.OnTopBarClickListener
import com.garbeno.domain.LogHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeSingleFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the client callbacks, loadWebViewUrl, onResume and onPause all
     * read it, so none may run before the view exists.
     */
    lateinit internal var binding: HomeSingleFragmentBinding

    /**
     * Activity-scoped, so currentRadio is shared with the activity's other fragments that use this
     * view model.
     */
    internal val viewModel: MainViewModel by activityViewModels()

    private val mHandler = Handler(Looper.getMainLooper())

    private lateinit var actionHandler: ActionHandler

    /**
     * Cleared by loadWebViewUrl and set by onReceivedError; once set, it stays true until the next
     * load.
     */
    private var webViewFailedLoading: Boolean = false

    internal val wallpaperResource get() = appConfigs.wallpaper

    private val webViewClient = object : WebViewClient() {
        // Hides the page and shows the progress bar for the whole load, so a half-rendered page is
        // not seen.
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            binding.progressBar.isVisible = true
            view?.visibility = View.INVISIBLE
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            binding.progressBar.isVisible = false
            // If any error arrived during this load, the progress bar goes away but the page stays
            // INVISIBLE.
            view?.visibility = if (webViewFailedLoading) View.INVISIBLE else View.VISIBLE
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            webViewFailedLoading = true
            view?.visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionHandler = requireBaseActivity().actionHandler
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeSingleFragmentBinding.inflate(inflater, container, false)

        binding.backgroundColor = appConfigs.firstColor
        binding.imageBackgroundColor = appConfigs.secondColor
        // No URL yet, so only the configured wallpaper placeholder is set until a radio arrives.
        binding.image = DownloadableImage(null, wallpaperResource)
        // Applies the pending binding values now rather than on the next frame.
        binding.executePendingBindings()

        binding.firstItem.setOnClickListener(::onBottomItemClicked)
        binding.secondItem.setOnClickListener(::onBottomItemClicked)
        binding.thirdItem.setOnClickListener(::onBottomItemClicked)
        binding.fourthItem.setOnClickListener(::onBottomItemClicked)

        // If the activity does not implement OnTopBarClickListener, the as? cast gives null and
        // the click does nothing.
        binding.btnPlay.setOnClickListener {
            (requireBaseActivity() as? OnTopBarClickListener)?.onPlayButtonClicked(false)
        }

        binding.webView.isVerticalScrollBarEnabled = false
        binding.webView.isHorizontalScrollBarEnabled = false
        binding.webView.webViewClient = webViewClient
        // Swallow all touches so the embedded page cannot be interacted with
        binding.webView.setOnTouchListener { _, _ -> true }

        // repeatOnLifecycle stops collecting below STARTED and restarts on return; collectLatest
        // cancels the handling of a radio when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.currentRadio.collectLatest { radio ->
                    binding.backgroundColor = Utils.getBackgroundColor(radio?.firstColor, appConfigs.firstColor)
                    binding.imageBackgroundColor = Utils.getBackgroundColor(radio?.secondColor, appConfigs.secondColor)

                    // With no radio or no wallpaperUrl the url is null, leaving only the
                    // placeholder.
                    val downloadableImage = DownloadableImage(
                        url = radio?.wallpaperUrl?.let { DownloadableImageHelper.wallpaperUrlFor(it) },
                        placeholder = wallpaperResource
                    )
                    binding.image = downloadableImage
                    binding.executePendingBindings()

                    // A null radio or iframe ends with the WebView GONE.
                    loadWebViewUrl(radio?.iframe)
                }
            }
        }

        return binding.root
    }

    internal fun loadWebViewUrl(url: String?) {
        // Reset first so a failure on an earlier page does not keep the new one hidden.
        webViewFailedLoading = false

        // GONE takes no layout space; otherwise visibility is left to the client callbacks,
        // starting with onPageStarted.
        if (url == null || !NetworkHelper.isOnline(context)) {
            binding.webView.visibility = View.GONE
        } else {
            with(binding.webView) {
                // Halts any page still loading before the new URL starts.
                stopLoading()
                loadUrl(url)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Not logged when the resume follows a configuration change such as rotation.
        if (!isChangingConfigurations()) {
            tracker.logScreen("HomeSingle", "HomeSingleFragment")
        }

        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    private fun onBottomItemClicked(view: View) {
        when (view.id) {
            else -> {
                try {
                    // Reads the current value directly instead of collecting; a null radio or null
                    // list gives null.
                    val moreItems = viewModel.currentRadio.value?.moreItems
                    val sorted = moreItems?.sortedBy { it.order }
                } catch (e: Exception) {
                    // Any exception is logged rather than thrown from the click listener.
                    LogHelper.e("HomeSingleFragment", e)
                }
            }
        }
    }

    private fun stopRotateAnimation() {
        binding.btnPlay.animation?.cancel()
    }

    private fun startRotateAnimation() {
        val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.refresh_rotate)
        // The play button keeps rotating until stopRotateAnimation cancels it.
        animation.repeatCount = Animation.INFINITE

        binding.btnPlay.startAnimation(animation)
    }

    companion object {
        @JvmStatic
        fun newInstance() = HomeSingleFragment()
    }
}
