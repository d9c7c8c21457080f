/*
 * Styles a preference row for a second theme. It pads the row container, centers a single widget
 * in the widget frame, sets text colors, replaces the row background with a ripple, and ties a
 * NearCheckBox's state to its grandparent's background. loadAttributes and onLoadAttributes read
 * NearPreference styled attributes into private fields, and bind applies them to the views of a
 * PreferenceViewHolder. bind adjusts layout and the icon before calling super.bind. After that
 * call it sets the background, margins and colors, so these values replace anything super.bind set
 * on the same views. Views that are absent or of an unexpected type are skipped.
 */
package com.oplus.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.preference.Preference

import androidx.preference.PreferenceViewHolder

import com.oplus.nearx.uikit.internal.widget.InnerCheckBox
import com.oplus.nearx.uikit.internal.widget.ripple.NearRippleDrawable
import com.oplus.nearx.uikit.utils.SystemCompatUtils
import com.oplus.nearx.uikit.widget.NearCheckBox

import app.resources2.ColorRes
import app.resources2.DrawableIds
import app.resources2.IdRes
import app.resources2.StyleableRes

/**
 * @Description Preference样式控制类
 */
internal class NearPreferenceStyle : PreferenceStyleBase() {

    /**
     * Extra line under the summary; null or zero-length hides it in bind.
     */
    private var subSummary: String? = null
    private var iconDrawable: Drawable? = null
    private var titleColor: ColorStateList? = null
    private var summaryColor: ColorStateList? = null
    private var subSummaryColor: ColorStateList? = null
    /**
     * Row container padding in pixels. When the attribute is absent, start and end default to
     * 20dp, and top and bottom default to 0.
     */
    private var paddingStart = 0
    private var paddingTop = 0
    private var paddingEnd = 0
    private var paddingBottom = 0
    /**
     * True only when paddingStart came from attributes rather than the 20dp default; bind reads it
     * to decide whether to zero paddingEnd.
     */
    private var hasPaddingStart = false

