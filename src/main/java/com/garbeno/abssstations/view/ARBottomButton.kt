package com.garbeno.abssstations.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A bottom bar tab: its icon above its title. The icon follows the selected state.
 */
class ARBottomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setImageResource(resId: Int) {
        setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0)
    }
}
