/*
 * Holds the values a LoadingRenderer animates and reads when drawing. All start at zero, and the
 * drawable starts as null.
 */
package com.oplus.nearx.uikit.internal.widget

import android.graphics.drawable.Drawable

/** The loading indicator of a NearLoadingSwitch: its drawable and animated alpha, scale and turn. */
class LoadingBean {
    var alpha = 0f
    var scale = 0f
    var rotation = 0f
    var drawable: Drawable? = null
}
