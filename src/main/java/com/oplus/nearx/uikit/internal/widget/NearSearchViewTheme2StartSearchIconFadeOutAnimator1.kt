package com.oplus.nearx.uikit.internal.widget

import android.view.View

/**
 * 搜索图标淡出动画的监听器，在动画开始时执行回调 fadeOutStartAction，
 * 在动画结束时将图标设置为不可见。
 */
class NearSearchViewTheme2StartSearchIconFadeOutAnimator1(private val outer: NearSearchViewTheme2): android.animation.AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: android.animation.Animator) {
        super.onAnimationStart(animation)
        // Fires before the first frame, so fadeOutStartAction runs while the icon is still
        // visible.
        outer.fadeOutStartAction.run()
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        // INVISIBLE, not GONE, so the icon keeps its space and the layout does not shift.
        outer.searchIcon.visibility = View.INVISIBLE
    }
}
