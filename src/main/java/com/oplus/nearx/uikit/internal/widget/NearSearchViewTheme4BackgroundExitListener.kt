/*
 * Removes the hint text of a NearSearchViewTheme4 from the layout when the background's exit
 * animation ends.
 */
package com.oplus.nearx.uikit.internal.widget

import android.view.View

/**
 * 背景退出动画的监听器，在动画结束时隐藏提示文本。
 */
class NearSearchViewTheme4BackgroundExitListener(private val outer: NearSearchViewTheme4): android.animation.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        // GONE, not INVISIBLE, so the hint stops taking layout space once the exit ends.
        outer.hintTextView.visibility = View.GONE
    }
}
