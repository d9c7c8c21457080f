/*
 * Builds a ListPreference row that can show a jump mark, three status texts and an assignment
 * text, and that picks its background from a position index. The constructor reads these values
 * from two styled attribute sets. Every time the row is bound, each optional view is shown or
 * hidden and the background is chosen. When NearManager.isTheme2() is true, binding also resizes
 * and re-centers the widget frame, adjusts padding and minimum height, and recolors the title and
 * summary. The selection dialog uses its own list layout.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder
import app.resources2.AttrRes
import app.resources2.ColorRes
import app.resources2.DrawableIds
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StyleableRes
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.preference.ListItemBackgrounds

open class NearActivityDialogPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = AttrRes.NearActivityDialogPreferenceStyle, defStyleRes: Int = 0
) : ListPreference(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Indexes ListItemBackgrounds.backgroundIds at bind time, and only when groupMode is false and
     * the value lies in 0..3.
     */
    private var position: Int = 3
    private var showDivider: Boolean = true
    private var jumpMark: Drawable? = null
    private var statusText1: CharSequence? = null
    private var statusText2: CharSequence? = null
    private var statusText3: CharSequence? = null
    /**
     * When true, the row always uses the generic selector background and position is ignored.
     */
    private var groupMode: Boolean = false
    /**
     * Bound to the assignment view; null or empty hides that view.
     */
    private var assignment: CharSequence? = null

    init {
        // The same variable is reused for the second styleable, so this array must be recycled
        // before the reassignment, just as the second one is at the end.
        var a: TypedArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes.NXColorJumpPreference, defStyleAttr, 0
        )
        val drawable: Drawable? =
            NearKitUtils.getDrawable(context, a, StyleableRes.NXColorJumpPreference_nxJumpMark)
        // notifyChanged() runs only when the read value differs from the current field.
        if (jumpMark != drawable) {
            jumpMark = drawable
            notifyChanged()
        }
        val text1: CharSequence? =
            a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus1)
        // True when the read text clears a set value or differs from it. Two nulls never count as
        // a change, so notifyChanged() is skipped.
        if ((text1 == null && statusText1 != null) || (text1 != null && text1 != statusText1)) {
            statusText1 = text1
            notifyChanged()
        }
        val text2: CharSequence? =
            a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus2)
        if ((text2 == null && statusText2 != null) || (text2 != null && text2 != statusText2)) {
            statusText2 = text2
            notifyChanged()
        }
        val text3: CharSequence? =
            a.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus3)
        if ((text3 == null && statusText3 != null) || (text3 != null && text3 != statusText3)) {
            statusText3 = text3
            notifyChanged()
        }
        a.recycle()
        a = context.obtainStyledAttributes(
            attrs, StyleableRes.NXColorPreference, defStyleAttr, 0
        )
        // The value is stored without a range check; out-of-range values only take effect at bind
        // time, where they fall back to the selector background.
        this.position = a.getInt(
            StyleableRes.NXColorPreference_nxPreferencePosition,
            3
        )
        // The current value is the fallback, so an absent attribute never triggers notifyChanged().
        val showDivider = a.getBoolean(StyleableRes.NXColorPreference_nxShowDivider, this.showDivider)
        if (this.showDivider != showDivider) {
            this.showDivider = showDivider
            notifyChanged()
        }
        // This defaults to true when the attribute is absent, so position affects the background
        // only if the XML sets nxIsGroupMode to false.
        this.groupMode = a.getBoolean(StyleableRes.NXColorPreference_nxIsGroupMode, true)
        val assignment = a.getText(StyleableRes.NXColorPreference_nxAssignment)
        if ((assignment == null && this.assignment != null) || (assignment != null && assignment != this.assignment)) {
            this.assignment = assignment
            notifyChanged()
        }

        val dividerDrawable: Drawable? =
            NearKitUtils.getDrawable(context, a, StyleableRes.NXColorPreference_nxDividerDrawable)
        if (dividerDrawable != null) {
            notifyChanged()
        }
        a.recycle()
    }

    /**
     * Rows are recycled, so each optional view is set to VISIBLE or GONE on every bind. Otherwise
     * a reused row could keep the content or visibility left by another preference.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        // A null jumpMark hides the jump view; otherwise the drawable becomes its background.
        val jumpView = holder.findViewById(IdRes.nx_color_preference_widget_jump)
        if (jumpView != null) {
            jumpMark?.let {
                jumpView.setBackgroundDrawable(it)
                jumpView.visibility = View.VISIBLE
            } ?: run { jumpView.visibility = View.GONE }
        }

        val textView1 = holder.findViewById(IdRes.color_statusText1) as? TextView
        if (textView1 != null) {
            // An empty status text is treated like null: the view is hidden instead of being shown
            // blank.
            statusText1?.takeIf { it.isNotEmpty() }
                ?.let {
                    textView1.text = it
                    textView1.visibility = View.VISIBLE
                } ?: run { textView1.visibility = View.GONE }
        }

        val textView2 = holder.findViewById(IdRes.color_statusText2) as? TextView
        if (textView2 != null) {
            statusText2?.takeIf { it.isNotEmpty() }
                ?.let {
                    textView2.text = it
                    textView2.visibility = View.VISIBLE
                } ?: run { textView2.visibility = View.GONE }
        }

        val textView3 = holder.findViewById(IdRes.color_statusText3) as? TextView
        if (textView3 != null) {
            statusText3?.takeIf { it.isNotEmpty() }
                ?.let {
                    textView3.text = it
                    textView3.visibility = View.VISIBLE
                } ?: run { textView3.visibility = View.GONE }
        }

        val assignmentText = holder.findViewById(IdRes.assignment) as? TextView
        if (assignmentText != null) {
            assignment?.takeIf { it.isNotEmpty() }
                ?.let {
                    assignmentText.text = it
                    assignmentText.visibility = View.VISIBLE
                } ?: run { assignmentText.visibility = View.GONE }
        }

        val position: Int = this.position
        // For example, groupMode false with position 1 uses backgroundIds[1], while position -1 or
        // 5 uses the selector. With groupMode true, the selector is used whatever the position.
        if (groupMode || position < 0 || position > 3) {
            holder.itemView.setBackgroundResource(DrawableIds.nx_color_preference_bg_selector)
        } else {
            holder.itemView.setBackgroundResource(ListItemBackgrounds.backgroundIds[position])
        }
        if (NearManager.isTheme2()) {
            // The start and end padding of the theme1 row both start at 20dp. The end value drops
            // to 0 further down when the widget frame has children.
            var iconViewStartConstant = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f, context.resources.displayMetrics
            ).toInt()
            var iconViewEndConstant = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f, context.resources.displayMetrics
            ).toInt()

            val frameLayout = holder.findViewById(android.R.id.widget_frame)
            val theme1Preference = holder.findViewById(IdRes.nx_theme1_preference)
            // The frame is adjusted only when it is a LinearLayout with at least one child. It
            // then gets 8dp margins on each side, a 45dp by 45dp minimum size and centered
            // content.
            if (frameLayout is LinearLayout) {
                if (frameLayout.childCount > 0) {
                    if (frameLayout.layoutParams is LinearLayout.LayoutParams) {
                        (frameLayout.layoutParams as LinearLayout.LayoutParams).marginStart =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                8f, frameLayout.resources.displayMetrics
                            ).toInt()
                        (frameLayout.layoutParams as LinearLayout.LayoutParams).marginEnd =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                8f, frameLayout.resources.displayMetrics
                            ).toInt()
                    }
                    frameLayout.minimumWidth =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            45f, frameLayout.resources.displayMetrics
                        ).toInt()
                    frameLayout.minimumHeight =
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            45f, frameLayout.resources.displayMetrics
                        ).toInt()
                    frameLayout.gravity = Gravity.CENTER
                    // A lone child is centered with zero margins so it sits in the middle of the
                    // 45dp box. If that child is itself a LinearLayout, its own content is
                    // centered too.
                    if (frameLayout.childCount == 1) {
                        ((frameLayout.getChildAt(0)).layoutParams as LinearLayout.LayoutParams)
                            .gravity =
                                Gravity.CENTER
                        ((frameLayout.getChildAt(0)).layoutParams as LinearLayout.LayoutParams)
                            .marginStart = 0
                        ((frameLayout.getChildAt(0)).layoutParams as LinearLayout.LayoutParams)
                            .marginEnd = 0
                        if (frameLayout.getChildAt(0) is LinearLayout) {
                            (frameLayout.getChildAt(0) as LinearLayout).gravity = Gravity.CENTER
                        }
                    }

                    // The frame already brings its own 8dp end margin, so the row's end padding is
                    // removed. With a widget the padding is 20dp start and 0 end; without one it
                    // is 20dp on both sides.
                    iconViewEndConstant = 0
                }
            }

            // This looks up the same id as the jump view above. Its margins are cleared only when
            // its params are LinearLayout.LayoutParams, so the frame alone controls spacing.
            val iconView = holder.findViewById(IdRes.nx_color_preference_widget_jump)
            if (iconView != null) {
                if (iconView.layoutParams is LinearLayout.LayoutParams) {
                    (iconView.layoutParams as LinearLayout.LayoutParams).marginStart = 0
                    (iconView.layoutParams as LinearLayout.LayoutParams).marginEnd = 0
                }
            }

            if (theme1Preference != null) {
                theme1Preference.setPaddingRelative(
                    iconViewStartConstant,
                    0, iconViewEndConstant, 0
                )
            }

            // This gives the theme2 row a 64dp minimum height through NearKitUtils.applyDimension.
            if (theme1Preference != null) {
                theme1Preference.minimumHeight =
                    NearKitUtils.applyDimension(
                        theme1Preference, "container.resources", TypedValue.COMPLEX_UNIT_DIP, 64f
                    ).toInt()
            }

            // The title and summary colors are replaced with theme2 color state lists on every
            // bind, which overrides whatever the base binding set.
            val title = holder.findViewById(android.R.id.title)
            if (title is TextView) {
                title.setTextColor(
                    context.getColorStateList(ColorRes.nx_color_preference_title_color_theme2)
                )
            }

            val summary = holder.findViewById(android.R.id.summary)
            if (summary is TextView) {
                summary.setTextColor(
                    context.getColorStateList(ColorRes.nx_preference_secondary_text_color_theme2)
                )
            }
        }
    }

    /**
     * The list dialog inflates this layout instead of the default one.
     */
    override fun getDialogLayoutResource(): Int = LayoutRes.nx_color_preference_listview
}
