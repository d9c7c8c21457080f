/*
 * A loading switch preference whose row tap is disabled. Each bind replaces the click listener
 * that the base Preference binding sets on the item view with one that does nothing, so a tap on
 * the row no longer reaches the preference's own click handling.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.preference.PreferenceViewHolder
import app.resources2.AttrRes

/**
 * 带加载进度的层级预设值
 */
open class NearMultilevelSwitchLoadingPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.NearMultilevelSwitchLoadingPreferenceStyle
) : NearSwitchLoadingPreference(context, attrs, defStyleAttr) {

    final override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val itemView = holder.itemView
        // 拦截条目点击
        itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
            }
        })
    }
}
