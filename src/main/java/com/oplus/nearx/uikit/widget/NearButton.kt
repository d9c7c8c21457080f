/*
 * A button whose fill comes from a ButtonStyleVariant chosen once by theme kind. When the style
 * puts a NearRippleDrawable behind the button, that background owns the colours. In that case
 * drawableColor and disabledColor reach fillPaint only when the background is something else, and
 * setEnabled has the variant reapply the disabled colour.
 */
package com.oplus.nearx.uikit.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.ButtonStyleVariant
import com.oplus.nearx.uikit.internal.widget.InnerButton
import com.oplus.nearx.uikit.internal.widget.ripple.NearRippleDrawable

/**
 * The kit's filled button. Its look per theme kind comes from [ButtonStyleVariant] (0 to 3 for
 * themes 1 to 4): theme 2 puts the fill in a ripple background, the others darken the fill while
 * pressed.
 */
open class NearButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.buttonStyle
) : InnerButton(context, attrs, defStyle) {

    private val buttonStyle = ButtonStyleVariant(
        if (NearManager.isTheme1()) 0 else if (NearManager.isTheme2()) 1 else if (NearManager.isTheme3()) 2 else 3
    )

    /** The background the button's style gave it, before a variant replaced it. */
    val backgroundDrawable: Drawable? = background
    private var disabledColor = 0x26000000
    /**
     * Starts as the fill colour InnerButton set up, read before the variant's fill style is
     * applied.
     */
    private var drawableColor = fillPaint.color

    init {
        buttonStyle.applyFillStyle(this, context, fillPaint, false)
        // The ripple background holds the fill, so the button's own fill stays clear.
        if (background is NearRippleDrawable) fillPaint.color = Color.TRANSPARENT
    }

    fun getDisabledColor(): Int = disabledColor

    fun setDisabledColor(color: Int) {
        disabledColor = color
    }

    fun getDrawableColor(): Int = drawableColor

    fun setDrawableColor(color: Int) {
        drawableColor = color
        if (background !is NearRippleDrawable) fillPaint.color = color
    }

    /** The style, once built (TextView applies android:enabled before), applies the disabled colour again: theme 2 rebuilds its ripple. */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // setEnabled can run from the superclass constructor before buttonStyle is assigned, while
        // it is still null at runtime; the ?. skips the call then.
        buttonStyle?.applyDisabledColor(this, context, disabledColor)
    }

    /** Disabled, a button that fills itself fills in the disabled colour. */
    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // With a ripple background, the disabled colour reaches the button through setEnabled
        // instead.
        if (!isEnabled && background !is NearRippleDrawable) fillPaint?.color = disabledColor
    }
}
