/*
 * A preference whose summary can contain clickable links, with padding and colors that depend on
 * the theme. A FixedPreferenceStyle chosen from the active theme at construction decides whether
 * binding applies the stored padding, a 64dp minimum height and theme 2 text colors. Every bind,
 * in any style, gives the summary a link movement method and a transparent highlight. It also adds
 * a touch listener that shows a pressed state only while a touch lands inside the current
 * selection.
 */
package com.oplus.nearx.uikit.widget.preference

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.widget.TextView
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.preference.FixedPreferenceStyle
import app.resources2.AttrRes
import app.resources2.ColorRes
import app.resources2.IdRes
import app.resources2.StyleableRes

/**
 * 通用点击Preference
 */
open class NearSpannablePreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.preferenceStyle
) : Preference(context, attrs, defStyleAttr) {

    private var paddingTop: Int = 0
    private var paddingBottom: Int = 0
    private var paddingStart: Int = 0
    private var paddingEnd: Int = 0

    /**
     * The constructor argument 0..3 follows theme 1, theme 2, theme 3 and any other theme, in that
     * order.
     */
    private val fixedStyle: FixedPreferenceStyle = if (NearManager.isTheme1()) {
        FixedPreferenceStyle(0)
    } else if (NearManager.isTheme2()) {
        FixedPreferenceStyle(1)
    } else if (NearManager.isTheme3()) {
        FixedPreferenceStyle(2)
    } else {
        FixedPreferenceStyle(3)
    }

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.NearSpannablePreference, defStyleAttr, 0)
        paddingTop = a.getDimensionPixelSize(StyleableRes.NearSpannablePreference_android_paddingTop, 0)
        paddingBottom = a.getDimensionPixelSize(StyleableRes.NearSpannablePreference_android_paddingBottom, 0)
        // Start and end default to 20dp converted to pixels (60 px at density 3); top and bottom
        // default to 0.
        paddingStart = a.getDimensionPixelSize(
            StyleableRes.NearSpannablePreference_android_paddingStart,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
        )

        paddingEnd = a.getDimensionPixelSize(
            StyleableRes.NearSpannablePreference_android_paddingEnd,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt()
        )
        a.recycle()
    }

    @SuppressLint("ClickableViewAccessibility")
    final override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Only style type 1 changes the container, title and summary; other types keep what the
        // base binding produced.
        when (fixedStyle.getStyleType()) {
            1 -> {
                // 设置内边距与最小高度
                val container = holder.findViewById(IdRes.nx_theme1_preference)
                if (container != null) {
                    container.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
                }
                if (container != null) {
                    container.minimumHeight = NearKitUtils.applyDimension(container, "container.resources", TypedValue.COMPLEX_UNIT_DIP, 64f).toInt()
                }
                // 设置标题与摘要颜色
                val title = holder.findViewById(android.R.id.title)
                if (title is TextView) {
                    title.setTextColor(title.context.getColorStateList(ColorRes.nx_color_preference_title_color_theme2))
                }
                val summaryView = holder.findViewById(android.R.id.summary)
                if (summaryView is TextView) {
                    summaryView.setTextColor(summaryView.context.getColorStateList(ColorRes.nx_preference_secondary_text_color_theme2))
                }
            }
            else -> {
            }
        }
        val summary = holder.findViewById(android.R.id.summary) as? TextView
        summary?.let {
            it.highlightColor = it.context.resources.getColor(android.R.color.transparent)
            it.movementMethod = LinkMovementMethod.getInstance()
            // Always returns false, so the TextView and LinkMovementMethod still receive every
            // event; the listener only manages the pressed state.
            it.setOnTouchListener { _, event ->
                val action = event.actionMasked
                val start = it.selectionStart
                val end = it.selectionEnd
                val x = event.x
                val y = event.y
                val off = it.getOffsetForPosition(x, y)
                // True when nothing is selected or the touch offset is not strictly inside the
                // selection; e.g. with selection 3..9, offset 3 counts as outside and offset 4 as
                // inside.
                val selection = (start == end || off <= start || off >= end)
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A down outside the selection returns at once and leaves the pressed
                        // state unchanged.
                        if (selection) {
                            return@setOnTouchListener false
                        }
                        it.isPressed = true
                        it.invalidate()
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        it.isPressed = false
                        // The redraw that clears the pressed look is posted 70 ms later.
                        it.postInvalidateDelayed(70)
                    }
                    else -> {
                    }
                }
                return@setOnTouchListener false
            }
        }
    }
}
