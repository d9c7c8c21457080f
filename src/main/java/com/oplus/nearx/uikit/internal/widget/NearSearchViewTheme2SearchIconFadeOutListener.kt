/*
 * Brackets the search icon's fade-out on the owner: closeAction runs at the start, and the icon is
 * hidden at the end.
 */
package com.oplus.nearx.uikit.internal.widget

import android.view.View

/**
 * 搜索图标淡出动画的监听器，在动画开始时执行回调 closeAction，
 * 在动画结束时将图标设置为不可见。
 */
internal class NearSearchViewTheme2SearchIconFadeOutListener(private val outer: NearSearchViewTheme2): android.animation.AnimatorListenerAdapter() {
    /**
     * This runs on every start, including a restart of the same animator.
     */
    override fun onAnimationStart(animation: android.animation.Animator) {
        super.onAnimationStart(animation)
        // Fires before the first frame, so closeAction runs while the icon is still
        // visible.
        outer.closeAction.run()
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        // INVISIBLE, not GONE, so the icon keeps its space and the layout does not shift.
        outer.searchIcon.visibility = View.INVISIBLE
    }
}
