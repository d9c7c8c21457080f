/*
 * Maps the cancel button's entry animation onto the owner: closeAction runs at the start and
 * openFinishedAction at the end.
 */
package com.oplus.nearx.uikit.internal.widget

/**
 * 取消按钮进入动画的监听器，
 * 在动画开始时执行进入开始回调，在动画结束时执行进入结束回调。
 */
class NearSearchViewTheme4CancelButtonEnterListener(private val outer: NearSearchViewTheme4): android.animation.AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: android.animation.Animator) {
        super.onAnimationStart(animation)
        // Paired with openFinishedAction below; the end action also runs on cancel, so the pair
        // stays balanced.
        outer.closeAction.run()
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        super.onAnimationEnd(animation)
        outer.openFinishedAction.run()
    }
}
