/*
 * Hosts the main radio screen: it builds the data binding and navigation, creates a MainViewModel
 * for the current radio id, and keeps the bottom navigation, language, top bar and mini player in
 * step with the view model and the media controller. While the activity is started, two collectors
 * run: one reacts to currentRadio changes and one to mpController.mediaFlow. Play requests come
 * from the top bar, audio clicks and the view model's start event, and all of them go through
 * mpController. Delayed starts are posted on a main-looper handler that onDestroy clears. The
 * radio id and navigation index are saved in the bundle and restored in onCreate before the view
 * model is built.
 */
package com.garbeno.abssstations.ui.main

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.PlaybackException
import com.garbeno.abssstations.Config
import com.garbeno.abssstations.R
import com.garbeno.abssstations.databinding.ActivityMainBinding
import com.garbeno.abssstations.media.PlaybackListener
import com.garbeno.abssstations.media.PlaybackService
import com.garbeno.abssstations.media.PlaybackState
import com.garbeno.abssstations.navigation.ARNavigationAdapter
import com.garbeno.abssstations.navigation.ActionHandlerListener
import com.garbeno.abssstations.navigation.NavType
import com.garbeno.abssstations.navigation.NavViewItem
import com.garbeno.abssstations.ui.home.HomeVideoFragment
import com.garbeno.abssstations.ui.video.VideoActivity
import com.garbeno.abssstations.utils.AppConfigDefaults
import com.garbeno.abssstations.utils.DialogUtils
import com.garbeno.abssstations.utils.NetworkHelper
import com.garbeno.abssstations.view.OnMiniPlayerAudioListener
import com.garbeno.abssstations.view.OnTopBarClickListener
import com.garbeno.domain.LogHelper
import com.garbeno.domain.model.AppView
import com.garbeno.domain.model.MoreItem
import com.garbeno.domain.model.Radio
import com.garbeno.domain.model.StreamingLink
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity :
    Hilt_MainActivity(),
    OnTopBarClickListener,
    ActionHandlerListener,
    PlaybackListener {
    /**
     * Main-looper handler for posted and delayed playback starts. It is created in onCreate and
     * nulled in onDestroy, so any later handler?.post call does nothing.
     */
    private var handler: Handler? = null

    lateinit var binding: ActivityMainBinding

    /**
     * Starts at the configured default, is overwritten from saved state, and is then updated by
     * the currentRadio collector. The collector compares it with each incoming radio to tell a
     * real switch from a repeat.
     */
    private var currentRadioId: Long = AppConfigDefaults.radioId

    lateinit var viewModel: MainViewModel
    /**
     * ViewModelProvider returns an existing MainViewModel if one survived a configuration change,
     * so the factory and its radioId are used only when no instance exists yet.
     */
    private fun initViewModel(radioId: Long) {
        viewModel =
            ViewModelProvider(
                this,
                MainViewModel.Factory(radioId, radiosRepository, stateManager, appConfigs),
            ).get(MainViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate and before any views are inflated for it to
        // take effect.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, layoutResource)
        binding.lifecycleOwner = this
        // Must run after setContentView, because navAdapter reads binding.arBottomView.
        initNavigation()
        actionHandler.listener = this

        // Restore State
        if (null != savedInstanceState) {
            currentRadioId = savedInstanceState.getLong(KEY_CURRENT_RADIO_ID, AppConfigDefaults.radioId)
            actionHandler.currentIndex = savedInstanceState.getInt(KEY_CURRENT_FRAG_INDEX, 0)
        } else {
            // Only a fresh start shows the home fragment. On a restore, only the saved index is
            // put back.
            actionHandler.showHomeFragment()
        }
        // Runs after the restore step, so the factory receives the restored radio id rather than
        // the default.
        initViewModel(currentRadioId)
        binding.viewModel = viewModel
        binding.topBarListener = this

        // Reads the radio synchronously. If it has not loaded yet, the list is empty, and the
        // collector below fills the navigation in later, sorted by order; here the list is left
        // unsorted.
        val appViews = viewModel.currentRadio.value?.appViews ?: emptyList()

        actionHandler.setAppViews(appViews)
        setupNavItems(appViews)

        handler = Handler(Looper.getMainLooper())

        if (Config.navType == NavType.NONE) {
            binding.bottomView.visibility = View.GONE
            binding.topView.setListener(null)
        }

        // If miniPlayer is null in this binding, no listener is attached.
        binding.miniPlayer?.listener =
            object : OnMiniPlayerAudioListener {
                override fun onPlayButtonClicked() {
                    // Resumes the controller's current media. If it has no media id, nothing
                    // plays.
                    mpController.getCurrentMediaId()
                        ?.let { mpController.play(it) }
                }

                override fun onStopButtonClicked(dismiss: Boolean) {
                    mpController.stop()
                    if (dismiss) {
                        setMiniPlayerVisibility(false, true)
                    }
                }

                override fun onMiniPlayerIsPlaying() {
                    LogHelper.i("MPlayback", "MiniPlayerAudio is Playing")
                }
            }

        // Ui State Flows
        lifecycleScope.launch {
            // The collectors are cancelled when the activity stops and relaunched when it starts
            // again, so the current values are delivered again on every return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.currentRadio.collectLatest { currentRadio: Radio? ->
                        if (currentRadio != null) {
                            // reset player when the radio changes, not when the same radio comes
                            // again on a return to the screen
                            if (currentRadio.id != currentRadioId) mpController.stop(true)
                            currentRadioId = currentRadio.id
                            // Lang change
                            val lang = currentRadio.lang
                            languageManager.setLanguage(lang)
                            // Update Nav Items
                            val appViews = currentRadio.appViews.sortedBy { it.order }
                            actionHandler.setAppViews(appViews)
                            setupNavItems(appViews)
                        }
                    }
                }

                launch {
                    // Each item updates the top bar and the mini player state. Visibility is
                    // requested as shown only when the item is both valid and audio, and as hidden
                    // otherwise.
                    mpController.mediaFlow.collectLatest { mediaFlowItem ->
                        onPlaybackStateChanged(mediaFlowItem.state)
                        binding.miniPlayer?.state = mediaFlowItem
                        if (mediaFlowItem.isValid && mediaFlowItem.isAudio) {
                            setMiniPlayerVisibility(true, true)
                        } else {
                            setMiniPlayerVisibility(false, true)
                        }
                    }
                }
            }
        }

        // Event Observers
        viewModel.moreItemClicked.observe(this) { this.onMoreItemClicked(it) }
        // The observer acts only on true. The acknowledgement call runs inside the delayed block,
        // so a start dropped by onDestroy is never acknowledged.
        viewModel.eventStartCurrentRadio.observe(this) { shouldStart: Boolean ->
            if (shouldStart) {
                // The start runs 400 ms later, unless onDestroy drops it first. The event is
                // acknowledged only after the play attempt has run.
                handler?.postDelayed({
                    onPlayButtonClicked(true)
                    viewModel.onEventStartCurrentRadio()
                }, 400)
            }
        }
    }

    /**
     * After the base setup, the bottom view becomes the action handler's adapter, and the bottom
     * view reports selections back to actionHandler.
     */
    override fun initNavigation() {
        super.initNavigation()
        actionHandler.navAdapter = navAdapter
        binding.arBottomView.setListener(actionHandler)
    }

    override val navAdapter: ARNavigationAdapter
        get() = binding.arBottomView

    private fun onMoreItemClicked(moreItem: MoreItem) {
        actionHandler.onMoreItemClicked(moreItem)
    }

    /**
     * Maps each AppView to a NavViewItem with its id and title; a null list gives no items. The
     * current index is then reselected. For example, with three views and currentIndex 1, the
     * second item is marked.
     */
    fun setupNavItems(appViews: List<AppView>?) {
        val navViewItems = ArrayList<NavViewItem>()
        appViews?.forEach {
            navViewItems.add(NavViewItem(id = it.id, title = it.title))
        }

        navAdapter?.setNavItems(navViewItems)
        navAdapter?.setNavigationItemSelected(actionHandler.currentIndex, false)
    }

    /**
     * These keys are read back in onCreate. currentRadioId here holds the last id seen by the
     * collector.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_CURRENT_RADIO_ID, currentRadioId)
        outState.putInt(KEY_CURRENT_FRAG_INDEX, actionHandler.currentIndex)
    }

    // Top Bar
    override fun onMenuButtonClicked() {
    }

    /**
     * This acts as a toggle unless forcePlay is set. If playback is playing or loading, it only
     * stops. Otherwise it stops, requires a network connection, and plays the audio link. A null
     * link plays nothing.
     */
    override fun onPlayButtonClicked(forcePlay: Boolean) {
        // Example: with forcePlay false while playing, this only stops. With forcePlay true, as
        // from the start event, playback is stopped and started again.
        if (!forcePlay && mpController.isPlayingOrLoading) {
            mpController.stop()
            return
        }
        mpController.stop()
        // When offline, only an alert is shown, and playback stays stopped from the line above.
        if (!(NetworkHelper.isOnline(applicationContext))) {
            DialogUtils.presentSimpleAlertDialog(
                this,
                "",
                languageManager.checkInternetString,
                getString(android.R.string.ok),
                true,
                null,
            )
            return
        }
        // No audio link for the current radio leaves the player stopped.
        val streamingLink = viewModel.getStreamingLink(true, StreamingLink.Type.audio)
        if (null != streamingLink) {
            mpController.play(streamingLink)
        }
    }

    override fun onMessageClicked(radioId: Long) {
    }

    override fun onInfoClicked(radioId: Long) {
    }

    /**
     * Only the top bar reflects the state; the mini player gets its state from the mediaFlow
     * collector.
     */
    override fun onPlaybackStateChanged(playbackState: PlaybackState) {
        binding.topView.setPlaybackState(playbackState)
    }


    /**
     * The same generic message is shown for every playback error; the error's details are not
     * used.
     */
    override fun onPlaybackError(error: PlaybackException) {
        DialogUtils.presentSimpleAlertDialog(
            this,
            "",
            getString(R.string.something_went_wrong_string),
            getString(android.R.string.ok),
            true,
            null,
        )
    }


    /**
     * Rotation is allowed only for HomeVideoFragment. Every other fragment is locked to portrait.
     */
    override fun onFragmentReplaced(fragment: Fragment) {
        // Home Fragment
        requestedOrientation =
            when (fragment) {
                is HomeVideoFragment -> {
                    ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
                }
                else -> {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
    }

    /**
     * Audio is stopped when a video opens. The url is not used.
     */
    override fun onVideoOpened(url: String) {
        mpController.stop()
    }

    override fun onIntentStarted(intent: Intent) {
    }

    /**
     * Work is posted rather than run directly, so it runs on the main thread after current
     * messages, and it is skipped once onDestroy has nulled the handler.
     */
    override fun onAudioClicked(
        radioId: Long?,
        streamId: Long,
    ) {
        LogHelper.i("MainActivity", "On Audio Clicked streamId: $streamId")

        handler?.post {
            // if radioId exist
            if (radioId != null && viewModel.currentRadio.value?.id != radioId) {
                viewModel.setCurrentRadio(radioId)
                // As for startCurrentRadio, the stream starts 400 ms later, once the switch has reset the player.
                handler?.postDelayed({ mpController.play(streamId) }, 400)
                return@post
            }
            mpController.play(streamId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of VideoActivity
        if (requestCode == VideoActivity.REQUEST_CODE) {
            // Only the request code is checked, so any result code from VideoActivity triggers
            // this action.
            actionHandler.execAction(0, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        LogHelper.i("MainActivity - onDestroy")

        // Drops any pending posts from this handler, the start observer's among them.
        handler?.removeCallbacksAndMessages(null)
        // Nulling the handler makes later ?. posts no-ops.
        handler = null

        // Not when the activity is recreated for a configuration change, so playback goes on.
        if (!isChangingConfigurations) stopService(Intent(this, PlaybackService::class.java))
    }

    fun setMiniPlayerVisibility(visible: Boolean, animate: Boolean = true) {}

    override fun onBlocked(error: PlaybackException) {
    }

    companion object {
        /**
         * Bundle keys shared by onSaveInstanceState and the restore step in onCreate.
         */
        const val KEY_CURRENT_RADIO_ID = "current_radio_id"
        const val KEY_CURRENT_FRAG_INDEX = "current_frag_index"
    }
}
