/*
 * Builds and drives a search bar with two modes: mode 0 shows a tappable hint text with a search
 * icon, and mode 1 shows the editable InnerSearchView with a cancel button and divider. initView
 * inflates the layout into the target, finds the five child views and styles them from
 * NearSearchView attributes, falling back to library resources. The view fields are lateinit and
 * assigned only there, so initView must run before any method that touches them.
 * changeStateImmediately and changeStateWithAnimation switch modes, and both use focusState to
 * make a request for the current mode a no-op. attachToolbar waits for layout, then moves the hint
 * clear of a toolbar's action menu.
 */
package com.oplus.nearx.uikit.internal.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.oplus.nearx.uikit.utils.NearKitUtils
import com.google.android.material.internal.ViewUtils
import com.oplus.nearx.uikit.widget.NearSearchView
import androidx.appcompat.content.res.AppCompatResources
import app.resources2.ColorRes
import app.resources2.DimenRes
import res.DrawableIds
import app.resources2.IdRes
import app.resources2.LayoutRes
import app.resources2.StringRes
import app.resources2.StyleableRes

class NearSearchViewTheme4 : SearchViewController() {

    /**
     * Editable field shown in mode 1; like the four views below it is assigned only in initView,
     * and reading any of them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mSearchView: InnerSearchView

    /**
     * In mode 1 the icon is hidden as INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    lateinit var searchIcon: ImageView

    lateinit var hintTextView: TextView

    lateinit var cancelButton: Button

    lateinit var mCancelDivider: ImageView

    /**
     * When itemListeners is null the safe call yields null and the elvis branch creates, stores
     * and fills a new list; otherwise add returns a non-null Boolean and that branch is skipped.
     * Duplicates are not checked, so adding one listener twice stores it twice.
     */
    override fun addItemListener(onStateChangeListener: NearSearchView.OnStateChangeListener) {
        itemListeners?.add(onStateChangeListener)
            ?: mutableListOf<NearSearchView.OnStateChangeListener>().also {
                itemListeners = it
                it.add(onStateChangeListener)
            }
    }

    override fun changeStateImmediately(mode: Int) {
        if (focusState.get() == mode) {
            return
        }
        // focusState is stored before the views change, so later calls compare against the new
        // mode.
        focusState.set(mode)

        // Any value other than 1 takes the collapse branch and is stored as is, so mode 2
        // collapses the bar. changeStateWithAnimation ignores values other than 0 and 1.
        if (mode == 1) {
            // Alpha is reset because changeStateWithAnimation can leave these views faded to 0.
            mSearchView.alpha = 1.0f
            cancelButton.alpha = 1.0f

            mSearchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE

            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE
            closeAction.run()
            openFinishedAction.run()
        } else {
            mSearchView.alpha = 1.0f
            searchIcon.rotationY = 0.0f
            hintTextView.alpha = 1.0f

            // The query is emptied so the next expand starts without old text.
            mSearchView.setQuery("", false)
            mSearchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            mCancelDivider.visibility = View.GONE

            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE
            openAction.run()
            clearAction.run()
        }
    }

