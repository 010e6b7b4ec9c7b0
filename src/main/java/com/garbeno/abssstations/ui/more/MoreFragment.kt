/*
 * Hosts the Compose MoreScreen in a fragment, with a MoreViewModel built in onCreate and a
 * MainViewModel shared with the activity. Item clicks are forwarded to the activity's view model,
 * and a screen view is logged on resume.
 */
package com.garbeno.abssstations.ui.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.garbeno.abssstations.getViewModelFactory
import com.garbeno.abssstations.extensions.isChangingConfigurations
import com.garbeno.abssstations.ui.BaseFragment
import com.garbeno.abssstations.ui.main.MainViewModel

class MoreFragment : BaseFragment() {

    companion object {
        fun newInstance(): MoreFragment {
            return MoreFragment()
        }
    }

    private lateinit var viewModel: MoreViewModel
    /**
     * Activity-scoped, so a click is recorded on the activity's instance rather than one owned by
     * this fragment.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate, before onCreateView reads it inside setContent.
        viewModel = ViewModelProvider(
            this,
            getViewModelFactory(appConfigs, stateManager)
        ).get(MoreViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view's lifecycle is destroyed, tying it to the
        // fragment's view rather than the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            MoreScreen(viewModel, { mainViewModel.setMoreItemClicked(it.moreItem) })
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips logging while isChangingConfigurations() is true, so a rotation does not log the
        // screen again.
        if (!isChangingConfigurations()) {
            tracker.logScreen("More", "MoreFragment")
        }
    }
}
