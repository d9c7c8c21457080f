/*
 * Styles a preference row that can show a sub-summary line and an end icon. loadAttributes reads
 * the NearPreference styled attributes into private fields, and bind later pushes them onto views
 * found in the PreferenceViewHolder, so bind uses whatever the last loadAttributes call stored.
 * For each text view, a color read from attributes wins; otherwise a fixed color resource is used.
 * The end icon is either a custom drawable or a built-in one chosen by an integer type. Views
 * missing from the row layout, or of another type, are skipped.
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
 * @Description Preference样式控制类
 */
internal class NearPreferenceEndIcon : PreferenceStyleBase() {

    /**
     * Text for the extra line under the summary; null or zero-length hides that line in bind.
     */
    private var subSummary: String? = null
    /**
     * Selects a built-in end icon: bind handles 1 and 2, and any other value, including the
     * default 0, leaves the icon view untouched.
     */
    private var endIconType: Int = 0
    /**
     * When non-null, takes priority over endIconType.
     */
    private var customEndIcon: Drawable? = null
    private var titleColor: ColorStateList? = null
    private var summaryColor: ColorStateList? = null
    private var subSummaryColor: ColorStateList? = null
    /**
     * Nullable so bind sets a background only when one was assigned; loadAttributes assigns the
     * selector drawable on every call.
     */
    private var backgroundResId: Int? = null

    override fun loadAttributes(context: Context, attrs: AttributeSet?, defAttrStyle: Int) {
        super.loadAttributes(context, attrs, defAttrStyle)

        // defStyleRes is 0, so values come only from the XML attributes, the theme and the style
        // named by defAttrStyle.
        val ta = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NearPreference,
            defAttrStyle,
            0
        )
        subSummary = ta.getString(StyleableRes.NearPreference_nxSubSummary)
        customEndIcon = NearKitUtils.getDrawable(context, ta, StyleableRes.NearPreference_nxCustomEndIcon)
        endIconType = ta.getInt(StyleableRes.NearPreference_nxEndIcon, 0)
        titleColor = ta.getColorStateList(StyleableRes.NearPreference_nxTitleColor)
        summaryColor = ta.getColorStateList(StyleableRes.NearPreference_nxSummaryColor)
        subSummaryColor = ta.getColorStateList(StyleableRes.NearPreference_nxSubSummaryColor)

        backgroundResId = DrawableIds.nx_color_preference_bg_selector

        // Recycled only after every read; the TypedArray must not be used after this.
        ta.recycle()
    }

    override fun bind(preference: Preference, holder: PreferenceViewHolder) {
        super.bind(preference, holder)

        // Set on every bind because a RecyclerView item view may be reused from another
        // preference.
        backgroundResId?.also { holder.itemView.setBackgroundResource(it) }

        // findViewById gives null when the layout lacks the id; the type checks below then fail
        // and that block is skipped.
        val subSummaryView: View? = holder.findViewById(IdRes.sub_summary)

        val doubleRowWidget = holder.findViewById(IdRes.double_row_widget)

        val title = holder.findViewById(android.R.id.title)
        val summary = holder.findViewById(android.R.id.summary)
        val context = preference.context

        if (title is TextView) {
            if (this.titleColor != null) {
                (title as TextView).setTextColor(this.titleColor)
            } else {
                val titleColor = context.getColorStateList(ColorRes.nx_color_preference_title_color)
                (title as TextView).setTextColor(titleColor)
            }
        }

        if (summary is TextView) {
            if (this.summaryColor != null) {
                (summary as TextView).setTextColor(this.summaryColor)
            } else {
                val summaryColor =
                    context.getColorStateList(ColorRes.nx_preference_secondary_text_color)
                (summary as TextView).setTextColor(summaryColor)
            }
        }

        if (subSummaryView is TextView) {
            // isEmpty treats null and zero-length alike. GONE also removes the line's space, so a
            // reused row does not keep stale text.
            if (TextUtils.isEmpty(this.subSummary)) {
                subSummaryView.visibility = View.GONE
            } else {
                subSummaryView.visibility = View.VISIBLE
                subSummaryView.text = this.subSummary

                if (this.subSummaryColor != null) {
                    subSummaryView.setTextColor(this.subSummaryColor)
                } else {
                    val subSummaryColor =
                        context.getColorStateList(ColorRes.nx_preference_sub_summary_text_color)
                    subSummaryView.setTextColor(subSummaryColor)
                }
            }
        }

        if (doubleRowWidget is ImageView) {
            // A custom drawable wins; otherwise endIconType picks the icon.
            if (this.customEndIcon != null) {
                (doubleRowWidget as ImageView).setImageDrawable(this.customEndIcon)
            } else {
                // 1: arrow icon, 2: menu icon with adjusted margins
                val applyEndIcon = {
                    if (this@NearPreferenceEndIcon.endIconType == 1) {
                        (doubleRowWidget as ImageView).setImageDrawable(
                            AppCompatResources.getDrawable(
                                context,
                                DrawableIds.nx_color_btn_next
                            )
                        )
                    } else if (this@NearPreferenceEndIcon.endIconType == 2) {
                        (doubleRowWidget as ImageView).setImageDrawable(
                            AppCompatResources.getDrawable(context, DrawableIds.nx_color_btn_more)
                        )
                        // -2 is WRAP_CONTENT for width and height. These fresh params replace the
                        // ones from the layout, dropping any margins set there.
                        val lp = LinearLayout.LayoutParams(-2, -2)
                        // Converts dp to pixels for this screen, with toInt truncating toward
                        // zero. At density 3.0, -4dp gives an end margin of -12 px and 16dp a
                        // start margin of 48 px.
                        lp.marginEnd =
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -4f, context.resources.displayMetrics).toInt()
                        lp.marginStart =
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt()
                        (doubleRowWidget as ImageView).layoutParams = lp
                    }
                }
                applyEndIcon()
            }
        }
    }
}
