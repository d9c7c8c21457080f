/*
 * Keeps a seek bar's tick mark and its tint settings: applyTickMarkTint swaps tickMark for a
 * tinted copy, and drawTickMarks paints whatever tickMark holds at draw time.
 */
package helper

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.widget.AbsSeekBar
import androidx.core.graphics.drawable.DrawableCompat

/** Tick marks of a seek bar: one per step of its range, tinted on request, drawn across the track. */
class AppCompatSeekBarHelper(val view: AbsSeekBar) {
    var tickMark: Drawable? = null
    var tickMarkTintList: ColorStateList? = null
    var tickMarkTintMode: PorterDuff.Mode? = null
    var hasTickMarkTint = false
    var hasTickMarkTintMode = false

    fun applyTickMarkTint() {
        val mark = tickMark ?: return
        if (!hasTickMarkTint && !hasTickMarkTintMode) return
        // Mutating first keeps the tint off other drawables loaded from the same resource.
        val wrapped = DrawableCompat.wrap(mark.mutate())
        if (hasTickMarkTint) DrawableCompat.setTintList(wrapped, tickMarkTintList)
        if (hasTickMarkTintMode) tickMarkTintMode?.let { DrawableCompat.setTintMode(wrapped, it) }
        if (wrapped.isStateful) wrapped.state = view.drawableState
        tickMark = wrapped
    }

    fun drawTickMarks(canvas: Canvas) {
        val mark = tickMark ?: return
        val count = view.max
        if (count <= 1) return
        val w = mark.intrinsicWidth
        val h = mark.intrinsicHeight
        // A drawable with no intrinsic size (-1) gets 2x2 px bounds; the bounds are centred on the
        // origin so that each translate places a mark's centre.
        val halfW = if (w >= 0) w / 2 else 1
        val halfH = if (h >= 0) h / 2 else 1
        mark.setBounds(-halfW, -halfH, halfW, halfH)
        val spacing = (view.width - view.paddingLeft - view.paddingRight) / count.toFloat()
        val saveCount = canvas.save()
        canvas.translate(view.paddingLeft.toFloat(), view.height / 2f)
        // The inclusive range draws max+1 marks, one at each end of the track: width 220, padding
        // 10 on each side and max 4 give spacing 50 and marks at x 10, 60, 110, 160 and 210.
        for (i in 0..count) {
            mark.draw(canvas)
            canvas.translate(spacing, 0f)
        }
        canvas.restoreToCount(saveCount)
    }
}
