/*
 * Watches a target view's drawing and asks the blur view to redraw whenever the target is dirty.
 * setBlurView moves the one preDrawListener between targets, the listener calls updateBlur, and
 * updateBlur only schedules a redraw of blurView, which works from any thread.
 */
package com.oplus.nearx.uikit.internal.utils.blur

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewTreeObserver

/**
 * The blur of [blurView] (an app bar): it draws a blurred capture of [targetView], the content
 * behind it. The capture and its canvas are the drawing view's to allocate; this keeps them and
 * redraws [blurView] whenever the target has changed and is about to draw. It may be built off
 * the UI thread, so it starts following the target on the target's thread.
 */
class NearBlurUtil(private val blurView: View) {
    var blurConfig: BlurConfig = BlurConfig.DEFAULT
    var targetView: View? = null
    var captureBitmap: Bitmap? = null
    var captureCanvas: Canvas? = null
    var blurCache: Bitmap? = null
    var lastWidth = 0
    var lastHeight = 0
    var blurredViews: MutableList<BlurredView>? = ArrayList()
    var bitmapHolder: BitmapHolder? = BitmapHolder()
    val bitmapRenderer = BitmapRenderer()

    /**
     * Runs before each frame of the target's tree. Returning true lets that frame go on, and only
     * a dirty target causes a redraw.
     */
    val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        if (targetView?.isDirty == true) updateBlur()
        true
    }

    /** Holds the last blurred bitmap for the [blurredViews]. */
    class BitmapHolder {
        var bitmap: Bitmap? = null
    }

    /** Turns a capture into the bitmap to blur, [downScale] times smaller (1: the capture itself). */
    inner class BitmapRenderer {
        fun render(capture: Bitmap, downScale: Int): Bitmap? {
            if (capture.isRecycled) return null
            // Example: downScale 4 on a 400×200 capture gives 100×50, which is kept in blurCache.
            // A factor of 1 or less returns the capture itself and leaves blurCache as it was.
            if (downScale <= 1) return capture
            val scaled = Bitmap.createScaledBitmap(capture, capture.width / downScale, capture.height / downScale, true)
            blurCache = scaled
            return scaled
        }
    }

    /** Follows [view]'s drawing from now on (null: none). */
    fun setBlurView(view: View?) {
        // Removing a listener from a dead observer throws, so the isAlive check skips a dead one.
        targetView?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        targetView = view
        // The add is posted so it runs on the view's thread. The identity check drops it if
        // another setBlurView call has changed the target in the meantime.
        view?.post { if (targetView === view) view.viewTreeObserver.addOnPreDrawListener(preDrawListener) }
    }

    /** Redraws the blur from a new capture of the target. */
    fun updateBlur() {
        blurView.postInvalidate()
    }
}
