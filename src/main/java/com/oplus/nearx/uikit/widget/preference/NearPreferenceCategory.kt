/*
 * A preference category whose look depends on the active theme. A style delegate chosen once at
 * construction applies padding and title colors to the bound views. The constructor reads padding,
 * the first-category flag and the title color from attributes. Each bind resolves the top padding,
 * hides the top divider for the first category and hands the values to the delegate.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceCategory
import androidx.preference.PreferenceViewHolder
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.preference.CategoryStyleTheme2
import com.oplus.nearx.uikit.internal.widget.preference.CategoryStyleVariant
import com.oplus.nearx.uikit.internal.widget.preference.PreferenceStyle
import app.resources2.AttrRes
import app.resources2.ColorRes
import app.resources2.IdRes
import app.resources2.StyleableRes

/**
 * Category 组件
 */
open class NearPreferenceCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.NearPreferenceCategoryStyle
) : PreferenceCategory(context, attrs, defStyleAttr) {

    /**
     * Checked in order theme 1, theme 2, theme 3; if none matches, variant 2 is used.
     */
    private val themeDelegate: PreferenceStyle = if (NearManager.isTheme1()) {
        CategoryStyleVariant(0)
    } else if (NearManager.isTheme2()) {
        CategoryStyleTheme2()
    } else if (NearManager.isTheme3()) {
        CategoryStyleVariant(1)
    } else {
        CategoryStyleVariant(2)
    }

    private var isFirstCategory: Boolean = false
    private var defaultPaddingTop = 0
    private var paddingTop = 0
    private var paddingBottom = 0
    private var paddingStart = 0
    private var paddingEnd = 0
    private var titleColor: ColorStateList? = null
    private var hasPaddingTop: Boolean = false

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NearPreferenceCategory,
            defStyleAttr, 0
        )
        isFirstCategory =
            a.getBoolean(StyleableRes.NearPreferenceCategory_nxIsFirstCategory, false)

        // 设置默认的 top padding
        defaultPaddingTop =
            context.resources.getDimensionPixelSize(themeDelegate.getStyleType())
        // 设置 top padding
        paddingTop = a.getDimensionPixelSize(StyleableRes.NearPreferenceCategory_android_paddingTop, 0)
        // getStyleType() is used as a dimension resource id above. hasPaddingTop records whether
        // paddingTop was set explicitly, because the 0 read above cannot tell absence from an
        // explicit zero.
        hasPaddingTop = a.hasValue(StyleableRes.NearPreferenceCategory_android_paddingTop)
        // 设置 bottom padding
        paddingBottom =
            a.getDimensionPixelSize(StyleableRes.NearPreferenceCategory_android_paddingBottom, 0)
        paddingStart =
            a.getDimensionPixelSize(StyleableRes.NearPreferenceCategory_android_paddingStart, 0)
        paddingEnd = a.getDimensionPixelSize(StyleableRes.NearPreferenceCategory_android_paddingEnd, 0)
        // The nxAllNeedPadding flag is what sets the delegate's divider visibility.
        themeDelegate.setDividerVisible(a.getBoolean(StyleableRes.NearPreferenceCategory_nxAllNeedPadding, false))

        // Falls back to the library's category title color when nxTextColor is absent.
        titleColor = if (a.hasValue(StyleableRes.NearPreferenceCategory_nxTextColor)) {
            a.getColorStateList(StyleableRes.NearPreferenceCategory_nxTextColor)
        } else {
            context.resources.getColorStateList(ColorRes.NXcolor_preference_category_title, context.theme)
        }
        a.recycle()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // With no explicit paddingTop, nxIsFirstCategory=true gives defaultPaddingTop and false
        // gives 0; an explicit value is always kept.
        if (!hasPaddingTop) {
            paddingTop = if (isFirstCategory) {
                defaultPaddingTop
            } else {
                0
            }
        }

        // 首个分类隐藏顶部分割线
        holder.findViewById(IdRes.theme1_category_top_divider)?.visibility =
            if (isFirstCategory) View.GONE else View.VISIBLE

        if (isFirstCategory) {
            // The first category's item view keeps only the top padding; its start, end and bottom
            // become 0, while the delegate applies the full set below.
            holder.itemView.setPaddingRelative(0, paddingTop, 0, 0)
        }

        themeDelegate.setItemPadding(holder, paddingStart, paddingTop, paddingEnd, paddingBottom)
        titleColor?.let { themeDelegate.setTextColors(holder, it) }
    }
}
