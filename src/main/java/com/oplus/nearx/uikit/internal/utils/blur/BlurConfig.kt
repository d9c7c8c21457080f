/*
 * DEFAULT shrinks the capture fourfold, so its radius of 10 spans about 40 full-size pixels.
 */
package com.oplus.nearx.uikit.internal.utils.blur

/**
 * How a view is blurred: the capture is drawn [scaleFactor] times smaller, blurred with [radius]
 * (in pixels of the small capture) and covered with [overlayColor].
 */
class BlurConfig(val scaleFactor: Int, val radius: Int, val overlayColor: Int) {
    companion object {
        /**
         * Exposes DEFAULT to Java as a static field.
         */
        @JvmField
        val DEFAULT = BlurConfig(4, 10, 0x66FFFFFF)
    }
}
