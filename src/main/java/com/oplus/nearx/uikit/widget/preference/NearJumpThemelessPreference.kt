/*
 * Extends the themeless preference with an optional mark drawable, up to three status texts and a
 * click style. All of these are read from XML attributes in the constructor and applied to the
 * bound views on each bind. A view whose value is missing or empty is hidden with GONE rather than
 * shown blank. clickStyle changes the clickable flag of the nx_theme1_preference view only for the
 * values 1 and 2.
 */
package com.oplus.nearx.uikit.widget.preference

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.oplus.nearx.uikit.utils.NearKitUtils
import androidx.preference.PreferenceViewHolder

import com.oplus.nearx.uikit.internal.widget.preference.NearThemelessPreference

import app.resources2.AttrRes
import app.resources2.IdRes
import app.resources2.StyleableRes

open class NearJumpThemelessPreference @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = AttrRes.nxJumpPreferenceStyle,
        defStyleRes: Int = 0
) : NearThemelessPreference(context, attrs, defStyleAttr) {
    private var markDrawable: Drawable? = null
    private var status1Text: CharSequence? = null
    private var status2Text: CharSequence? = null
    private var status3Text: CharSequence? = null
    private var clickStyle: Int = 0

    /**
     * Each field still holds its initial null here, so notifyChanged() runs only for attributes that are
     * actually set.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.NXColorJumpPreference, defStyleAttr, 0)
        var drawable = NearKitUtils.getDrawable(context, typedArray, StyleableRes.NXColorJumpPreference_nxJumpMark)
        // Identity check: a null drawable matches the initial null and skips notifyChanged().
        if (markDrawable !== drawable) {
            markDrawable = drawable
            notifyChanged()
        }
        var charSequence = typedArray.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus1)
        // With status1Text still null, this reduces to charSequence != null. The comparison uses
        // equals, not identity as the drawable check does.
        if (charSequence == null && status1Text != null || charSequence != null && charSequence != status1Text) {
            status1Text = charSequence
            notifyChanged()
        }
        charSequence = typedArray.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus2)
        if (charSequence == null && status2Text != null || charSequence != null && charSequence != status2Text) {
            status2Text = charSequence
            notifyChanged()
        }
        charSequence = typedArray.getText(StyleableRes.NXColorJumpPreference_nxJumpStatus3)
        if (charSequence == null && status3Text != null || charSequence != null && charSequence != status3Text) {
            status3Text = charSequence
            notifyChanged()
        }
        // 0 is the default and leaves clickability to the layout; see the when in
        // onBindViewHolder.
        clickStyle = typedArray.getInt(StyleableRes.NXColorJumpPreference_nxClickStyle, 0)
        typedArray.recycle()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val imageView = holder.findViewById(IdRes.nx_color_preference_widget_jump)
        // The mark is set as the view's background rather than an image source, so the plain View
        // returned by findViewById is enough.
        if (imageView != null) {
            markDrawable?.let { drawable ->
                imageView.setBackgroundDrawable(drawable)
                imageView.visibility = View.VISIBLE
            }
            // A null mark hides the view so it takes no space.
            if (markDrawable == null) {
                imageView.visibility = View.GONE
            }
        }
        val linearLayout = holder.findViewById(IdRes.nx_theme1_preference)
        linearLayout?.run {
            // Any other clickStyle leaves the flag as the layout set it.
            when (clickStyle) {
                1 -> isClickable = false
                2 -> isClickable = true
            }
        }

        // Each status text follows the same rule: a null or empty text hides its view with GONE,
        // otherwise the text is set and shown. A view that is missing or is not a TextView is
        // skipped by the safe cast.
        val textView1 = holder.findViewById(IdRes.color_statusText1) as? TextView
        textView1?.run {
            if (!TextUtils.isEmpty(status1Text)) {
                textView1.text = status1Text
                textView1.visibility = View.VISIBLE
            } else {
                textView1.visibility = View.GONE
            }
        }
        val textView2 = holder.findViewById(IdRes.color_statusText2) as? TextView
        textView2?.run {
            if (!TextUtils.isEmpty(status2Text)) {
                textView2.text = status2Text
                textView2.visibility = View.VISIBLE
            } else {
                textView2.visibility = View.GONE
            }
        }
        val textView3 = holder.findViewById(IdRes.color_statusText3) as? TextView
        textView3?.run {
            if (!TextUtils.isEmpty(status3Text)) {
                textView3.text = status3Text
                textView3.visibility = View.VISIBLE
            } else {
                textView3.visibility = View.GONE
            }
        }
    }
}
