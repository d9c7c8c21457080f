/*
 * Passes the cancel button's exit animation on to the owner. cancelExitStartAction runs at the
 * start. At the end, the button and its divider leave the layout and cancelExitEndAction runs.
 */
package com.oplus.nearx.uikit.internal.widget

import android.view.View

/**
 * 取消按钮退出动画的监听器，在动画开始时执行退出开始回调；
 * 动画结束时隐藏取消按钮和分割线，并执行退出结束回调。
 */
class NearSearchViewTheme3CancelButtonExitListener(private val outer: NearSearchViewTheme3): android.animation.AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: android.animation.Animator) {
        super.onAnimationStart(animation)
        // This runs before the first frame, while the button is still shown.
        outer.cancelExitStartAction.run()
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        // The button and divider are hidden together and before cancelExitEndAction, so the
        // callback sees both GONE and no space held.
        outer.cancelButton.visibility = View.GONE
        outer.mCancelDivider.visibility = View.GONE
        outer.cancelExitEndAction.run()
    }
}
