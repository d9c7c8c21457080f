/*
 * Gives views that show the shared blurred bitmap a single callback, onBlurUpdated.
 */
package com.oplus.nearx.uikit.internal.utils.blur

/** A child view that shows the blurred bitmap of its parent's blur (NearBlurUtil.bitmapHolder). */
interface BlurredView {
    fun onBlurUpdated()
}
