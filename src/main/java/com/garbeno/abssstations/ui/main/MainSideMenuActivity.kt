/*
 * Runs the main screen: a side menu whose entries come from the current radio's app views, an
 * audio mini player fed by the media controller, and video fragments that drive picture-in-picture
 * and screen orientation. onCreate builds the binding and view model, registers this activity as
 * listener of the media controller and action handler, restores or picks the shown fragment, and
 * only then starts the subscriptions in subscribeUI. The radio and media flows are collected only
 * while the activity is at least STARTED, and each radio emission rebuilds the nav items and may
 * stop playback. currentRadioId and the fragment index survive recreation through the saved state,
 * and delayed play requests wait on a main-thread handler that onDestroy empties.
 */
package com.garbeno.abssstations.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.PlaybackException
import com.garbeno.abssstations.PicInPicListener
import com.garbeno.abssstations.PicInPicManager
import com.garbeno.abssstations.R
import com.garbeno.abssstations.databinding.ActivitySideMenuBinding
import com.garbeno.abssstations.extensions.findFirstVideoFragment
import com.garbeno.abssstations.media.PlaybackListener
import com.garbeno.abssstations.media.PlaybackState
import com.garbeno.abssstations.navigation.ARNavigationAdapter
import com.garbeno.abssstations.navigation.ActionHandlerListener
import com.garbeno.abssstations.navigation.NavViewItem
import com.garbeno.abssstations.ui.home.VideoFragment
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.utils.AppConfigDefaults
import com.garbeno.abssstations.utils.DialogUtils
import com.garbeno.abssstations.utils.NetworkHelper
import com.garbeno.abssstations.view.OnMiniPlayerAudioListener
import com.garbeno.abssstations.view.OnTopBarClickListener
import com.garbeno.domain.LogHelper
import com.garbeno.domain.model.AppView
import com.garbeno.domain.model.MoreItem
import com.garbeno.domain.model.StreamingLink
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * Implements the top-bar, action-handler, picture-in-picture and playback callbacks itself, so the
 * controllers it registers with in onCreate call back into this instance.
 */
