/*
 * Gives the statement text a pressed state only when a press starts on the terms span. Each touch
 * is mapped to a character offset in the builder's statement view. Offsets strictly between
 * termsIndex and termsIndex + termsLength count as inside. With termsIndex 10 and termsLength 5,
 * only offsets 11 to 14 are inside.
 */
package com.oplus.nearx.uikit.internal.widget.dialog

import android.view.MotionEvent
import android.view.View

class TermsTouchListener(
    private val builder: SecurityAlertDialog.Builder,
    private val termsIndex: Int,
    private val termsLength: Int
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // A null event is left unhandled.
        if (event == null) {
            return false
        }

        val motionEventAction = event.actionMasked
        var touchedOutside = false

        val eventX = event.x
        val eventY = event.y
        val offset = builder.mSecurityAlertDialog.mStatementTextView.getOffsetForPosition(eventX, eventY)

        if (offset <= termsIndex || offset >= termsIndex + termsLength) {
            touchedOutside = true
        }

        return when (motionEventAction) {
            MotionEvent.ACTION_DOWN -> {
                // A down outside the span is consumed, and the text is not pressed.
                if (touchedOutside) {
                    // only the terms span shows a pressed state
                    return true
                }

                builder.mSecurityAlertDialog.mStatementTextView?.isPressed = true
                builder.mSecurityAlertDialog.mStatementTextView?.invalidate()
                // Returning false lets the text view's own touch handling also see the down.
                false
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                builder.mSecurityAlertDialog.mStatementTextView?.isPressed = false
                // Schedules the redraw 70 ms later instead of at once.
                builder.mSecurityAlertDialog.mStatementTextView?.postInvalidateDelayed(70)
                false
            }
            else -> {
                false
            }
        }
    }
}
