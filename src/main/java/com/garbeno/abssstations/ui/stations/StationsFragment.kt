/*
 * Shows the station list as a Compose screen. While the view is at least STARTED, the radio list
 * from the activity-shared MainViewModel and the playback updates from the activity's media
 * controller are fed into a fragment-scoped StationsViewModel, which StationScreen renders. A
 * tapped video station opens its URL through the activity's action handler. A tapped radio becomes
 * the current radio in MainViewModel and starts playing unless it is already the one playing.
 * viewModel is created in onCreate, which runs before onCreateView uses it.
 */
package com.garbeno.abssstations.ui.stations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.garbeno.abssstations.extensions.isChangingConfigurations
import com.garbeno.abssstations.extensions.requireBaseActivity
import com.garbeno.abssstations.getViewModelFactory
import com.garbeno.abssstations.media.MediaPlaybackController
import com.garbeno.abssstations.ui.BaseFragment
import com.garbeno.abssstations.ui.MediaFragment
import com.garbeno.abssstations.ui.component.Station
import com.garbeno.abssstations.ui.main.MainViewModel
import com.garbeno.domain.LogHelper
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Fragment for showing all station items
 */
class StationsFragment : BaseFragment(), MediaFragment {

    /**
     * Scoped to the host activity, so other fragments of that activity get the same radio list and
     * current radio.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onCreate; reading it earlier throws because it is lateinit.
     */
    private lateinit var viewModel: StationsViewModel

    /**
     * Copied from the activity on every onCreateView; while it is null, playback updates are not
     * collected.
     */
    var mpController: MediaPlaybackController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with the app factory so the view model receives appConfigs and stateManager, and
        // scoped to this fragment so it outlives configuration changes.
        viewModel = ViewModelProvider(
            this,
            getViewModelFactory(appConfigs, stateManager)
        )[StationsViewModel::class.java]
    }

    override fun onMediaPlaybackControllerReady(mpController: MediaPlaybackController) {
        // no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mpController = requireBaseActivity().mpController

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns, so no updates are handled while the view is not started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Listen to radio station list changes
                launch {
                    // collectLatest drops an unfinished submit when a newer list arrives.
                    mainViewModel.allRadios.collectLatest {
                        viewModel.submitRadios(it)
                    }
                }
                // Listen and update current stream changes
                launch {
                    // When mpController is null, this launch finishes at once and no playback
                    // state reaches the screen.
                    mpController?.mediaFlow?.collectLatest {
                        LogHelper.i("MPlayback", "MediaFlow Collect latest: ${it.state.name}, ${it.streamLink?.id}")
                        viewModel.setCurrentStream(it)
                    }
                }
            }
        }

        return ComposeView(requireContext()).apply {
            // Dispose the Composition when viewLifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                StationScreen(viewModel = viewModel) { station ->
                    if (station.type == Station.Type.video) {
                        station.videoUrl?.let {
                            // A video station with a null videoUrl does nothing when tapped.
                            requireBaseActivity().actionHandler.openVideo(it)
                        }
                    } else {
                        // Update current radio
                        mainViewModel.setCurrentRadio(station.radioId)
                        // Start playing current radio
                        if (shouldStartCurrent(station)) {
                            mainViewModel.startCurrentRadio()
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Log screen
        if (!isChangingConfigurations()) {
            // Skipped during a configuration change, so recreating the fragment does not log the
            // screen a second time.
            tracker.logScreen("Stations", StationsFragment::class.java.simpleName)
        }
    }

    private fun shouldStartCurrent(station: Station): Boolean {
        // Example: tapping the station that is playing, whose radioId equals the current radio's
        // id, gives false and nothing restarts. A station that is not playing, or one with a
        // different id or no current radio, gives true.
        return !station.isPlaying || station.radioId != mainViewModel.currentRadio.value?.id
    }

    companion object {
        fun newInstance(): StationsFragment {
            return StationsFragment()
        }
    }
}
