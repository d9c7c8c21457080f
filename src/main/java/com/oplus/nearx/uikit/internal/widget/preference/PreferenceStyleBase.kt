/*
 * Reads style state from the NearPreference attributes and applies it to a bound preference row.
 * loadAttributes fills the border flag, icon radius, title-icon flag and assignment text. It also
 * works out the allowed radius range from the display density. bind reads those fields to style
 * the round icon and to show or hide the assignment text, so it depends on loadAttributes having
 * run first. SubSummaryPreferenceStyle calls both super methods before adding its own work.
 */
package com.oplus.nearx.uikit.internal.widget.preference

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.oplus.nearx.uikit.widget.NearRoundImageView
import app.resources2.IdRes
import app.resources2.StyleableRes

/**
 * 样式切换的基类，主要定义对PreferenceViewHolder的属性更改方法
 */
abstract class PreferenceStyleBase {

    /**
     * Corner radius in pixels for the icon border. bind may replace it with a value derived from
     * the icon's size.
     */
    var iconRadius = 0
    /**
     * These are the pixel bounds that bind clamps iconRadius into. Both stay zero until
     * loadAttributes sets them.
     */
    private var minIconRadius = 0
    private var maxIconRadius = 0

    var hasBorder = false
    var hasTitleIcon = false

    var assignmentText: CharSequence? = null

    /**
     * 加载自定义属性.
     *
     * @param context      ViewHolder的上下文环境
     * @param attrs        属性集
     * @param defStyleAttr 要应用于此视图的默认样式
     */
    open fun loadAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NearPreference,
            defStyleAttr,
            0
        )
        val isGroupMode = a.getBoolean(
            StyleableRes.NearPreference_nxIsGroupMode,
            true
        )
        hasBorder = a.getBoolean(StyleableRes.NearPreference_nxIsBorder, false)
        // The fallback of 14 is taken as pixels and is not scaled by density.
        iconRadius = a.getDimensionPixelSize(StyleableRes.NearPreference_nxIconRadius, 14)
        val miniIconWidth = 14
        val maxSize = 36
        val displayMetrics = context.resources.displayMetrics
        // The bounds are a third of 14dp and 36dp. At density 3 they are 14 and 36 pixels; at
        // density 2 they are 9 and 24.
        minIconRadius = (miniIconWidth * displayMetrics.density / 3).toInt()
        maxIconRadius = (maxSize * displayMetrics.density / 3).toInt()
        hasTitleIcon = a.getBoolean(StyleableRes.NearPreference_nxHasTitleIcon, false)

        assignmentText =
            a.getText(StyleableRes.NearPreference_nxAssignment)
        // The TypedArray is released here, so every value must be read before this line.
        a.recycle()
    }

    /**
     * 附加的属性加载，默认不做处理
     */
    open fun onLoadAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    }

    /**
     * 在加载属性后变更View及其子View对应的属性.
     */
    open fun bind(preference: Preference, view: PreferenceViewHolder) {
        (view.findViewById(android.R.id.icon) as? NearRoundImageView)?.let {
            // A radius is derived only when the icon view has a non-zero height and a drawable;
            // otherwise the stored iconRadius is kept. The radius is a sixth of the drawable's
            // intrinsic height, clamped to the bounds. At density 3, a 120px icon gives 20. A 60px
            // icon gives 10 and is raised to 14. A 300px icon gives 50 and is lowered to 36. The
            // result overwrites the field and is kept for later binds.
            if (it.getHeight() != 0) {
                val icon = it.getDrawable()
                if (icon != null) {
                    iconRadius = icon.intrinsicHeight / 6
                    if (iconRadius < minIconRadius) {
                        iconRadius = minIconRadius
                    } else if (iconRadius > maxIconRadius) {
                        iconRadius = maxIconRadius
                    }
                }
            }
            it.setHasBorder(hasBorder)
            it.setBorderRectRadius(iconRadius)
        }
        (view.findViewById(IdRes.assignment) as? TextView)?.let {
            val assignmentTxt: CharSequence? = assignmentText
            // Null or empty text hides the view with GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(assignmentTxt)) {
                it.text = assignmentTxt
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
    }
}
