/*
 * Supplies empty repeat and end callbacks, so subclasses implement onAnimationStart and override
 * only the callbacks they need.
 */
package com.oplus.nearx.uikit.internal.widget.slideselect

import android.view.animation.Animation

/**
 * Adapter for Animation.AnimationListener
 */
abstract class AnimationListenerAdapter : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation) {
    }
}
