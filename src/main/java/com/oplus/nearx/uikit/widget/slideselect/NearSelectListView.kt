/*
 * Replaces ListView's own touch handling. Every event is consumed; rows are selected and the
 * pressed state is set while the finger is down or moving, and the lift is reported to the
 * OnFingerUpListener. rowAt turns an event into an adapter position and translates screen
 * coordinates when the events are forwarded. firstDown makes the list swallow exactly one event
 * after it is set.
 */
package com.oplus.nearx.uikit.widget.slideselect

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.AdapterView
import android.widget.ListView
import listener.OnFingerUpListener

/**
 * The list of a NearSlideSelectView. It takes touches directly (trigger source 1) or forwarded
 * from the click view while a long press slides over it (trigger source 0; the first forwarded
 * event stands for a down). Lifting the finger reports the row under it, or -10 off the rows.
 * Touches are ignored while the list animates.
 */
class NearSelectListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.listViewStyle
) : ListView(context, attrs, defStyleAttr) {

    var triggerSource = 1
        private set
    private var firstDown = false
    private var animationInProgress = false
    private var onFingerUpListener: OnFingerUpListener? = null

    fun setOnFingerUpListener(listener: OnFingerUpListener) {
        onFingerUpListener = listener
    }

    fun setAnimationPregress(inProgress: Boolean) {
        animationInProgress = inProgress
    }

    fun setTriggerSource(source: Int) {
        triggerSource = source
    }

    fun setFirstDown(firstDown: Boolean) {
        this.firstDown = firstDown
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Returning true here consumes the event without changing the selection, so a gesture
        // during an animation does nothing.
        if (animationInProgress || !isEnabled) return true
        // firstDown is cleared on the event it swallows, so each setFirstDown(true) drops only one
        // event.
        if (firstDown) {
            firstDown = false
            return true
        }
        val position = rowAt(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                if (position != AdapterView.INVALID_POSITION) setSelection(position)
                // The list shows as pressed only while the finger is over a row; between rows or
                // past the last row the highlight goes off, but the last selection stays.
                isPressed = position != AdapterView.INVALID_POSITION
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                // INVALID_POSITION is mapped to -10, so the listener never receives the platform's
                // -1.
                onFingerUpListener?.onUpEvent(if (position == AdapterView.INVALID_POSITION) -10 else position)
            }
            MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        // super.onTouchEvent is never called, so ListView's own scrolling and item clicks do not
        // happen on this list.
        return true
    }

    /** The row under the event; forwarded events are in the click view's coordinates. */
    private fun rowAt(ev: MotionEvent): Int {
        if (triggerSource == 1) return pointToPosition(ev.x.toInt(), ev.y.toInt())
        val location = IntArray(2)
        getLocationOnScreen(location)
        // Raw coordinates are screen positions; subtracting the list's screen position makes them
        // relative to the list. Example: raw (300, 900) with the list at (100, 700) looks up point
        // (200, 200).
        return pointToPosition((ev.rawX - location[0]).toInt(), (ev.rawY - location[1]).toInt())
    }
}
