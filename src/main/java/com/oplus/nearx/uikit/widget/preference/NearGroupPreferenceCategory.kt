package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import app.resources2.AttrRes
import app.resources2.DimenRes
import app.resources2.IdRes
import app.resources2.StyleableRes

/**
 * Preference category of group mode.
 *
 *
 * Used to group together related `Preference` objects, and display a title above this
 * group that describes the contained `Preference` objects.
 *
 *
 * This class would deal with the end text of category.
 *
 */
open class NearGroupPreferenceCategory @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrRes.NearGroupPreferenceCategoryStyle) :
    NearPreferenceCategory(context, attrs, defStyleAttr) {

    /**
     * The end text of the category.
     */
    var endText: String? = null

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableRes.NearGroupPreferenceCategory, defStyleAttr, 0)
        // getString returns null when the attribute is absent, which leaves the end text hidden.
        endText = a.getString(StyleableRes.NearGroupPreferenceCategory_nxEndText)
        a.recycle()
    }

    public override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val itemView = holder.itemView
        // Start and end padding are overwritten on every bind with the same dimension, while top
        // and bottom keep their current values.
        itemView.setPaddingRelative(context.resources.getDimensionPixelSize(DimenRes.nx_category_preference_default_padding),
                itemView.paddingTop,
                context.resources.getDimensionPixelSize(DimenRes.nx_category_preference_default_padding),
                itemView.paddingBottom)
        val endTextView = holder.findViewById(IdRes.end_text)
        if (endTextView is TextView) {
            // Consumes clicks on the end text without further action
            endTextView.setOnClickListener { }
            // isEmpty treats null and "" alike, so either one hides the view instead of showing
            // blank text.
            if (!TextUtils.isEmpty(endText)) {
                endTextView.visibility = View.VISIBLE
                endTextView.text = endText
            } else {
                endTextView.visibility = View.GONE
            }
        }
    }
}
