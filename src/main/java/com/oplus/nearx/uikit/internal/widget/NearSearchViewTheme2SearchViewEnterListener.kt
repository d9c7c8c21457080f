/*
 * Finishes the search view's entry by hiding the hint text and then running openFinishedAction.
 * Nothing happens when the animation starts.
 */
package com.oplus.nearx.uikit.internal.widget

import android.view.View

/**
 * 搜索视图进入动画的监听器，在动画结束时隐藏提示文本并执行进入结束回调 openFinishedAction。
 */
internal class NearSearchViewTheme2SearchViewEnterListener(private val outer: NearSearchViewTheme2): android.animation.AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: android.animation.Animator) {
        super.onAnimationStart(animation)
        // 动画开始时无需额外操作
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        // The hint is hidden before openFinishedAction runs, so the callback already sees it GONE
        // with no layout space.
        outer.hintTextView.visibility = View.GONE
        // This also runs after a cancel, since cancel ends the animation as well.
        outer.openFinishedAction.run()
    }
}
