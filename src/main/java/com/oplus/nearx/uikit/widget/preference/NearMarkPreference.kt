/*
 * A checkbox preference whose checked state is shown by a mark at the tail or the head of the row,
 * chosen by the nxMarkStyle attribute. The constructor reads the styled attributes once into
 * fields: mark style, row position, group mode, icon border and radius, and summary links. It also
 * starts the preference checked. Each bind applies those fields to the views. It shows one mark
 * synced to isChecked, picks the row background, sizes the round icon's corner radius and, when
 * enabled, makes summary links clickable.
 */
package com.oplus.nearx.uikit.widget.preference

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.preference.CheckBoxPreference
import androidx.preference.PreferenceViewHolder
import com.oplus.nearx.uikit.internal.widget.preference.ListItemBackgrounds
import com.oplus.nearx.uikit.widget.NearRoundImageView
import app.resources2.AttrRes
import app.resources2.DrawableIds
import app.resources2.IdRes
import app.resources2.StyleableRes

/**
 * NearMarkPreference Preference组件
 * 带辅助标记样式
 */
open class NearMarkPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.nxMarkPreferenceStyle,
    defStyleRes: Int = 0
) : CheckBoxPreference(context, attrs, defStyleAttr) {

    /**
     * 标记的样式
     */
    private var markStyle: Int
    /**
     * 分割线相关属性
     */
    var showDivider = true
    /**
     * When true, the row always gets the group selector background and mPreferencePosition is
     * ignored.
     */
    private var isGroupMode: Boolean
    /**
     * Index 0..3 into ListItemBackgrounds.backgroundIds; values outside that range fall back to
     * the group selector.
     */
    private var mPreferencePosition: Int = 3

    /**
     * 自定义头像属性
     */
    private val hasBorder: Boolean
    /**
     * Starts as the attribute value (14 px by default) and is overwritten on bind by a value
     * derived from the icon drawable, which then persists for later binds.
     */
    private var iconRadius: Int

    /**
     * 摘要是否支持点击链接
     */
    private val enableClickSpan: Boolean

    /**
     * Clamp bounds for the derived corner radius in pixels; at density 3 they are 14 and 36, at
     * density 2 they are 9 and 24.
     */
    private val minIconRadius: Int
    private val maxIconRadius: Int

    init {
        val mArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NXColorMarkPreference,
            defStyleAttr,
            0
        )
        markStyle = mArray.getInt(
            StyleableRes.NXColorMarkPreference_nxMarkStyle,
            0
        )
        mArray.recycle()

        /**
         * 解析Preference属性
         */
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NXColorPreference,
            defStyleAttr,
            0
        )
        mPreferencePosition = a.getInt(StyleableRes.NXColorPreference_nxPreferencePosition, 3)
        showDivider = a.getBoolean(StyleableRes.NXColorPreference_nxShowDivider, showDivider)
        isGroupMode = a.getBoolean(StyleableRes.NXColorPreference_nxIsGroupMode, true)
        NearKitUtils.getDrawable(context, a, StyleableRes.NXColorPreference_nxDividerDrawable)
        hasBorder = a.getBoolean(StyleableRes.NXColorPreference_nxIsBorder, false)
        iconRadius = a.getDimensionPixelSize(StyleableRes.NXColorPreference_nxIconRadius, 14)
        enableClickSpan = a.getBoolean(StyleableRes.NXColorPreference_nxEnalbeClickSpan, false)
        a.recycle()

        isChecked = true

        /**
         * 初始化头像尺寸
         */
        val density = context.resources.displayMetrics.density
        minIconRadius = (14 * density / 3f).toInt()
        maxIconRadius = (36 * density / 3).toInt()
    }

    final override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // 设置tail标记
        holder.findViewById(IdRes.color_tail_mark)?.also {
            if (it is Checkable) {
                // Style 0 shows the tail mark and any other value hides it; a view that is not
                // Checkable is left untouched.
                if (markStyle == 0) {
                    it.visibility = View.VISIBLE
                    it.isChecked = isChecked
                } else {
                    it.visibility = View.GONE
                }
            }
        }
        // 设置head标记
        holder.findViewById(IdRes.color_head_mark)?.also {
            if (it is Checkable) {
                if (markStyle == 1) {
                    it.visibility = View.VISIBLE
                    it.isChecked = isChecked
                } else {
                    it.visibility = View.GONE
                }
            }
        }
        // 设置item背景
        if (mPreferencePosition in 0..3 && !isGroupMode) { // 自定义位置
            // Example: position 0 with nxIsGroupMode=false uses backgroundIds[0]; the defaults
            // (position 3, group mode true) take the else branch.
            holder.itemView.setBackgroundResource(ListItemBackgrounds.backgroundIds[mPreferencePosition])
        } else {
            holder.itemView.setBackgroundResource(DrawableIds.nx_group_list_selector_item)
        }
        setIcon(holder)
        setSpannable(holder)
    }

    /**
     * 设置头像
     */
    private fun setIcon(holder: PreferenceViewHolder) {
        (holder.findViewById(android.R.id.icon) as? NearRoundImageView)?.apply {
            // 根据图片尺寸计算圆角
            if (height != 0) {
                with(drawable) {
                    if (null != this) {
                        // Only runs once the icon has been laid out (height non-zero), so a bind
                        // before layout uses the attribute radius. Example at density 3: a 120 px
                        // drawable gives 20, which is kept; a 48 px drawable gives 8, which is
                        // raised to 14.
                        var nowIntrinsicHeight = intrinsicHeight / 6
                        nowIntrinsicHeight = when {
                            nowIntrinsicHeight < minIconRadius -> minIconRadius
                            nowIntrinsicHeight > maxIconRadius -> maxIconRadius
                            else -> nowIntrinsicHeight
                        }
                        iconRadius = nowIntrinsicHeight
                    }
                }
            }
            // 设置头像边框
            setHasBorder(hasBorder)
            // 设置头像圆角
            setBorderRectRadius(iconRadius)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setSpannable(holder: PreferenceViewHolder) {
        if (enableClickSpan) {
            val summary = holder.findViewById(android.R.id.summary) as? TextView
            summary?.let {
                // A transparent highlight keeps a tapped link from being painted with the
                // highlight color.
                it.highlightColor = context.resources.getColor(android.R.color.transparent)
                it.movementMethod = LinkMovementMethod.getInstance()
                // Always returns false, so the TextView and LinkMovementMethod still handle every
                // event; the listener only toggles the pressed state.
                it.setOnTouchListener { _, event ->
                    val action = event.actionMasked
                    val start = it.selectionStart
                    val end = it.selectionEnd
                    val x = event.x
                    val y = event.y
                    val off = it.getOffsetForPosition(x, y)
                    // True when nothing is selected or the touch offset is not strictly inside the
                    // selection; e.g. with selection 5..12, offsets 5 and 12 count as outside.
                    val selection = (start == end || off <= start || off >= end)
                    when (action) {
                        MotionEvent.ACTION_DOWN -> {
                            if (selection) {
                                return@setOnTouchListener false
                            }
                            it.isPressed = true
                            it.invalidate()
                        }
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            it.isPressed = false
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
}
