/*
 * Shows the video player for the selected radio on the home screen, using the activity's
 * MediaPlaybackController. onCreateView binds the layout, takes the controller and sets up the
 * player listener and a WebView. It sizes the player for the current orientation, then collects
 * two flows while STARTED: the controller's media flow attaches or detaches the player, and the
 * view model's current radio sets colors, wallpaper, video stream and iframe. Video stops either
 * at pause or at stop, depending on Utils.isNougat(), but not during configuration changes.
 * onDestroyView clears handler, listener, player and binding, so no view-touching member may run
 * after it.
 */
package com.garbeno.abssstations.ui.home

import android.graphics.Color
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.garbeno.abssstations.databinding.HomeVideoFragmentBinding
import com.garbeno.abssstations.extensions.isInLandscape
import com.garbeno.abssstations.extensions.requireBaseActivity
import com.garbeno.abssstations.media.MediaPlaybackController
import com.garbeno.abssstations.media.VideoPlayerViewListener
import com.garbeno.abssstations.ui.BaseFragment
import com.garbeno.abssstations.ui.main.MainViewModel
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.utils.ActionsUtils
import com.garbeno.abssstations.utils.DownloadableImage
import com.garbeno.abssstations.utils.DownloadableImageHelper
import com.garbeno.abssstations.utils.OrientationHelper
import com.garbeno.abssstations.utils.Utils
import com.garbeno.abssstations.utils.dpToPixels
import com.garbeno.domain.LogHelper
import com.garbeno.domain.data.StreamPair
import com.garbeno.domain.model.StreamingLink

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * play, pause, showVideoControls and the prepare methods all read binding, so callers must only
 * use them while the fragment's view exists.
 */
class HomeVideoFragment : BaseFragment(), VideoFragment {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: HomeVideoFragmentBinding? = null
    private var mHandler: Handler? = null
    private var mpController: MediaPlaybackController? = null
    private val viewModel: MainViewModel by activityViewModels()
    /**
     * Lazy, so the first access needs the fragment attached to a BaseActivity; later accesses
     * reuse the same helper.
     */
    private val orientationHelper: OrientationHelper by lazy { requireBaseActivity().orientationHelper }
    /**
     * Read once from the display's width at first access and cached, so later rotations do not
     * change it.
     */
    private val screenWidthPortrait: Int by lazy { 
        Point().also { requireActivity().windowManager.defaultDisplay.getSize(it) }.x 
    }

    override val logTag = "HomeVideoFragment"

    /**
     * Throws if read while _binding is null, such as after onDestroyView.
     */
    private val binding get() = _binding!!
    private val wallpaperResource get() = appConfigs.wallpaper

