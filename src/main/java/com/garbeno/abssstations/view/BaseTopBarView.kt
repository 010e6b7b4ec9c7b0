/*
 * Base for top bar views. It holds a presenter, a click listener and the last playback state, and
 * supplies title and subtitle text. Each constructor forwards its attributes to the init hook,
 * which subclasses override to build their layout. Callers then set the presenter, listener and
 * state through the open accessors, which subclasses may override to refresh what they show.
 */
package com.garbeno.abssstations.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.garbeno.abssstations.R
import com.garbeno.abssstations.media.PlaybackState

abstract class BaseTopBarView : FrameLayout {

    protected var mPresenter: TopBarViewPresenter? = null
    protected var mListener: OnTopBarClickListener? = null
    protected var mPlaybackState = PlaybackState.IDLE
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    protected val mHandler: Handler = Handler(Looper.getMainLooper())

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    /**
     * Runs from the superclass constructor, before any subclass property initializers. An override
     * must therefore not read subclass fields that depend on them.
     */
    internal open fun init(attrs: AttributeSet?, defStyle: Int) {}

    open fun setPresenter(presenter: TopBarViewPresenter?) {
        mPresenter = presenter
    }

    open fun getPresenter(): TopBarViewPresenter? {
        return this.mPresenter
    }

    open fun setListener(listener: OnTopBarClickListener?) {
        mListener = listener
    }

    open fun getListener(): OnTopBarClickListener? {
        return this.mListener
    }

    open fun setPlaybackState(state: PlaybackState) {
        mPlaybackState = state
    }

    open fun getPlaybackState(): PlaybackState {
        return mPlaybackState
    }

    val title: String
        get() = mPresenter?.title ?: context?.getString(R.string.app_name) ?: ""

    val subtitle: String
        get() = mPresenter?.subtitle ?: context?.getString(R.string.live_indicator) ?: ""
}
