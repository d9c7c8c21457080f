/*
 * Runs the owner's openAction when the search view's exit animation starts. The end hook only
 * calls super.
 */
package com.oplus.nearx.uikit.internal.widget

/**
 * 搜索视图退出动画的监听器，在动画开始时执行退出开始回调 openAction。
 */
internal class NearSearchViewTheme2SearchViewExitListener(private val outer: NearSearchViewTheme2): android.animation.AnimatorListenerAdapter() {
    /**
     * Runs once per start, including each restart.
     */
    override fun onAnimationStart(animation: android.animation.Animator) {
        super.onAnimationStart(animation)
        // All the exit work is here at start; the end callback adds nothing to the animated
        // values.
        outer.openAction.run()
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
    }
}
