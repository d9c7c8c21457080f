/*
 * Extends the switch so that lifting a finger starts a loading indicator, and the switch flips
 * only when stopLoading is later called with shouldToggle true. One LoadingBean holds the
 * indicator's alpha, scale, rotation and drawable. The theme-chosen LoadingRenderer animates that
 * bean through show and hide and paints it in onDraw over the circle rect. Listeners hear start
 * and stop once per transition, because both methods ignore repeated calls.
 */
package com.oplus.nearx.uikit.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import com.oplus.nearx.uikit.utils.NearKitUtils
import app.resources2.StyleableRes
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.LoadingBean
import com.oplus.nearx.uikit.internal.widget.LoadingRenderer
import com.oplus.nearx.uikit.internal.widget.LoadingStyleAnimator

open class NearLoadingSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NearSwitch(context, attrs, defStyleAttr) {

    /**
     * Set only by startLoading and stopLoading, and it guards both, so repeated calls do nothing.
     */
    var isLoading: Boolean = false
        private set
    private var onLoadingStateChangedListener: LoadingStateListener? = null

    // Animator style follows the active theme
    private val proxy: LoadingRenderer =
        when {
            // Each theme check maps to its own style index; the first matching theme wins, and any
            // other theme falls back to the last index.
            NearManager.isTheme1() -> LoadingStyleAnimator(0)
            NearManager.isTheme2() -> LoadingStyleAnimator(1)
            NearManager.isTheme3() -> LoadingStyleAnimator(2)
            else -> LoadingStyleAnimator(3)
        }
    /**
     * State shared by this view and the renderer: init, the setters below, and the renderer's show
     * and hide all write it, and onDraw reads it.
     */
    private val loadingBean = LoadingBean()

    /**
     * Writing the bean alone would not repaint, so this setter, like the scale and rotation
     * setters, calls invalidate so onDraw picks up the new value.
     */
    var loadingAlpha: Float
        get() = loadingBean.alpha
        set(value) {
            loadingBean.alpha = value
            invalidate()
        }

    var loadingScale: Float
        get() = loadingBean.scale
        set(value) {
            loadingBean.scale = value
            invalidate()
        }

    var loadingRotation: Float
        get() = loadingBean.rotation
        set(value) {
            loadingBean.rotation = value
            invalidate()
        }

    init {
        // The renderer's style theme supplies defaults for attributes the layout leaves unset;
        // only the loading drawable is read into the bean.
        val a = context.obtainStyledAttributes(attrs, StyleableRes.NearLoadingSwitch, defStyleAttr, proxy.getStyleTheme())
        with(loadingBean) {
            drawable = NearKitUtils.getDrawable(context, a, StyleableRes.NearLoadingSwitch_nxLoadingDrawable)
        }
        a.recycle()

        proxy.prepare(this)
    }

    override fun dispatchHoverEvent(event: MotionEvent): Boolean {
        return super.dispatchHoverEvent(event)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // If the circle rect is null, the indicator is skipped for this frame, while super has
        // already drawn the switch.
        proxy.draw(canvas, loadingBean, getCircleRect() ?: return)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // ACTION_UP starts loading and returns false without reaching super, so the base
            // switch never sees the release; every other action goes to super unchanged.
            MotionEvent.ACTION_UP -> {
                startLoading()
                return false
            }
        }
        return super.onTouchEvent(event)

    }

    fun startLoading() {
        // A disabled switch never enters loading, and a second call while loading neither restarts
        // the animation nor notifies again.
        if (isLoading || !isEnabled) return
        isLoading = true
        proxy.show(loadingBean)
        onLoadingStateChangedListener?.onLoadingStarted()
    }

    @JvmOverloads
    fun stopLoading(shouldToggle: Boolean = true) {
        if (!isLoading) return
        isLoading = false
        proxy.hide(loadingBean)
        // With the default true, the checked state flips once loading ends: an unchecked switch
        // that is tapped, loaded and stopped ends up checked. Passing false leaves it as it was.
        if (shouldToggle) toggle()

        onLoadingStateChangedListener?.onLoadingStopped()
    }

    fun getOnLoadingStateChangedListener(): LoadingStateListener? {
        return onLoadingStateChangedListener
    }

    fun setOnLoadingStateChangedListener(listener: LoadingStateListener?) {
        onLoadingStateChangedListener = listener
    }

    interface LoadingStateListener {
        fun onLoadingStarted()
        fun onLoadingStopped()
    }
}
