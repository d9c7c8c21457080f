/*
 * Extends the base preference style. loadAttributes reads the sub-summary, end icon and colour
 * attributes and sets the background selector. bind then applies them to a reused
 * PreferenceViewHolder after the base binding. The public properties can also be set in code; bind
 * reads them each time, so a change shows on the next bind. Views that are not found, or are of
 * another type, are skipped.
 */
package com.oplus.nearx.uikit.internal.widget.preference

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.appcompat.content.res.AppCompatResources
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.resources2.ColorRes
import app.resources2.DrawableIds
import app.resources2.IdRes
import app.resources2.StyleableRes

/**
 * Adds a sub-summary, an end icon and per-text colors to the base style. Any color left null falls
 * back to a theme color resource each time the item is bound.
 */
class NearEndIconPreferenceStyle : PreferenceStyleBase() {
    var customEndIcon: Drawable? = null
    var endIconType = 0
    var titleColor: ColorStateList? = null
    var summaryColor: ColorStateList? = null
    var subSummary: String? = null
    var subSummaryColor: ColorStateList? = null
    /**
     * Set to the kit's selector in loadAttributes whatever the attributes say; if it is set to
     * null afterwards, bind stops replacing the background.
     */
    var backgroundResId: Int? = null

    override fun loadAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The base attributes load first, and this method then reads the kit's own.
        super.loadAttributes(context, attrs, defStyleAttr)
        // Every read must happen before the TypedArray is recycled at the end of this method.
        val a = context.obtainStyledAttributes(attrs, StyleableRes.NearPreference, defStyleAttr, 0)
        // Null when the attribute is absent, which hides the sub-summary view in bind.
        subSummary = a.getString(StyleableRes.NearPreference_nxSubSummary)
        customEndIcon = NearKitUtils.getDrawable(context, a, StyleableRes.NearPreference_nxCustomEndIcon)
        // 0 is the default and shows no built-in icon. 1 picks the "next" drawable and 2 the
        // "more" drawable in bind.
        endIconType = a.getInt(StyleableRes.NearPreference_nxEndIcon, 0)
        // getColorStateList returns null for an absent attribute, which leaves the theme fallback
        // to bind.
        titleColor = a.getColorStateList(StyleableRes.NearPreference_nxTitleColor)
        summaryColor = a.getColorStateList(StyleableRes.NearPreference_nxSummaryColor)
        subSummaryColor = a.getColorStateList(StyleableRes.NearPreference_nxSubSummaryColor)
        backgroundResId = DrawableIds.nx_color_preference_bg_selector
        a.recycle()
    }

    override fun bind(preference: Preference, holder: PreferenceViewHolder) {
        // The base binding runs first, so the colours and views set below are the final ones.
        super.bind(preference, holder)
        // Null until loadAttributes has run. After that, the item background is replaced on every
        // bind.
        backgroundResId?.let {
            holder.itemView.setBackgroundResource(it)
        }
        // findViewById returns null when the layout lacks the id, and the type checks below then
        // skip that view.
        val subSummaryView = holder.findViewById(IdRes.sub_summary)
        val doubleRowWidget = holder.findViewById(IdRes.double_row_widget)
        val titleView = holder.findViewById(android.R.id.title)
        val summaryView = holder.findViewById(android.R.id.summary)
        // The preference's context resolves the fallback colours and drawables.
        val context = preference.context
        if (titleView is TextView) {
            // A colour is written on every bind, fallback included, so a reused holder never keeps
            // another preference's colour.
            titleColor?.run {
                titleView.setTextColor(this)
            } ?: run {
                titleView.setTextColor(context.getColorStateList(ColorRes.nx_color_preference_title_color))
            }
        }
        if (summaryView is TextView) {
            summaryColor?.run {
                summaryView.setTextColor(this)
            } ?: run {
                summaryView.setTextColor(context.getColorStateList(ColorRes.nx_preference_secondary_text_color))
            }
        }

        if (subSummaryView is TextView) {
            // isEmpty is true for both null and "". An unset sub-summary is GONE and takes no
            // layout space.
            if (TextUtils.isEmpty(subSummary)) {
                subSummaryView.visibility = View.GONE
            } else {
                subSummaryView.visibility = View.VISIBLE
                subSummaryView.text = subSummary
                // The colour is applied only while the sub-summary is shown.
                subSummaryColor?.run {
                    subSummaryView.setTextColor(this)
                } ?: run {
                    subSummaryView.setTextColor(context.getColorStateList(ColorRes.nx_preference_sub_summary_text_color))
                }
            }
        }

        if (doubleRowWidget is ImageView) {
            // The local copy lets the mutable property smart-cast to non-null.
            val customEndIcon = customEndIcon
            // A custom icon takes precedence over endIconType.
            if (customEndIcon != null) {
                // The custom icon keeps the current layout params, so margins from an earlier
                // type-2 bind of this holder stay in place.
                doubleRowWidget.setImageDrawable(customEndIcon)
            } else {
                // Other values leave the drawable and layout params as they were. Holders are
                // reused, so an icon from an earlier bind can remain.
                when (endIconType) {
                    1 -> {
                        // Type 1 also keeps the current layout params.
                        doubleRowWidget.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.nx_color_btn_next))
                    }
                    2 -> {
                        doubleRowWidget.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.nx_color_btn_more))
                        // These new params replace the layout's own, dropping any margins it set.
                        // At density 3.0, -4dp gives -12px and 16dp gives 48px; toInt truncates.
                        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                        layoutParams.marginEnd = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -4f, context.resources.displayMetrics).toInt()
                        layoutParams.marginStart = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
                        // Assigning layoutParams requests a new layout of the widget.
                        doubleRowWidget.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
