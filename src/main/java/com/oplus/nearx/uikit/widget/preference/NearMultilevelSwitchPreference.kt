/*
 * A switch preference whose row tap does nothing and whose inner layout, not the item view,
 * carries the pressed-state background. Binding saves the text container's padding, lets the
 * parent bind, then restores that padding. Under theme 2 it also adjusts the padding and the inner
 * layout.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.preference.PreferenceViewHolder
import com.oplus.nearx.uikit.NearManager
import app.resources2.AttrRes
import app.resources2.DrawableIds
import app.resources2.IdRes

/**
 * 带预设值的层级开关组件
 */
open class NearMultilevelSwitchPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.NearMultilevelSwitchPreferenceStyle
) : NearSwitchPreference(context, attrs, defStyleAttr) {


    final override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // Padding is read before super.onBindViewHolder, so the values restored afterwards are the
        // ones the container had before the parent binding ran. Both ids must exist in the layout,
        // because the results are used without null checks.
        val textLayout = holder.findViewById(IdRes.nx_theme1_preference)
        val paddingStart = textLayout.paddingStart
        var paddingEnd = textLayout.paddingEnd
        val paddingTop = textLayout.paddingTop
        val paddingBottom = textLayout.paddingBottom
        super.onBindViewHolder(holder)

        // 设置内部左右区域
        val layout = holder.findViewById(IdRes.nx_multilevel_preference_layout_bg)
        // Under theme 2 the inner layout gets 20dp start and 16dp end padding and vertical
        // centering, and the text container loses its end padding.
        if (NearManager.isTheme2()) {
            layout.setPaddingRelative(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics).toInt(), 0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics).toInt(), 0)
            (layout as LinearLayout).gravity = Gravity.CENTER_VERTICAL
            paddingEnd = 0
        }
        textLayout.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)

        val itemView = holder.itemView
        // 拦截条目点击
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
            }
        })
        itemView.background = null
        layout.setBackgroundResource(DrawableIds.nx_color_preference_bg_selector)
    }
}
