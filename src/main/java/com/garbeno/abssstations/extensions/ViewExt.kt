package com.garbeno.abssstations.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

fun View.visible(animate: Boolean = false, duration: Long = 300L) {
    if (animate) {
        // The fade starts from transparent only when the view was hidden; a visible view, which
        // may still be fading out, fades back in from its current alpha.
        if (visibility != View.VISIBLE) {
            alpha = 0f
            visibility = View.VISIBLE
        }
        // A null listener drops any pending hide listener on this animator, so a fade-out in
        // progress cannot hide the view afterwards.
        animate().alpha(1f).setDuration(duration).setListener(null)
    } else {
        // A fade-out in progress is cancelled without its hide listener, and the alpha it left
        // is reset.
        animate().setListener(null).cancel()
        alpha = 1f
        visibility = View.VISIBLE
    }
}

fun View.invisible(animate: Boolean = false, duration: Long = 300L) {
    hide(View.INVISIBLE, animate, duration)
}

fun View.gone(animate: Boolean = false, duration: Long = 300L) {
    hide(View.GONE, animate, duration)
}

fun View.visibleOrInvisible(show: Boolean, animate: Boolean = false, duration: Long = 300L) {
    if (show) visible(animate, duration) else invisible(animate, duration)
}

fun View.visibleOrGone(show: Boolean, animate: Boolean = false, duration: Long = 300L) {
    if (show) visible(animate, duration) else gone(animate, duration)
}

private fun View.hide(hidingStrategy: Int, animate: Boolean = false, duration: Long) {
    if (animate) {
        // Views that are not visible are left unchanged, so gone(animate = true) on an INVISIBLE
        // view keeps it INVISIBLE.
        if (this.visibility == View.VISIBLE) {
            animate().alpha(0f).setDuration(duration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Alpha stays 0 after the fade; visible() resets it before showing.
                        visibility = hidingStrategy
                    }
                })
        }
    } else {
        visibility = hidingStrategy
    }
}