    override fun loadAttributes(context: Context, attrs: AttributeSet?, defAttrStyle: Int) {
        super.loadAttributes(context, attrs, defAttrStyle)

        val ta = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NearPreference,
            defAttrStyle,
            0
        )
        subSummary = ta.getString(StyleableRes.NearPreference_nxSubSummary)
        titleColor = ta.getColorStateList(StyleableRes.NearPreference_nxTitleColor)
        summaryColor = ta.getColorStateList(StyleableRes.NearPreference_nxSummaryColor)
        subSummaryColor = ta.getColorStateList(StyleableRes.NearPreference_nxSubSummaryColor)
        // The 20dp default is converted and truncated to whole pixels, e.g. 40 px at density 2.0.
        paddingStart = ta.getDimensionPixelSize(StyleableRes.NearPreference_android_paddingStart, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt())
        // Checked separately because the returned size alone cannot tell an explicit value from
        // the default.
        hasPaddingStart = ta.hasValue(StyleableRes.NearPreference_android_paddingStart)
        paddingEnd = ta.getDimensionPixelSize(StyleableRes.NearPreference_android_paddingEnd, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt())
        paddingTop = ta.getDimensionPixelSize(StyleableRes.NearPreference_android_paddingTop, 0)
        paddingBottom =
            ta.getDimensionPixelSize(StyleableRes.NearPreference_android_paddingBottom, 0)
        ta.recycle()
    }

    /**
     * Reads only the icon drawable, which bind later assigns to the preference.
     */
    override fun onLoadAttributes(context: Context, attrs: AttributeSet?, defAttrStyle: Int) {
        val ta = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NearPreference,
            defAttrStyle,
            0
        )
        // getDrawable returns null when the attribute is unset, and bind then leaves the
        // preference's own icon alone.
        iconDrawable = ta.getDrawable(StyleableRes.NearPreference_nxIconTheme2)
        ta.recycle()
    }

    override fun bind(preference: Preference, holder: PreferenceViewHolder) {

        val title = holder.findViewById(android.R.id.title)

        val widgetFrame: View? = holder.findViewById(android.R.id.widget_frame)
        val container: View? = holder.findViewById(IdRes.nx_theme1_preference)

        if (widgetFrame is LinearLayout) {
            // Only a widget frame with at least one child gets the spacing, minimum size and
            // centering below; an empty frame keeps its layout.
            if ((widgetFrame as LinearLayout).childCount > 0) {
                if (!this.hasPaddingStart) {
                    // Writes the field itself, so the zero also holds for every later bind of this
                    // style object and reaches the container's end padding below.
                    this.paddingEnd = 0
                }

                // The existing params object is edited in place with 8dp on each side, e.g. 24 px
                // at density 3.0.
                val lp = (widgetFrame as LinearLayout).layoutParams
                if (lp is LinearLayout.LayoutParams) {
                    lp.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, (widgetFrame as LinearLayout).resources.displayMetrics).toInt()
                    lp.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, (widgetFrame as LinearLayout).resources.displayMetrics).toInt()
                }

                (widgetFrame as LinearLayout).minimumWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0f, (widgetFrame as LinearLayout).resources.displayMetrics).toInt()
                (widgetFrame as LinearLayout).minimumHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45.0f, (widgetFrame as LinearLayout).resources.displayMetrics).toInt()
                (widgetFrame as LinearLayout).gravity = Gravity.CENTER

                // With exactly one child, that child is centered and its start and end margins are
                // cleared. With two or more children, each keeps its own params.
                var firstChild: View

                if ((widgetFrame as LinearLayout).childCount == 1) {
                    firstChild = (widgetFrame as LinearLayout).getChildAt(0)
                    var widgetParams: ViewGroup.LayoutParams? = firstChild.layoutParams

                    (widgetParams as LinearLayout.LayoutParams).gravity = Gravity.CENTER

                    // The params are fetched again from the same child, so these edits go to the
                    // same object as above.
                    widgetParams = (widgetFrame as LinearLayout).getChildAt(0).layoutParams
                    (widgetParams as LinearLayout.LayoutParams).marginStart = 0

                    widgetParams = (widgetFrame as LinearLayout).getChildAt(0).layoutParams
                    (widgetParams as LinearLayout.LayoutParams).marginEnd = 0

                    firstChild = (widgetFrame as LinearLayout).getChildAt(0)

                    // A LinearLayout child also centers its own contents.
                    if (firstChild is LinearLayout) {
                        (firstChild as LinearLayout).gravity = Gravity.CENTER
                    }
                }
            }
        }

        // Applied on every bind, so a reused row takes this style's padding; a layout without the
        // container id skips it.
        container?.setPaddingRelative(
            this.paddingStart,
            this.paddingTop,
            this.paddingEnd,
            this.paddingBottom
        )

        if (container != null) {
            // Minimum row height of 64dp, e.g. 192 px at density 3.0.
            container.minimumHeight =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, container.resources.displayMetrics).toInt()
        }

        val icon = holder.findViewById(android.R.id.icon)
        val lp = icon?.layoutParams

        // Clears the icon's vertical margins; params of any other type are left unchanged.
        if (lp is LinearLayout.LayoutParams) {
            lp.topMargin = 0
            lp.bottomMargin = 0
        }

        if (title is TextView) {
            if (this.titleColor != null) {
                (title as TextView).setTextColor(this.titleColor)
            } else {
                val titleColor =
                    preference.context.getColorStateList(ColorRes.nx_color_preference_title_color_theme2)
                (title as TextView).setTextColor(titleColor)
            }
        }

        // Copied to a local so Kotlin's smart cast to non-null applies to the mutable field.
        val drawable = iconDrawable

        if (drawable != null) {
            // Assigned before super.bind runs.
            preference.icon = drawable
        }

        super.bind(preference, holder)

        val context = holder.itemView.context

        // The two branches differ only in the ColorDrawable under the ripple; both use the same
        // pressed-color resource.
        if (SystemCompatUtils.isNightMode(context)) {
            val rippleForegroundColor = ColorStateList.valueOf(holder.itemView.resources.getColor(ColorRes.NXtheme1_list_seletor_color_pressed))

            val colorDrawable = ColorDrawable(0xff000000L.toInt())

            val rippleBgColor = NearRippleDrawable(rippleForegroundColor, colorDrawable, null)
            rippleBgColor.setAlpha(1.0f)

            // Replaces any background set earlier in this bind or by super.bind.
            holder.itemView.background = rippleBgColor
        } else {
            val rippleForegroundColor = ColorStateList.valueOf(holder.itemView.resources.getColor(ColorRes.NXtheme1_list_seletor_color_pressed))

            val rippleBgColor: Drawable = NearRippleDrawable(rippleForegroundColor, ColorDrawable(0xfffafafaL.toInt()), null)
            holder.itemView.background = rippleBgColor
        }

        val checkBox = holder.findViewById(android.R.id.checkbox)

        // The background goes on the checkbox's grandparent, and only when both parent levels are
        // Views.
        if (checkBox is NearCheckBox) {

            val layout = checkBox.parent
            if (layout is View) {
                val parentLayout = layout.parent
                if (parentLayout is View) {
                    // The starting background follows the current state: SELECT_ALL gets the
                    // select variant, and every other state gets the plain one.
                    if ((checkBox as NearCheckBox).state == InnerCheckBox.SELECT_ALL) {
                        (parentLayout as View).setBackgroundResource(DrawableIds.nx_group_list_selector_item_select)
                    } else {
                        (parentLayout as View).setBackgroundResource(DrawableIds.nx_group_list_selector_item)
                    }
                    // A new listener is made on each bind and applies the same state-to-background
                    // mapping whenever the state changes later.
                    val listener = CheckBoxStateListener(checkBox)
                    (checkBox as NearCheckBox).setOnStateChangeWidgetListener(listener)
                }
            }

        }

        val summary = holder.findViewById(android.R.id.summary)
        val slash = holder.findViewById(IdRes.slash)
        val preferencecStatusText = holder.findViewById(IdRes.near_statusText)

        // Top margins of summary, slash and status text are zeroed only when their params are
        // RelativeLayout params. Reassigning layoutParams makes the view request a new layout.
        if (summary != null && summary.layoutParams != null && summary.layoutParams is RelativeLayout.LayoutParams) {
            val params = summary.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = 0
            summary.layoutParams = params
        }

        if (slash != null && slash.layoutParams != null && slash.layoutParams is RelativeLayout.LayoutParams) {
            val params = slash.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = 0
            slash.layoutParams = params
        }

        if (preferencecStatusText != null && preferencecStatusText.layoutParams != null && preferencecStatusText.layoutParams is RelativeLayout.LayoutParams) {
            val params = preferencecStatusText.layoutParams as RelativeLayout.LayoutParams
            params.topMargin = 0
            preferencecStatusText.layoutParams = params
        }

        val subSummaryView = holder.findViewById(IdRes.sub_summary)
        // Holds the preference's Context and is used only to look up colors.
        val resources = preference.context

        // Falls back to the theme2 secondary text color when no summary color was given.
        if (summary is TextView) {
            if (this.summaryColor != null) {
                (summary as TextView).setTextColor(this.summaryColor)
            } else {
                val summaryColor =
                    resources.getColorStateList(ColorRes.nx_preference_secondary_text_color_theme2)
                (summary as TextView).setTextColor(summaryColor)
            }
        }

        if (subSummaryView is TextView) {
            // null and zero-length both hide the line, as in the other style class.
            if (TextUtils.isEmpty(this.subSummary)) {
                (subSummaryView as TextView).visibility = View.GONE
            } else {
                (subSummaryView as TextView).visibility = View.VISIBLE
                (subSummaryView as TextView).text = this.subSummary

                if (this.subSummaryColor != null) {
                    (subSummaryView as TextView).setTextColor(this.subSummaryColor)
                } else {
                    val subSummaryColor = resources.getColorStateList(ColorRes.nx_preference_sub_summary_text_color)
                    (subSummaryView as TextView).setTextColor(subSummaryColor)
                }
            }
        }
    }

    /**
     * Keeps the checkbox grandparent's background matched to the reported state. The stored view
     * must be a NearCheckBox with two parent levels, or the casts throw.
     */
    class CheckBoxStateListener(private val checkbox: View) : InnerCheckBox.OnStateChangeWidgetListener {
        override fun onStateChanged(buttonView: InnerCheckBox, state: Int) {
            // Uses the same mapping as bind: SELECT_ALL gets the select variant, and every other
            // state gets the plain one.
            if (state == InnerCheckBox.SELECT_ALL) {
                ((checkbox as NearCheckBox).parent.parent as View).setBackgroundResource(DrawableIds.nx_group_list_selector_item_select)
            } else {
                ((checkbox as NearCheckBox).parent.parent as View).setBackgroundResource(DrawableIds.nx_group_list_selector_item)
            }
        }
    }
}
