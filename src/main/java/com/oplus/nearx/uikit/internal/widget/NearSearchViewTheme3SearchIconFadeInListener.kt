/*
 * Makes the owner's search icon visible when its fade-in ends. Nothing is done at the start.
 */
package com.oplus.nearx.uikit.internal.widget

import android.view.View

/**
 * 搜索图标淡入动画的监听器，在动画结束时将图标设置为可见。
 */
class NearSearchViewTheme3SearchIconFadeInListener(private val outer: NearSearchViewTheme3): android.animation.AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        // This is set at the end, which also runs on cancel, so a cancelled fade still leaves the
        // icon visible.
        outer.searchIcon.visibility = View.VISIBLE
    }
}