    override fun <T : ViewGroup> initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, target: T) {
        // View.inflate with a non-null root attaches the layout to target and returns target, so
        // the lookups below search the whole target.
        val view = View.inflate(context, LayoutRes.nx_search_view_layout_theme1, target)

        mSearchView = view.findViewById(IdRes.animated_search_view)
        searchIcon = view.findViewById(IdRes.animated_search_icon)
        hintTextView = view.findViewById(IdRes.animated_hint)
        cancelButton = view.findViewById(IdRes.animated_cancel_button)
        mCancelDivider = view.findViewById(IdRes.cancel_divider)

        // No default style resource is passed, so values come only from attrs and defStyleAttr.
        // Every read must come before recycle at the end of this method.
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.NearSearchView, defStyleAttr, 0)

        if (typedArray.hasValue(StyleableRes.NearSearchView_nxSearchBackground)) {
            mSearchView.background = NearKitUtils.getDrawable(
                context,
                typedArray,
                StyleableRes.NearSearchView_nxSearchBackground
            )
        } else {
            mSearchView.setBackgroundColor(context.resources.getColor(ColorRes.NXcolor_search_view_search_background))
        }

        // searchAutoComplete may be null, so each use is safe-called. setTextCursorDrawable(int)
        // exists only from API 29, hence the version check.
        val searchAutoComplete: AutoCompleteTextView? = mSearchView.searchAutoComplete
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchAutoComplete?.setTextCursorDrawable(DrawableIds.nx_cursor_default)
        }
        // getDimensionPixelSize already converts sp or dp to pixels, so the size is applied as PX
        // to avoid converting it a second time.
        val searchViewTextSize = typedArray.getDimensionPixelSize(
            StyleableRes.NearSearchView_nxInputTextSize,
            context.resources.getDimensionPixelSize(DimenRes.NXcolor_search_view_input_text_size)
        )
        searchAutoComplete?.setTextSize(TypedValue.COMPLEX_UNIT_PX, searchViewTextSize.toFloat())
        val marginRight = context.resources.getDimensionPixelSize(DimenRes.NXcolor_search_view_cancel_margin)
        // Relative padding puts the margin on the end edge, which becomes the left side in RTL.
        searchAutoComplete?.setPaddingRelative(0, 0, marginRight, 0)

        val textColor = typedArray.getColor(
            StyleableRes.NearSearchView_nxInputTextColor,
            context.resources.getColor(ColorRes.NXcolor_search_view_input_text_color)
        )
        searchAutoComplete?.setTextColor(textColor)

        val hintTextColor = typedArray.getColor(
            StyleableRes.NearSearchView_nxInputHintTextColor,
            context.resources.getColor(ColorRes.NXcolor_search_view_hint_color)
        )
        searchAutoComplete?.setHintTextColor(hintTextColor)

        // One ColorStateList serves as both hint and text color, so hintTextView looks the same
        // whether it shows text or only a hint.
        val hintTextColorState =
            when (typedArray.hasValue(StyleableRes.NearSearchView_nxNormalHintColor)) {
                true -> typedArray.getColorStateList(StyleableRes.NearSearchView_nxNormalHintColor)
                false -> context.resources.getColorStateList(ColorRes.nx_color_search_view_hint_color_selector)
            }
        hintTextView.setHintTextColor(hintTextColorState)
        hintTextView.setTextColor(hintTextColorState)
        // The current pixel size goes through NearKitUtils.getSuitableFontSize with the font scale. Setting the result in PX
        // stops TextView from scaling it a second time.
        val textSize = hintTextView.textSize
        hintTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            NearKitUtils.getSuitableFontSize(textSize, context.resources.configuration.fontScale, 2)
        )

        // When the attribute is present its drawable is used; otherwise the library background
        // applies.
        if (typedArray.hasValue(StyleableRes.NearSearchView_nxNormalBackground)) {
            hintTextView.setBackgroundDrawable(NearKitUtils.getDrawable(
                context,
                typedArray,
                StyleableRes.NearSearchView_nxNormalBackground)
            )
        } else {
            hintTextView.setBackgroundResource(DrawableIds.nx_color_searchview_ex_background)
        }

        // setQueryHint writes both hintTextView and mSearchView, so the collapsed bar and the
        // field show the same hint.
        if (typedArray.hasValue(StyleableRes.NearSearchView_nxSearchHint)) {
            setQueryHint(typedArray.getString(StyleableRes.NearSearchView_nxSearchHint))
        }

        if (typedArray.hasValue(StyleableRes.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(
                NearKitUtils.getDrawable(
                    context, typedArray, StyleableRes.NearSearchView_nxColorSearchIcon
                )
            )
        } else {
            searchIcon.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.nx_ic_search))
        }
        // The 0 default is never used because hasValue is checked first; without the attribute the
        // layout's own color stays.
        if (typedArray.hasValue(StyleableRes.NearSearchView_nxCancelTextColor)) {
            cancelButton.setTextColor(
                typedArray.getColor(
                    StyleableRes.NearSearchView_nxCancelTextColor,
                    0
                )
            )
        }
        if (typedArray.hasValue(StyleableRes.NearSearchView_nxCancelText)) {
            cancelButton.text = typedArray.getString(StyleableRes.NearSearchView_nxCancelText)
        } else {
            cancelButton.setText(StringRes.NXcolor_search_view_text)
        }
        // The cancel text gets the same font-scale treatment as the hint text above.
        val textSize1 = cancelButton.textSize
        cancelButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            NearKitUtils.getSuitableFontSize(textSize1, context.resources.configuration.fontScale, 2)
        )

        if (typedArray.hasValue(StyleableRes.NearSearchView_nxCancelDivider)) {
            val drawableFromArray = NearKitUtils.getDrawable(
                context,
                typedArray,
                StyleableRes.NearSearchView_nxCancelDivider
            )
            // A null drawable is ignored, leaving the divider image from the layout.
            drawableFromArray?.let {
                mCancelDivider.setImageDrawable(it)
            }
        }

        // The clear button is looked up inside mSearchView and may be absent, in which case
        // nothing is changed.
        val deleteIcon: ImageView? = mSearchView.findViewById<ImageView>(IdRes.search_close_btn)
        deleteIcon?.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                DrawableIds.nx_search_clear_selector
            )
        )

        typedArray.recycle()
    }

    override fun attachToolbar(target: View, toolbar: Toolbar?) {
        // Posting defers the work until after the current layout pass, so ActionMenuView has a
        // measured width. Before layout that width is 0 and the > 0 check skips the margin.
        target.post(object : Runnable {
            override fun run() {
                if (toolbar == null) {
                    return
                }
                // Keep the hint clear of the toolbar's action menu
                var menuWidth = -1
                // The first ActionMenuView child wins, and the rest are not examined.
                for (index in 0 until toolbar.childCount) {
                    val view = toolbar.getChildAt(index)
                    if (view is ActionMenuView) {
                        menuWidth = view.width
                        break
                    }
                }
                // Example: with a 144 px menu and item spacing that resolves to 8 px, the margin
                // is 152 px, set on the right in LTR or on the left in RTL.
                if (menuWidth > 0) {
                    val margin =
                        menuWidth + target.resources.getDimensionPixelSize(DimenRes.NXcolor_actionbar_menuitemview_item_spacing)
                    var layoutParams = hintTextView.layoutParams
                    // Only MarginLayoutParams are changed; other types are reassigned unchanged.
                    // Changing the fields in place does not relayout, so the params are assigned
                    // back to trigger requestLayout.
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        // Direction is read from the toolbar, not from hintTextView.
                        if (ViewUtils.isLayoutRtl(toolbar)) {
                            layoutParams.leftMargin = margin
                        } else {
                            layoutParams.rightMargin = margin
                        }
                    }
                    hintTextView.layoutParams = layoutParams
                }
            }
        })
    }

    /**
     * Cancel and divider are shown only for way 1. Input is focused for every way.
     */
    override fun onShowInToolbar(way: Int) {
        if (way == 1) {
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
        }
        focusAndShowInput()
    }

    /**
     * The animated version of changeStateImmediately. compareAndSet lets only one transition start at a
     * time. A call made while one is running is dropped, not queued, and focusState stays
     * unchanged.
     */
    override fun changeStateWithAnimation(mode: Int) {
        if (focusState.get() == mode) {
            return
        }
        // Values other than 0 and 1 do nothing here.
        if (mode == 1) {
            if(animating.compareAndSet(false, true)) {
                // focusState changes when the animation starts, not when it ends, so a repeat call
                // for the same mode returns at the guard even mid-animation.
                focusState.set(1)

                searchIcon.visibility = View.INVISIBLE
                hintTextView.animate().alpha(0.0f).setDuration(animDuration).setListener(
                    NearSearchViewTheme4BackgroundExitListener(
                        this
                    )
                ).start()

                // Alpha is set to 0 before VISIBLE so the field never shows at full opacity before
                // fading in.
                mSearchView.alpha = 0.0f
                mSearchView.visibility = View.VISIBLE

                mSearchView.animate().alpha(1.0f).setDuration(animDuration).start()

                cancelButton.alpha = 0.0f
                cancelButton.visibility = View.VISIBLE
                mCancelDivider.visibility = View.VISIBLE
                // Nothing in this file sets animating back to false, so any reset has to come from
                // outside, such as the listener objects that receive this controller.
                cancelButton.animate().alpha(1.0f).setDuration(animDuration).setListener(
                    NearSearchViewTheme4CancelButtonEnterListener(
                        this
                    )
                ).start()
            }
        } else if (mode == 0) {
            if(animating.compareAndSet(false, true)) {
                focusState.set(0)

                // The icon is restored unrotated with its pivot on the left edge before fading in.
                searchIcon.pivotX = 0.0f
                searchIcon.rotationY = 0.0f
                searchIcon.visibility = View.VISIBLE
                searchIcon.animate().setDuration(animDuration).alpha(1.0f).setListener(
                    NearSearchViewTheme4SearchIconFadeInListener(
                        this
                    )
                ).start()

                hintTextView.alpha = 0.0f
                hintTextView.visibility = View.VISIBLE
                // ViewPropertyAnimator is reused per view, so the listener from the mode-1 fade
                // would otherwise still be attached. Passing null clears it.
                hintTextView.animate().alpha(1.0f).setDuration(animDuration).setListener(null).start()

                mSearchView.alpha = 1.0f
                mSearchView.visibility = View.VISIBLE
                // withEndAction hides the field only after the fade, so it stays visible while
                // fading out.
                mSearchView.animate().alpha(0.0f).setDuration(animDuration)
                    .withEndAction { mSearchView.visibility = View.GONE }.start()

                // Cancel and divider are forced visible at full alpha so the fade-out starts from
                // a shown state. The divider itself is not faded here.
                cancelButton.alpha = 1.0f
                cancelButton.visibility = View.VISIBLE
                mCancelDivider.visibility = View.VISIBLE
                cancelButton.animate().alpha(0.0f).setDuration(animDuration).setListener(
                    NearSearchViewTheme4CancelButtonExitListener(
                        this
                    )
                ).start()
            }
        }
    }

    /**
     * mSearchView and the divider keep their enabled state.
     */
    override fun setEnabledState(enabled: Boolean) {
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    /**
     * One listener serves both hint and cancel, so it must tell them apart by the clicked view.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)
    }

    override fun setQueryHint(sequence: CharSequence?) {
        hintTextView.text = sequence
        mSearchView.queryHint = sequence
    }

    override fun getSearchView(): InnerSearchView {
        return mSearchView
    }

    override fun setSearchListener(listener: NearSearchView.OnAnimationListener) {
        searchListener = listener
    }

    override fun onOpen() {
        clearFocusAndHideInput()
    }

    override fun onClose() {
    }

    /**
     * A single color replaces the ColorStateList set in initView, so the text color no longer
     * varies by state.
     */
    override fun setTextHintColor(color: Int) {
        hintTextView.setTextColor(color)
    }

    override fun setStyle(way: Int) {
    }

    /**
     * Colors the hint inside the editable field, whereas setTextHintColor colors the collapsed
     * hint view.
     */
    override fun setEditHintColor(color: Int) {
        mSearchView.searchAutoComplete.setHintTextColor(color)
    }

    override fun setCancelButtonColor(color: Int) {
        cancelButton.setTextColor(color)
    }
}
