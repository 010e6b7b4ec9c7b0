/*
 * Shows a stream's video in a player view bound to the shared MediaPlaybackController taken from
 * the hosting activity. The stream comes from a stream id or a url, either passed by the
 * newInstance factories or restored from saved state. A stream id above zero always wins over the
 * url. onCreateView hands the controller to onMediaPlaybackControllerReady, which attaches the
 * player and starts playback. Later lifecycle callbacks start and stop video in onStart/onStop
 * when Utils.isNougat() is true and in onResume/onPause otherwise, with deferred work run on a
 * main-looper Handler whose queue is cleared before stopping and when the view is destroyed.
 */
package com.garbeno.abssstations.ui.video

import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.garbeno.abssstations.databinding.FragmentVideoMainBinding
import com.garbeno.abssstations.extensions.isChangingConfigurations
import com.garbeno.abssstations.extensions.requireBaseActivity
import com.garbeno.abssstations.media.MediaPlaybackController
import com.garbeno.abssstations.media.VideoPlayerViewListener
import com.garbeno.abssstations.ui.BaseFragment
import com.garbeno.abssstations.ui.MediaFragment
import com.garbeno.abssstations.ui.home.VideoFragment
import com.garbeno.abssstations.utils.Utils
import com.garbeno.domain.LogHelper
import com.garbeno.domain.data.StreamPair

class MainVideoFragment : BaseFragment(), VideoFragment, MediaFragment {
    private var radioId: Long? = null
    private var streamId: Long? = null
    private var url: String? = null
    private var playWhenReady = true
    private lateinit var mHandler: Handler
    private var _binding: FragmentVideoMainBinding? = null
    private val binding get() = _binding!!
    private var mpController: MediaPlaybackController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let{ args ->
            radioId = args.getLong(ARG_RADIO_ID, -1)
            // A missing stream id becomes -1 here, which later fails the > 0 checks so the url is
            // used instead.
            streamId = args.getLong(ARG_STREAM_ID, -1)
            url = args.getString(ARG_URL)
            playWhenReady = args.getBoolean(ARG_AUTO_PLAY)
        }
        playWhenReady = true
        mHandler = Handler(Looper.getMainLooper())
        // Saved state overrides the arguments; keys that onSaveInstanceState left out come back as
        // 0 or null, and 0 also fails the > 0 checks.
        savedInstanceState?.let{state ->
            radioId = state.getLong(ARG_RADIO_ID)
            streamId = state.getLong(ARG_STREAM_ID)
            url = state.getString(ARG_URL)
            playWhenReady = state.getBoolean(ARG_AUTO_PLAY, playWhenReady)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentVideoMainBinding.inflate(inflater, container, false)
        // This local value shadows the mpController property, so the listener below calls this
        // captured controller rather than the field that onDestroyView clears.
        val mpController = requireBaseActivity().mpController

        onMediaPlaybackControllerReady(mpController)
        ensurePlayerIsAttached(true)
        binding.playerView.listener = object : VideoPlayerViewListener {
            override fun onFullscreenButtonClicked(isFullscreen: Boolean) {
                //no op
            }


            override fun onLandscapeBackButtonClicked() {
                requireActivity().onBackPressed()
            }

            // Stops whatever is playing and reattaches the player only if the view lost it, for
            // example after onStop cleared it. It then posts the start so it runs as a later
            // main-looper message; a null pair or a null primary stream starts nothing.
            override fun onStartVideoClicked(streamPair: StreamPair?) {
                mpController?.stop()
                if ( binding.playerView.player == null){
                    ensurePlayerIsAttached(false)
                }
                mHandler.post {
                    streamPair?.primary?.let { it ->
                        mpController.play(it)
                    }
                }
            }
        }
        // Only real bound changes are passed on, so a relayout with identical bounds does not send
        // a new rectangle to smoothPicInPicTransition.
        binding.playerView.addOnLayoutChangeListener { v, l, t, r, b, oldL, oldT, oldR, oldB ->
            if (l != oldL || r != oldR || t != oldT || b != oldB) {
                val videoRect = Rect()
                binding.playerView.getGlobalVisibleRect(videoRect)
                requireBaseActivity().smoothPicInPicTransition(videoRect)
            }
        }

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only non-null fields are written, so onCreate later reads an absent id as 0.
        radioId?.let{
            outState.putLong(ARG_RADIO_ID, it)
        }
        url?.let{
            outState.putString(ARG_URL, it)
        }
        streamId?.let{
            outState.putLong(ARG_STREAM_ID, it)
        }
        outState.putBoolean(ARG_AUTO_PLAY, playWhenReady)
    }

    /**
     * Reattaches without forcing, so a player already on the view is kept before the controller
     * resumes.
     */
    override fun play() {
        ensurePlayerIsAttached(false)
        mpController?.play()
    }

    /**
     * Clears playWhenReady and stops at once, unlike stop(), which defers the same work to the
     * handler.
     */
    override fun pause(blockUI: Boolean) {
        playWhenReady = false
        mpController?.stop()
    }

    private fun stop() {
        // Dropping queued callbacks first keeps an earlier posted start from running after this
        // stop.
        mHandler.removeCallbacksAndMessages(null)
        mHandler.post {
            try {
                playWhenReady = false
                mpController?.stop()
            } catch (e: Exception) {
                LogHelper.e("MainVideoFrag", "Error stopping video", e)
            }
        }
    }

    /**
     * Both calls are skipped when mpController is null, as it is once onDestroyView has run.
     */
    override fun release() {
        mpController?.stop()
        mpController?.detach()
    }

    override fun prepareForLandscape() {
        LogHelper.i("MVFrag", "MVFrag prepareForLandscape")
        binding.playerView.fullscreen = true
    }

