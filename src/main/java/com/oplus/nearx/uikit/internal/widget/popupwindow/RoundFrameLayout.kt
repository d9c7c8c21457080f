/*
 * Clips a FrameLayout's children to a rounded rectangle once setRadius installs the outline.
 */
package com.oplus.nearx.uikit.internal.widget.popupwindow

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

/** A frame whose content is clipped to a rounded rectangle of the given radius. */
class RoundFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun setRadius(radius: Int) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Uses the view's size at each outline query, so the corners follow resizes; the
                // radius is in px.
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
            }
        }
        // Without this, the outline only shapes the shadow and does not clip.
        clipToOutline = true
    }
}
