/*
 * Shows a preference row whose loading image spins without end; the rotation is rebuilt on every
 * bind and attached to the bound loading view. Under theme 2, the bind also clears the loading
 * container's padding and hides the nx_near_preference_widget_jump image.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.preference.PreferenceViewHolder

import com.oplus.nearx.uikit.NearManager

import app.resources2.AttrRes
import app.resources2.IdRes

open class NearJumpLoadingPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = AttrRes.NearJumpLoadingPreferenceStyle):

        NearPreference(context, attrs, defStyleAttr) {

    private var loadingView: ImageView? = null
    private var rotateAnimation: RotateAnimation? = null

    /**
     * Rebuilt on every bind: a full turn about the view's centre every 1500 ms, linear, repeating
     * without end, after a 10 ms offset.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Only the layout tweaks depend on the theme; the animation is set up in every theme.
        if (NearManager.isTheme2()) {
            val textView: LinearLayout? = holder.findViewById(IdRes.loading_container) as LinearLayout?
            textView?.setPaddingRelative(0, 0, 0, 0)

            val jump: ImageView? = holder.findViewById(IdRes.nx_near_preference_widget_jump) as ImageView?
            jump?.visibility = View.GONE
        }
        // Each bind replaces both fields, so they refer to the most recently bound row. If no
        // loading view is found, the animation is left unattached.
        loadingView = holder.findViewById(IdRes.preference_loadingView) as ImageView?
        rotateAnimation = RotateAnimation(
                0f, 360f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f
        )
        val lir = LinearInterpolator()
        rotateAnimation?.setInterpolator(lir)
        rotateAnimation?.setDuration(1500)
        rotateAnimation?.setRepeatCount(Animation.INFINITE)
        // setFillAfter keeps the final rotation applied after the animation ends.
        rotateAnimation?.setFillAfter(true)
        rotateAnimation?.setStartOffset(10)
        // Assigning the animation property attaches it without calling startAnimation.
        loadingView?.animation = rotateAnimation
    }

}