    override fun prepareForPortrait() {
        LogHelper.i("MVFrag", "MVFrag prepareForPortrait")
        binding.playerView.fullscreen = false
    }

    override fun isPlaying(): Boolean {
        // Reports false when no controller is bound.
        return mpController?.isPlaying == true
    }

    override fun onStart() {
        super.onStart()

        // When Utils.isNougat() is true, playback starts here and is stopped in onStop. Otherwise
        // onResume and onPause do both, so each path pairs one start with one stop.
        if (Utils.isNougat()) {
            play()
        }

    }

    /**
     * Called when the fragment becomes visible and is resumed.
     */
    override fun onResume() {
        super.onResume()
        // Screen logging is skipped during a configuration change, so a rotation is not logged as
        // a new view.
        if (!isChangingConfigurations()) {
            tracker.logScreen("VideoFull", "MainVideoFragment")
        }

        if (!Utils.isNougat()) {
            play()
        }
        binding.playerView.onResume()
        binding.playerView.showControls()

        // This keep-screen-on flag is cleared again in onPause.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun showVideoControls(show: Boolean) {
        if (show ){
            binding.playerView.showControls()
        }else{
            binding.playerView.hideControls()
        }
    }

    /**
     * Called when the fragment is no longer resumed.
     */
    override fun onPause() {
        super.onPause()
        binding.playerView.onPause()
        // Only a video link is stopped, and never across a configuration change, so audio and
        // rotations keep playing; the stop itself is posted through stop().
        if (!Utils.isNougat()  && !requireActivity().isChangingConfigurations) {
            mpController?.currentStreamingLink?.let{
                if (it.isVideo){
                    stop()
                }
            }
        }
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onStop() {
        super.onStop()
        // The view always releases the player here; play() or onStartVideoClicked attach it again
        // later.
        binding.playerView.player = null
        if (Utils.isNougat()) {
            if (!requireActivity().isChangingConfigurations) {
                mpController?.currentStreamingLink?.let {
                    if (it.isVideo) {
                        mpController?.stop()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the controller and the pending callbacks before the binding is dropped keeps
        // queued work and later calls from acting after the view is gone.
        mpController = null
        mHandler.removeCallbacksAndMessages(null)
        binding.playerView.listener = null
        binding.playerView.player = null
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
        release()
    }

    /**
     * Stores the controller, forces its player onto the view, then starts playback. A stream id
     * above zero is played and returns early; otherwise the url's stream pair is played if the
     * controller finds one. For example, newInstance(url) leaves streamId at -1, so the url path
     * runs, while newInstance(radioId) supplies neither, so nothing starts.
     */
    override fun onMediaPlaybackControllerReady(mpController: MediaPlaybackController) {
        LogHelper.i("MPlayback", "HVF onMediaPlaybackControllerReady called")
        this.mpController = mpController
        ensurePlayerIsAttached(true)
        streamId?.let {
            if (it > 0) {
                mpController.play(it)
                return
            }
        }
        url?.let {

            mpController.getStreamPair(it)?.let { streamPair ->
                mpController.play(streamPair)
            }

        }
    }

    /**
     * Does nothing without a binding. When reset is true the view's player is replaced even if one
     * is set; otherwise only a missing player is filled in. The stream pair is filled only when
     * the view has none, from a positive stream id first and the url second. It can still end up
     * null if the controller is missing or finds no pair.
     */
    private fun ensurePlayerIsAttached(reset: Boolean) { // force
        if (_binding != null){
            if (reset || binding.playerView.player == null) {
                binding.playerView.player = mpController?.player
            }

            if (binding.playerView.streamPair == null) {
                streamId?.let {
                    if (it > 0) {
                        val streamPair = mpController?.getStreamPair(it)
                        binding.playerView.streamPair = streamPair
                        return
                    } }

                url?.let {
                    val streamPair = mpController?.getStreamPair(it)
                    binding.playerView.streamPair = streamPair
                    return
                }
            }
        }

    }

    companion object {
        /**
         * These keys serve both the arguments bundle and the saved-state bundle.
         */
        private const val ARG_RADIO_ID = "key_radio_id"
        private const val ARG_STREAM_ID = "key_stream_id"
        private const val ARG_URL = "key_stream"
        private const val ARG_AUTO_PLAY = "key_auto_play"

        /**
         * Every factory sets auto-play to true. This one gives no stream id or url, so no stream
         * is chosen at start.
         */
        @JvmStatic
        fun newInstance(radioId: Long): MainVideoFragment {
            val fragment = MainVideoFragment()
            val args = Bundle()
            args.putLong(ARG_RADIO_ID, radioId)
            args.putBoolean(ARG_AUTO_PLAY, true)
            fragment.arguments = args
            return fragment
        }
        /**
         * The stream id given here is played at start when it is above zero.
         */
        @JvmStatic
        fun newInstance(radioId: Long, streamId: Long): MainVideoFragment {
            val fragment = MainVideoFragment()
            val args = Bundle()
            args.putLong(ARG_RADIO_ID, radioId)
            args.putLong(ARG_STREAM_ID, streamId)
            args.putBoolean(ARG_AUTO_PLAY, true)
            fragment.setArguments(args)
            return fragment
        }
        /**
         * Instantiates a new MainVideoFragment using its url
         *
         * @param url Stream url to play
         * @return A new instance of fragment MainVideoFragment.
         */
        @JvmStatic
        fun newInstance(url: String): MainVideoFragment {
            val fragment = MainVideoFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            args.putBoolean(ARG_AUTO_PLAY, true)
            fragment.arguments = args
            return fragment
        }
    }
}