    /**
     * Enabled from the start: in landscape, back switches the screen back instead of leaving;
     * otherwise it finishes the whole activity.
     */
    private val callback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (requireBaseActivity().isInLandscape()) {
                orientationHelper.forceScreen(false)
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as owner, so the dispatcher drops the callback when the
        // fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = HomeVideoFragmentBinding.inflate(inflater, container, false)
        // Made with each view, as onDestroyView drops it with the view.
        mHandler = Handler(Looper.getMainLooper())

        binding.apply {
            setBackgroundColor(appConfigs.firstColor)
            setImageBackgroundColor(appConfigs.secondColor)
            setImage(DownloadableImage(null, wallpaperResource))
        }

        // Runs before the listener and flow collectors are set up, so they see the activity's
        // controller in mpController.
        onMediaPlaybackControllerReady(requireBaseActivity().mpController)

        binding.playerView.listener = object : VideoPlayerViewListener {
            override fun onFullscreenButtonClicked(isFullscreen: Boolean) {
                LogHelper.i("MPlayerView", "onFullscreenButtonClicked: isFullscreen: $isFullscreen")
                if (isFullscreen) {
                    orientationHelper.forceAndKeepFullscreen()
                } else {
                    orientationHelper.forceScreen(false)
                }
            }

            // Stops current playback, makes sure the view has the player, then posts the play call
            // so it runs on a later pass of the main looper after stop returns. A null pair or
            // null primary leaves playback stopped.
            override fun onStartVideoClicked(streamPair: StreamPair?) {
                mpController?.stop()
                if (binding.playerView.player == null) {
                    binding.playerView.player = mpController?.player
                }
                mHandler?.post {
                    streamPair?.primary?.let { mpController?.play(it) }
                }
            }

            override fun onLandscapeBackButtonClicked() {}
        }

        // setup WebView
        binding.webView?.apply {
            // JavaScript and DOM storage are on for the radio's iframe page; the view stays hidden
            // until a radio supplies a non-blank iframe.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            visibility = View.GONE
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                // From API N, redirects return false so the WebView follows them itself. Every
                // other request goes to ActionsUtils.openUrl and returns true, so the WebView
                // never loads it. Below N, redirects take the same path. Exceptions are logged and
                // still return true.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (request != null && request.isRedirect) {
                                // is redirect
                                return false
                            }
                        }
                        if (request != null) {
                            val url = request.url.toString()
                            ActionsUtils.openUrl(requireActivity(), url)
                        }
                    } catch (e: Exception) {
                        LogHelper.e("HVideoFrag", "Error overriding url loading", e)
                    }
                    return true
                }
            }
        }

        // setup size
        context?.let {
            if (it.isInLandscape()) {
                prepareForLandscape()
            } else {
                prepareForPortrait()
            }
        } ?: run {
            prepareForPortrait()
        }

        // repeatOnLifecycle cancels both collectors when the view stops and restarts them when it
        // starts again, so they only touch binding while STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // If mpController is null, mediaFlow is null too, and this collector finishes
                    // without doing anything.
                    mpController?.mediaFlow?.collectLatest { media ->
                        if (media.isValid && media.isVideo) {
                            binding.playerView.player = mpController?.player
                        } else {
                            binding.playerView.player = null
                        }
                    }
                }

                launch {
                    // collectLatest cancels the work for an older radio if a new one arrives
                    // before it finishes. A null radio passes null colors and a null wallpaper
                    // URL, alongside the app config values.
                    viewModel.currentRadio.collectLatest { radio ->
                        binding.apply {
                            setBackgroundColor(
                                Utils.getBackgroundColor(
                                    radio?.firstColor,
                                    appConfigs.firstColor
                                )
                            )
                            setImageBackgroundColor(
                                Utils.getBackgroundColor(
                                    radio?.secondColor,
                                    appConfigs.secondColor
                                )
                            )
                            setImage(
                                DownloadableImage(
                                    radio?.wallpaperUrl?.let { DownloadableImageHelper.wallpaperUrlFor(it) },
                                    wallpaperResource
                                ))
                            // Makes the binding apply the new colors and image now instead of on
                            // the next frame.
                            executePendingBindings()
                        }
                        // Gives the view the radio's video stream pair and plays it unless the
                        // controller's current link is audio. A null current link makes the check
                        // true, so the video starts.
                        radio?.getStreamingLink(true, StreamingLink.Type.video)?.let {
                            val streamPair = mpController?.getStreamPair(it.id)
                            binding.playerView.streamPair = streamPair
                            streamPair?.let { pair ->
                                if (mpController?.currentStreamingLink?.isAudio != true) {
                                    mpController?.play(pair)
                                }
                            }
                        }
                        // A blank or null iframe leaves the WebView as it was; a non-blank one
                        // makes it visible and loads it, even if landscape had hidden it.
                        radio?.iframe?.let { iframe ->
                            if (iframe.isNotBlank()) {
                                binding.webView?.apply {
                                    visibility = View.VISIBLE
                                    loadUrl(iframe)
                                }
                            }
                        }
                    }
                }
            }
        }

        // The binding view is nullable, so no listener is set when the layout lacks it. With no
        // current radio the click does nothing; otherwise VideoActivity opens with the radio id
        // and its default streaming link id.
        binding.clickToFullScreen?.setOnClickListener {
            val radio = viewModel.currentRadio.value
            if (radio != null) {
                VideoActivity.start(
                    requireActivity(),
                    radio.id,
                    radio.getStreamingLink()?.id
                )
            }
        }

        return binding.root
    }

    /**
     * Reattaches the player first, since onStop, pause(true) or a non-video media emission may
     * have detached it.
     */
    override fun play() {
        if (binding.playerView.player == null) {
            binding.playerView.player = mpController?.player
        }
        mpController?.play()
    }

    /**
     * blockUI also detaches the player so the view stops showing it.
     */
    override fun pause(blockUI: Boolean) {
        mpController?.stop()
        if (blockUI) {
            binding.playerView.player = null
        }
    }

    override fun prepareForPortrait() {
        binding.setBackgroundColor(appConfigs.firstColor)
        // Example: width 1080 px and 16dp = 48 px gives width 1080 - 96 = 984 and height 984 * 9 /
        // 16 = 553 with integer division. Only the left margin is set.
        val margins = 16.dpToPixels(requireContext())
        val portraitWidth = screenWidthPortrait - margins * 2
        binding.playerView.layoutParams.width = portraitWidth
        binding.playerView.layoutParams.height = portraitWidth * 9 / 16
        (binding.playerView.layoutParams as? LinearLayout.LayoutParams)?.setMargins(
            margins,
            0,
            0,
            0
        )
        binding.playerView.fullscreen = false
        binding.ivWallpaper?.visibility = View.VISIBLE
        binding.webView?.visibility = View.VISIBLE
    }

    /**
     * Fills the parent with no margins on black, and hides the wallpaper and WebView.
     */
    override fun prepareForLandscape() {
        binding.setBackgroundColor(Color.BLACK)
        binding.playerView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.playerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        (binding.playerView.layoutParams as? LinearLayout.LayoutParams)?.setMargins(0, 0, 0, 0)
        binding.playerView.fullscreen = true
        binding.ivWallpaper?.visibility = View.GONE
        binding.webView?.visibility = View.GONE
    }

    override fun isPlaying(): Boolean {
        return mpController?.isPlaying == true
    }

    /**
     * The controller comes from the activity, so this fragment releases nothing.
     */
    override fun release() {}

    override fun showVideoControls(show: Boolean) {
        LogHelper.i("MPlayerView", "showVideoControls show: $show")
        if (show) {
            binding.playerView.showControls()
        } else {
            binding.playerView.hideControls()
        }
    }

    /**
     * Resumes a current video link only when the controller is not already playing; an audio link
     * or no link is left untouched.
     */
    override fun onMediaPlaybackControllerReady(mpController: MediaPlaybackController) {
        LogHelper.i("MPlayback", "HVF onMediaPlaybackControllerReady called")
        this.mpController = mpController
        val streamingLink = mpController.currentStreamingLink
        if (!mpController.isPlaying && streamingLink != null && streamingLink.isVideo) {
            mpController.play(streamingLink)
        }
    }

    /**
     * The screen stays on only between onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        orientationHelper.onResume()
        binding.playerView.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    override fun onPause() {
        super.onPause()
        orientationHelper.onPause()
        binding.playerView.onPause()
        // When Utils.isNougat() is false, video stops here; configuration changes skip it so
        // rotation keeps playback going.
        if (!Utils.isNougat() && !requireActivity().isChangingConfigurations) {
            val streamingLink = mpController?.currentStreamingLink
            if (streamingLink != null && streamingLink.isVideo) {
                mpController?.stop()
            }
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    override fun onStop() {
        super.onStop()
        // Detaches the player on every stop; play() or a video emission from mediaFlow attaches it
        // again.
        binding.playerView.player = null
        // The Utils.isNougat() case of the stop in onPause, with the same configuration-change
        // exception.
        if (Utils.isNougat() && !requireActivity().isChangingConfigurations) {
            val streamingLink = mpController?.currentStreamingLink
            if (streamingLink != null && streamingLink.isVideo) {
                mpController?.stop()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mpController = null
        // Drops any play call still posted by onStartVideoClicked so it cannot run after the view
        // is gone.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        binding.playerView.listener = null
        binding.playerView.player = null
        _binding = null
    }

    companion object {
        /**
         * Lets Java callers use HomeVideoFragment.newInstance() without going through Companion.
         */
        @JvmStatic
        fun newInstance() = HomeVideoFragment()
    }
}
