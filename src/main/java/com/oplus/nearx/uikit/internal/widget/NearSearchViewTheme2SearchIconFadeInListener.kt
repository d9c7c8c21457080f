/*
 * Ties the end of the search icon's fade-in to the owner's clearAction. The icon's visibility is
 * not touched here.
 */
package com.oplus.nearx.uikit.internal.widget

/**
 * 搜索图标淡入动画的监听器，在动画结束时执行回调 clearAction。
 */
internal class NearSearchViewTheme2SearchIconFadeInListener(private val outer: NearSearchViewTheme2): android.animation.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        // Runs on cancel as well, because cancel() still ends the animation, so clearAction
        // always follows a started fade.
        outer.clearAction.run()
    }
}
