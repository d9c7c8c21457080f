package com.oplus.nearx.uikit.internal.widget.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The image dialog's outer panel (parentPanel). */
class ColorGradientLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