@AndroidEntryPoint
class MainSideMenuActivity : Hilt_MainSideMenuActivity(),
    OnTopBarClickListener,
    ActionHandlerListener, PicInPicListener, PlaybackListener {

    private val picInPicManager = PicInPicManager(this)
    private var mediaRouteMenuItem: MenuItem? = null
    /**
     * The !! throws if binding is read before onCreate sets _binding or after onDestroy clears it.
     */
    internal val binding get() = _binding!!
    private var _binding: ActivitySideMenuBinding? = null
    internal lateinit var viewModel: MainViewModel
    /**
     * Starts at the default radio id, so a first emission of that same radio does not stop the
     * player.
     */
    private var currentRadioId = AppConfigDefaults.radioId
    /**
     * Runs posted blocks on the UI thread; onDestroy removes every pending block.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun pauseVideo(blockUI: Boolean = false) {
        findFirstVideoFragment()?.pause(blockUI)
    }

    private fun releaseVideo() {
        findFirstVideoFragment()?.release()
    }

    private fun startVideo() {
        findFirstVideoFragment()?.play()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before the layout is inflated to apply
        // to these views.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)


        LogHelper.i("FragLifecycle","MainActivity onCreate savedInstanceState != null? ${savedInstanceState != null}")

        _binding = DataBindingUtil.setContentView(this, R.layout.activity_side_menu)
        // With a lifecycle owner, LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this

        // ViewModelProvider keeps the same MainViewModel across configuration changes, so the
        // factory only runs when no instance is kept yet.
        viewModel = ViewModelProvider(this, MainViewModel.Factory(
                AppConfigDefaults.radioId,
                radiosRepository,
                stateManager,
                appConfigs
            )
        )[MainViewModel::class.java]

        mpController.listener = this

        // Gives the action handler its nav adapter before setupNavItems needs it further down.
        initNavigation()

        actionHandler.listener = this



        // On recreation the saved radio id and fragment index are restored instead of showing
        // home; a missing index falls back to 0.
        savedInstanceState?.let { state ->
            currentRadioId =
                state.getLong("current_radio_id", AppConfigDefaults.radioId)

            val index = state.getInt(
                "current_frag_index",
                0
            )
            actionHandler.currentIndex = index
        } ?: run {
            actionHandler.showHomeFragment()
        }


        binding.viewModel = viewModel
        binding.topBarListener = this
        // Uses whatever radio is loaded now, unsorted, or an empty list; the currentRadio
        // collector later replaces it with the list sorted by order.
        val views = viewModel.currentRadio.value?.appViews ?: emptyList()
        actionHandler.setAppViews(views)
        setupNavItems(views)

        binding.miniPlayer?.listener = object: OnMiniPlayerAudioListener{
            override fun onPlayButtonClicked() {
                val mediaId = mpController.getCurrentMediaId()
                // With no current media id there is nothing to resume, so the click is ignored.
                if(mediaId != null){
                    mpController.play(mediaId)
                }
            }

            override fun onStopButtonClicked(dismiss: Boolean) {
                mpController.stop()

                if(dismiss){
                    setMiniPlayerVisibility(false, true)
                }
            }


            override fun onMiniPlayerIsPlaying() {
                LogHelper.i("MPlayback","MiniPlayerAudio is Playing")
            }

    }

        // Subscriptions start last so binding, view model and nav adapter are ready for the first
        // emissions.
        setupActionBar()
        subscribeUI()
    }


    private fun setupCastFeature(){
    }
    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }


    private fun subscribeUI() {

        lifecycleScope.launch {
            // Both collectors are cancelled on stop and restarted on start, so currentRadio
            // delivers its value again on each return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // Example: with currentRadioId 5, radio 7 arrives, the player is stopped and
                    // currentRadioId becomes 7; when 7 arrives again nothing is stopped. A null
                    // radio also stops the player but leaves currentRadioId unchanged.
                    viewModel.currentRadio.collectLatest { radio ->
                        // The player is reset when the radio changes, not when the same radio
                        // comes again on a return to the screen.
                        if (radio?.id != currentRadioId) mpController.stop(true)
                        radio?.let { currentRadioId = it.id }
                        radio?.lang?.let { languageManager.setLanguage(it) }

                        // The action handler and the nav adapter receive the same sorted list.
                        radio?.appViews?.sortedBy { it.order }?.let {
                            actionHandler.setAppViews(it)
                            setupNavItems(it)
                        }

                    }
                }

                launch {
                    // Each media state replaces the mini player state; only a valid audio item
                    // shows it, so video or an invalid state hides it.
                    mpController.mediaFlow.collectLatest {
                        binding.miniPlayer?.state = it
                        if (it.isValid && it.isAudio) {
                            setMiniPlayerVisibility(true, true)
                        } else {
                            setMiniPlayerVisibility(false, true)
                        }

                    }
                }
            }
        }




        // These LiveData observers are bound to the activity lifecycle and registered once,
        // outside repeatOnLifecycle.
        viewModel.moreItemClicked.observe(this){ onMoreItemClicked(it)}



        viewModel.eventStartCurrentRadio.observe(this){
            // A false value does nothing.
            if(it){
                // After 400 ms the radio starts with forcePlay, unless onDestroy drops it first.
                // The event is then acknowledged so that a later observer does not start playback
                // again from the last value.
                handler.postDelayed({
                    onPlayButtonClicked(forcePlay = true)
                    viewModel.onEventStartCurrentRadio()
                }, 400)
            }
        }
    }
    fun setMiniPlayerVisibility(visible: Boolean, animate: Boolean = true) {
    }


    override fun onVideoOpened(url: String) {
    }

    override fun enterPicInPicMode() {
        picInPicManager.minimize()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Forwarded after super so the manager sees the mode the activity already switched to.
        picInPicManager.enteringPictureInPicture(isInPictureInPictureMode)
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // Minimizes only when a video fragment exists, it is playing and the current link is a
        // video link; audio playback or no fragment leaves the activity as is.
        val fragment = findFirstVideoFragment()

        if (fragment != null) {
            if (fragment.isPlaying()) {
                val link = mpController.currentStreamingLink

                if (link != null && link.isVideo) {
                    picInPicManager.minimize()
                }
            }
        }
    }


    override fun onIntentStarted(intent: Intent) {}

    override fun prepareForLandscape() {
        super.prepareForLandscape()
        binding.toolbar?.visibility = View.GONE
        binding.topSeparator?.visibility = View.GONE
        // Every VideoFragment in the fragment manager is told, not just the first one.
        supportFragmentManager.fragments.forEach {
            if (it is VideoFragment) {
                it.prepareForLandscape()
            }
        }
    }

    override fun prepareForPortrait() {
        super.prepareForPortrait()
        binding.toolbar?.visibility = View.VISIBLE
        binding.topSeparator?.visibility = View.VISIBLE
        // Mirrors prepareForLandscape: bars are shown again and each VideoFragment is switched
        // back.
        supportFragmentManager.fragments.forEach {
            if (it is VideoFragment) {
                it.prepareForPortrait()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        LogHelper.i("FragLifecycle","MainActivity onStart")

    }

    override fun onResume() {
        super.onResume()
        LogHelper.i("FragLifecycle","MainActivity onResume")
    }

    override fun onPause() {
        super.onPause()
        LogHelper.i("FragLifecycle","MainActivity onPause")

    }

    override fun onStop() {
        super.onStop()
        LogHelper.i("FragLifecycle","MainActivity onStop")
    }

    override fun initNavigation() {
        // The base setup runs first, then the adapter is passed on to the action handler.
        super.initNavigation()
        actionHandler.navAdapter = navAdapter
    }

    /**
     * May be null; every use goes through a safe call.
     */
    override val navAdapter: ARNavigationAdapter?
        get() = sideMenuAdapter

    override fun onInfoClicked(radioId: Long) {

    }

    override fun onMessageClicked(radioId: Long) {

    }

    private fun onMoreItemClicked(moreItem: MoreItem) {
        actionHandler.onMoreItemClicked(moreItem)
    }

    override fun onMenuButtonClicked() {

    }

    /**
     * Maps each app view to a NavViewItem with its id and title; a null list leaves the menu
     * empty.
     */
    fun setupNavItems(list: List<AppView>?) {
        val newList = ArrayList<NavViewItem>()
        list?.let { appViews ->
            appViews.forEach { view ->
                newList.add(NavViewItem(view.id, view.title))
            }
        }
        navAdapter?.setNavItems(newList)
        // Selection uses the handler's current index, so an index restored in onCreate is shown
        // again after each rebuild.
        navAdapter?.setNavigationItemSelected(actionHandler.currentIndex, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // These keys must match the ones read back in onCreate.
        outState.putLong("current_radio_id", currentRadioId)
        outState.putInt("current_frag_index", actionHandler.currentIndex)
    }

    override fun onPlayButtonClicked(forcePlay: Boolean) {

        // Any video is paused first so audio and video do not play together.
        findFirstVideoFragment()?.pause(true)

        // This works as a toggle unless forcePlay is set: a playing or loading stream is stopped.
        // Otherwise the player is stopped before a new start.
        if (!forcePlay && mpController.isPlayingOrLoading) {
            // Example: forcePlay false while playing only stops; forcePlay true while playing
            // stops and starts again.
            mpController.stop()
        } else {
            mpController.stop()

            // When offline the player stays stopped and only an alert with an empty title is
            // shown.
            if (!NetworkHelper.isOnline(applicationContext)) {

                DialogUtils.presentSimpleAlertDialog(
                    this,
                    "",
                    languageManager.checkInternetString,
                    getString(android.R.string.ok),
                    true,
                    null
                )

            } else {
                // The current stream's primary link wins; otherwise the view model supplies an
                // optimized audio link, and null leaves the player stopped.
                val link = mpController.currentStream?.primary ?: viewModel.getStreamingLink(optimized = true, type = StreamingLink.Type.audio)
                if (link != null) {

                    mpController.play(link)
                }
            }
        }
    }

    override fun onAudioClicked(radioId: Long?, streamId: Long) {
        findFirstVideoFragment()?.pause(true)
        // Posting runs the switch after the current message on the main thread.
        handler.post {
            if (radioId != null) {
                if (viewModel.currentRadio.value?.id != radioId) {
                    viewModel.setCurrentRadio(radioId)
                    // As for startCurrentRadio, the stream starts 400 ms later, once the switch has reset the player.
                    handler.postDelayed({ mpController.play(streamId) }, 400)
                    // Skips the immediate play, which is left for the delayed block.
                    return@post
                }
            }

             // A null radioId or the already current radio plays the stream at once.
             mpController.play(streamId)
        }
    }

    override fun onPlaybackError(error: PlaybackException) {
        // Shows a generic error text for any failure reported by the player.
        DialogUtils.presentSimpleAlertDialog(
            this,
            "",
            getString(R.string.something_went_wrong_string),
            getString(android.R.string.ok),
            true,
            null
        )
    }

    override fun onBlocked(error: PlaybackException) {
        // Same dialog, but with the geoblocked text from the language manager.
        DialogUtils.presentSimpleAlertDialog(
            this,
            "",
            languageManager.geoblockedString,
            getString(android.R.string.ok),
            true,
            null
        )
    }


    override fun onPlaybackStateChanged(playbackState: PlaybackState) {
        LogHelper.i("MSActivity","onPlaybackStateChanged ${playbackState.name}")
        binding.topBarLabelsView?.setPlaybackState(playbackState)

        // The stream type may have changed with the state, so the allowed orientation is worked
        // out again.
        updateRequestOrientation()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // VideoActivity's request code runs action 0 whatever the resultCode is.
        if(requestCode == VideoActivity.REQUEST_CODE){
            actionHandler.execAction(0, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogHelper.i("FragLifecycle","MainActivity onDestroy")
        // A rotation keeps the video tracker going; only a real finish pauses it.
        if(!isChangingConfigurations) {
            videoTracker.pause()
        }
        // Drops the 400 ms delayed play blocks so they never run against a destroyed activity or a
        // cleared binding.
        handler.removeCallbacksAndMessages(null)
        _binding?.topBarListener = null

        _binding = null
        mediaRouteMenuItem = null

    }

    override fun onFragmentReplaced(fragment: Fragment) {
        // Passes the new fragment in so the check does not depend on searching the fragment
        // manager.
        updateRequestOrientation(fragment)
    }

    // Rotation follows the sensor only while a video fragment shows a video stream
    private fun updateRequestOrientation(frag: Fragment? = null) {
        val rotationMode: Int
        // Without an argument the first video fragment is used; example: a VideoFragment with a
        // video link gives FULL_SENSOR, the same fragment with an audio link or any other fragment
        // gives PORTRAIT.
        val fragment = frag ?: findFirstVideoFragment()
        rotationMode = if (fragment is VideoFragment
            && mpController.currentStreamingLink?.isVideo == true
        ) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        LogHelper.i("MPlayback","updateRequestOrientation : " + rotationMode.toString())

        requestedOrientation = rotationMode
    }
}
