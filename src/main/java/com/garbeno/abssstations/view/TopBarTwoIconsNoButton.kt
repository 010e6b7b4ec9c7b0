/*
 * Inflates a title-only top bar into itself from every constructor and shows the presenter's title
 * in upper case.
 */
package com.garbeno.abssstations.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.garbeno.abssstations.databinding.TopBarTwoIconsNoButtonBinding

class TopBarTwoIconsNoButton : BaseTopBarView {
    private var binding: TopBarTwoIconsNoButtonBinding? = null

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    override fun init(attrs: AttributeSet?, defStyle: Int) {
        // Passing true attaches the inflated layout to this view, so it becomes this view's child.
        binding = TopBarTwoIconsNoButtonBinding.inflate(LayoutInflater.from(context), this, true)

        binding?.tvTitle?.apply {
            isAllCaps = true
        }
    }

    override fun setPresenter(presenter: TopBarViewPresenter?) {
        super.setPresenter(presenter)
        // A null presenter sets the title to an empty string rather than leaving the previous
        // text.
        binding?.tvTitle?.text = presenter?.title ?: ""
    }

}
