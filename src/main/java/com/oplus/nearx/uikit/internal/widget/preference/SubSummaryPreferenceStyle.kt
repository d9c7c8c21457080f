/*
 * Extends the base preference style with a sub-summary line, an end icon and per-view text colors.
 * loadAttributes first lets the base read its attributes. It then reads the sub-summary, the
 * custom end icon, the end icon mode and three optional color lists from the same NearPreference
 * set, and fixes the row background. bind runs the base binding and then sets that background. It
 * colors the title, summary and sub-summary with the loaded color or a library default, shows or
 * hides the sub-summary, and picks the end icon.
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

class SubSummaryPreferenceStyle : PreferenceStyleBase() {

    /**
     * A null or empty value makes bind hide the sub-summary view.
     */
    var subSummary: String? = null

    /**
     * When set, this drawable takes precedence over endIconMode.
     */
    var endIcon: Drawable? = null

    var endIconMode = 0

    /**
     * A null value makes bind fall back to a ColorRes default for that text view.
     */
    var titleColor: ColorStateList? = null
    var summaryColor: ColorStateList? = null
    var subSummaryColor: ColorStateList? = null

    private var backgroundRes: Int? = null

    override fun loadAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // The base attributes load first. This method then reads the same styleable set again
        // through its own TypedArray.
        super.loadAttributes(context, attrs, defStyleAttr)
        val array = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NearPreference,
            defStyleAttr,
            0
        )
        subSummary = array.getString(StyleableRes.NearPreference_nxSubSummary)
        endIcon = NearKitUtils.getDrawable(
            context,
            array,
            StyleableRes.NearPreference_nxCustomEndIcon
        )
        // 0 means no built-in end icon; 1 and 2 select the icons used in bind.
        endIconMode = array.getInt(StyleableRes.NearPreference_nxEndIcon, 0)
        titleColor = array.getColorStateList(
            StyleableRes.NearPreference_nxTitleColor
        )
        summaryColor = array.getColorStateList(
            StyleableRes.NearPreference_nxSummaryColor
        )
        subSummaryColor = array.getColorStateList(
            StyleableRes.NearPreference_nxSubSummaryColor
        )
        // The background is fixed, not read from attributes. It stays null until loadAttributes
        // runs, so bind skips it before then.
        backgroundRes = DrawableIds.nx_color_preference_bg_selector
        array.recycle()
    }

    /**
     * The fixed background is reapplied on every bind once loadAttributes has run, replacing any
     * background the row had.
     */
    override fun bind(preference: Preference, view: PreferenceViewHolder) {
        super.bind(preference, view)
        backgroundRes?.let {
            view.itemView.setBackgroundResource(it)
        }
        // Each view is styled only if it is found and is the expected widget type. A layout that
        // lacks one of these views simply skips that step.
        val subSummaryTv = view.findViewById(IdRes.sub_summary)
        val endIconIv = view.findViewById(IdRes.double_row_widget)
        val titleTv = view.findViewById(android.R.id.title)
        val summaryTv = view.findViewById(android.R.id.summary)
        // Default colors and drawables are resolved from the preference's context.
        val context = preference.context
        if (titleTv is TextView) {
            if (titleColor != null) {
                titleTv.setTextColor(titleColor)
            } else {
                val defaultTitleColor =
                    context.getColorStateList(ColorRes.nx_color_preference_title_color)
                titleTv.setTextColor(defaultTitleColor)
            }
        }
        if (summaryTv is TextView) {
            if (summaryColor != null) {
                summaryTv.setTextColor(summaryColor)
            } else {
                val defaultSummaryColor =
                    context.getColorStateList(ColorRes.nx_preference_secondary_text_color)
                summaryTv.setTextColor(defaultSummaryColor)
            }
        }
        if (subSummaryTv is TextView) {
            // The sub-summary's color is set only when the line is shown.
            if (TextUtils.isEmpty(subSummary)) {
                subSummaryTv.visibility = View.GONE
            } else {
                subSummaryTv.visibility = View.VISIBLE
                subSummaryTv.text = subSummary
                if (subSummaryColor != null) {
                    subSummaryTv.setTextColor(subSummaryColor)
                } else {
                    val defaultSubSummaryColor =
                        context.getColorStateList(ColorRes.nx_preference_sub_summary_text_color)
                    subSummaryTv.setTextColor(defaultSubSummaryColor)
                }
            }
        }
        if (endIconIv is ImageView) {
            // The custom icon is used first. Otherwise mode 1 shows nx_color_btn_next and mode 2
            // shows nx_color_btn_more. Any other mode leaves the ImageView's current drawable as
            // it is.
            if (endIcon != null) {
                endIconIv.setImageDrawable(endIcon)
            } else {
                if (endIconMode == 1) {
                    endIconIv.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.nx_color_btn_next))
                } else if (endIconMode == 2) {
                    endIconIv.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.nx_color_btn_more))
                    // Only mode 2 replaces the layout params. The new params are wrap-content,
                    // with a -4dp end margin and a 16dp start margin. At density 3 these margins
                    // are -12 and 48 pixels.
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // A negative end margin lets the icon extend 4dp past where its parent would
                    // otherwise place its end edge.
                    layoutParams.setMarginEnd(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP, -4f,
                            context.resources.displayMetrics
                        ).toInt()
                    )
                    layoutParams.marginStart = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 16f,
                        context.resources.displayMetrics
                    ).toInt()
                    endIconIv.layoutParams = layoutParams
                }
            }
        }
    }
}
