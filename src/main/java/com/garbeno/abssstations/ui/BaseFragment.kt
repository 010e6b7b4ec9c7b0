/*
 * Base fragment that gives subclasses injected shared services and logs each lifecycle callback
 * under logTag. Every callback calls super first and then logs, except onCreateView, which logs
 * before delegating.
 */
package com.garbeno.abssstations.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garbeno.abssstations.manager.AppStateManager
import com.garbeno.abssstations.manager.LanguageManager
import com.garbeno.abssstations.utils.AppConfigDefaults
import com.garbeno.domain.LogHelper
import com.garbeno.domain.analytics.Tracker
import com.garbeno.domain.data.DefaultRadiosRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects these fields during onAttach, so they are usable from onCreate onward.
 */
@AndroidEntryPoint
abstract class BaseFragment : Hilt_BaseFragment() {

    @Inject
    lateinit var stateManager: AppStateManager
    @Inject
    lateinit var radiosRepository: DefaultRadiosRepository
    @Inject
    lateinit var tracker: Tracker
    @Inject
    lateinit var languageManager: LanguageManager
    val appConfigs: AppConfigDefaults = AppConfigDefaults

    /**
     * Subclasses override this; otherwise every fragment logs under the same tag.
     */
    open val logTag: String
        get() = "Fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogHelper.i(logTag, "onCreate")
    }

    /**
     * Returns whatever the base Fragment gives, which is null unless a layout id was passed to the
     * constructor, so subclasses that need a view must override this.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogHelper.i(logTag, "onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogHelper.i(logTag, "onViewCreated")
    }

    override fun onStart() {
        super.onStart()
        LogHelper.i(logTag, "onStart")
    }

    override fun onResume() {
        super.onResume()
        LogHelper.i(logTag, "onResume")
    }

    override fun onPause() {
        super.onPause()
        LogHelper.i(logTag, "onPause")
    }

    override fun onStop() {
        super.onStop()
        LogHelper.i(logTag, "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogHelper.i(logTag, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        LogHelper.i(logTag, "onDestroy")
    }

    /**
     * The first callback logged in a fragment's life, ahead of onCreate.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogHelper.i(logTag, "onAttach")
    }

    override fun onDetach() {
        super.onDetach()
        LogHelper.i(logTag, "onDetach")
    }
}
