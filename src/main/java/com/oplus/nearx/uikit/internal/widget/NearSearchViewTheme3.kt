/*
 * Builds a search bar with two faces, a collapsed hint row (search icon plus hint text) and an
 * expanded input with a cancel button and divider, and switches between them. initView must run
 * first: it inflates the layout into the host view, binds every lateinit field and applies the
 * styled attributes. After that, changeStateImmediately and changeStateWithAnimation keep the
 * inherited focusState in step and run the inherited openAction, closeAction, clearAction and
 * openFinishedAction callbacks once the views reach their new visibility. attachToolbar adds a
 * margin to the hint view once layout has run, so that it clears a toolbar's action menu.
 */
package com.oplus.nearx.uikit.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.oplus.nearx.uikit.utils.NearKitUtils
import com.google.android.material.internal.ViewUtils
import com.oplus.nearx.uikit.R
import com.oplus.nearx.uikit.widget.NearSearchView
import androidx.appcompat.content.res.AppCompatResources

/**
 * Every view field is lateinit and bound only in initView, so calling any other method before
 * initView throws UninitializedPropertyAccessException.
 */
class NearSearchViewTheme3 : SearchViewController() {
    private lateinit var searchIcon: ImageView

    private lateinit var hintTextView: TextView

    private lateinit var mSearchView: InnerSearchView

    private lateinit var cancelButton: Button

    private lateinit var mCancelDivider: ImageView

    override fun getSearchView(): InnerSearchView {
        return mSearchView
    }

    override fun <T : ViewGroup> initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, target: T) {
            // With target as the root, the layout is attached to target and target itself is
            // returned, so the findViewById calls below search the host's whole subtree.
            val view = View.inflate(context, R.layout.nx_search_view_layout_theme3, target)
        mSearchView =
                view.findViewById<InnerSearchView>(R.id.animated_search_view)
        searchIcon = view.findViewById<ImageView>(R.id.animated_search_icon)
        hintTextView = view.findViewById<TextView>(R.id.animated_hint)
        cancelButton = view.findViewById<Button>(R.id.animated_cancel_button)
        mCancelDivider = view.findViewById<ImageView>(R.id.cancel_divider)

        // defStyleRes is 0, so values come only from attrs and the defStyleAttr theme attribute.
        // The array must stay open until every read below is done and is recycled at the end.
        val typedArray = context.obtainStyledAttributes(
                attrs,
        R.styleable.NearSearchView,
                defStyleAttr,
                0
        )

        //set Search Background
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            mSearchView.background = NearKitUtils.getDrawable(context, typedArray, R.styleable.NearSearchView_nxSearchBackground)
        } else {
            mSearchView.setBackgroundColor(context.resources.getColor(R.color.NXcolor_search_view_search_background))
        }

        //set Cursor
        val input = mSearchView.searchAutoComplete
        // The int overload of setTextCursorDrawable exists only from API 29, so older devices keep
        // the default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && input != null) {
            input.setTextCursorDrawable(R.drawable.nx_cursor_default)
        }

        //set Input TextSize
        val inputTextSize = typedArray.getDimensionPixelSize(R.styleable.NearSearchView_nxInputTextSize,
                context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size)
        )
        // The attribute is already resolved to pixels by getDimensionPixelSize, so COMPLEX_UNIT_PX
        // stops the font scale being applied a second time; a 48 px value stays 48 px.
        input?.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize.toFloat())

        //set Padding
        val paddingEnd = context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_cancel_margin)
        // Setting padding this way zeroes start, top and bottom, replacing whatever padding the
        // input had from the layout.
        input?.setPaddingRelative(0, 0, paddingEnd, 0)

        //set Input TextColor
        val inputTextColor = typedArray.getColor(R.styleable.NearSearchView_nxInputTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_input_text_color)
        )
        input?.setTextColor(inputTextColor)

        //set Input TextHintColor
        val inputHintTextColor =  typedArray.getColor(R.styleable.NearSearchView_nxInputHintTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_hint_color)
        )
        input?.setHintTextColor(inputHintTextColor)

        //set NormalHintColor
        //hintTextView
        val normalHintColor = when {
            // The attribute is read as a ColorStateList, not a single color, so state-dependent
            // colors such as the disabled color set through setEnabledState can apply.
            typedArray.hasValue(R.styleable.NearSearchView_nxNormalHintColor) -> {
                typedArray.getColorStateList(R.styleable.NearSearchView_nxNormalHintColor)
            }
            else -> {
                context.resources.getColorStateList(R.color.nx_color_search_view_hint_color_selector)
            }
        }
        // The same state list serves both the hint and the text of the collapsed view, so they
        // always share one color.
        hintTextView.setHintTextColor(normalHintColor)
        hintTextView.setTextColor(normalHintColor)

        //set hintTextView TextSize
        hintTextView.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
                NearKitUtils.getSuitableFontSize(hintTextView.textSize, context.resources.configuration.fontScale, 2)
        )

        //set NormalBackground
        if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            val normalBackground = NearKitUtils.getDrawable(context, typedArray, R.styleable.NearSearchView_nxNormalBackground)
            hintTextView.setBackgroundDrawable(normalBackground)
        } else {
            hintTextView.setBackgroundResource(R.drawable.nx_color_searchview_ex_background)
        }

        //set SearchHint
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            val searchHint = typedArray.getString(R.styleable.NearSearchView_nxSearchHint)
            // Routes through setQueryHint so the collapsed hint and the expanded input's hint get
            // the same text. Without the attribute, both keep what the layout defines.
            setQueryHint(searchHint)
        }

        //set SearchIcon
        if (typedArray.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            val searchIconDrawable = NearKitUtils.getDrawable(context, typedArray, R.styleable.NearSearchView_nxColorSearchIcon)
            searchIcon.setImageDrawable(searchIconDrawable)
        } else {
            searchIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.nx_ic_search))
        }

        //set CancelTextColor
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelTextColor)) {
            // The 0 fallback is never reached, because hasValue is checked first.
            cancelButton.setTextColor(typedArray.getColor(R.styleable.NearSearchView_nxCancelTextColor, 0))
        }

        //set CancelText
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelText)) {
            cancelButton.text = typedArray.getString(R.styleable.NearSearchView_nxCancelText)
        } else {
            cancelButton.setText(R.string.NXcolor_search_view_text)
        }

        //set CancelTextSize
        cancelButton.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
                NearKitUtils.getSuitableFontSize(cancelButton.textSize, context.resources.configuration.fontScale, 2)
        )

        //set CancelDivider
        if (typedArray.hasValue(R.styleable.NearSearchView_nxCancelDivider)) {
            val dr = NearKitUtils.getDrawable(context, typedArray, R.styleable.NearSearchView_nxCancelDivider)
            // A null drawable leaves the layout's own divider image in place.
            if (dr != null) {
                mCancelDivider.setImageDrawable(dr)
            }
        }

        //set CloseButton
        val mCloseButton = mSearchView.findViewById<ImageView>(R.id.search_close_btn)
        // The clear button is looked up inside the inner search view by its id; the safe call
        // skips it if the layout has no such view.
        mCloseButton?.setImageDrawable(
                AppCompatResources.getDrawable(context, R.drawable.nx_search_clear_selector)
        )

        // Recycling returns the array to the pool, and no attribute may be read after this.
        typedArray.recycle()
    }

    override fun setStyle(way: Int) {

    }

    override fun setEditHintColor(color: Int) {
        // This targets the expanded input's hint color, while setTextHintColor colors the
        // collapsed hint view.
        mSearchView.searchAutoComplete.setHintTextColor(color)
    }

    override fun attachToolbar(target: View, toolbar: Toolbar?) {
        // Posting defers the work until after the current layout pass, so the ActionMenuView has a
        // real width. Measured earlier, it would still be 0 and no margin would be set.
        target.post(object : Runnable {
            override fun run() {
                if (toolbar == null) {
                    return
                }

                // -1 stays if the toolbar has no ActionMenuView. Only the first one found is
                // measured.
                var rightToolbarActionMenuViewWidth = -1

                for (i in 0 until toolbar.childCount) {
                    val child: View = toolbar.getChildAt(i)
                    if (child is ActionMenuView) {
                        rightToolbarActionMenuViewWidth = child.width
                        break
                    }
                }
                // For example, a 96 px wide menu plus 8 px item spacing would give a 104 px
                // margin. A menu that is absent or has zero width leaves the margin unchanged.
                if (rightToolbarActionMenuViewWidth > 0) {
                    rightToolbarActionMenuViewWidth =
                        rightToolbarActionMenuViewWidth + target.resources.getDimensionPixelSize(
                                R.dimen.NXcolor_actionbar_menuitemview_item_spacing
                        )
                    val layoutParams = hintTextView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        // The result of ViewUtils.isLayoutRtl(toolbar) picks the side: true sets the left margin,
                        // false the right.
                        if (ViewUtils.isLayoutRtl(toolbar)) {
                            layoutParams.leftMargin = rightToolbarActionMenuViewWidth
                        } else {
                            layoutParams.rightMargin = rightToolbarActionMenuViewWidth
                        }
                    }
                    // Assigning the params back requests a new layout so the changed margin takes
                    // effect.
                    hintTextView.layoutParams = layoutParams
                }
            }
        })
    }

    override fun setCancelButtonColor(color: Int) {
        cancelButton.setTextColor(color)
    }

    override fun setSearchListener(listener: NearSearchView.OnAnimationListener) {
        searchListener = listener
    }

    override fun onOpen() {

    }

    override fun onClose() {
        // Closing only delegates to the inherited helper; visibility changes are left to the
        // state-change methods.
        clearFocusAndHideInput()
    }

    override fun onShowInToolbar(way: Int) {
        // Only way 1 reveals the cancel button and divider; focus and the keyboard are requested
        // in every state.
        if (way == 1) {
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
        }
        focusAndShowInput()
    }

    override fun changeStateImmediately(state: Int) {
        // focusState is shared with changeStateWithAnimation, which sets it as soon as an
        // animation starts. A matching request therefore returns here without re-running any
        // callback.
        if (focusState.get() == state) {
            return
        }
        focusState.set(state)
        // state 1 shows the input field, any other state the collapsed hint
        if (state == 1) {
            mSearchView.alpha = 1.0f
            cancelButton.alpha = 1.0f
            mSearchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE
            // closeAction and then openFinishedAction run in the same order as at the end of the
            // animated expand.
            closeAction.run()
            openFinishedAction.run()
        } else {
            mSearchView.alpha = 1.0f
            // This undoes any rotation so the icon looks the same as after the animated collapse,
            // which also resets rotationY.
            searchIcon.rotationY = 0.0f
            hintTextView.alpha = 1.0f
            // Passing false clears the text without submitting it as a query.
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

    /**
     * Animated form of changeStateImmediately: 1 expands, 0 collapses, and any other value does nothing. A
     * call made while an animation runs is dropped, not queued.
     */
    override fun changeStateWithAnimation(mode: Int) {
        if (focusState.get() == mode) {
            return
        }

        if (mode == 1) {
            // The compareAndSet lets only one animation run at a time. animating is reset only in
            // the final end listener of each direction.
            if (!animating.compareAndSet(false, true)) {
                return
            }

            // The target state is recorded at the start, not the end, so repeated requests for it
            // return early during the fade.
            focusState.set(1)
            searchIcon.visibility = View.INVISIBLE
            // A ViewPropertyAnimator keeps its listener across animate() calls. Setting this
            // listener replaces the hint's chained listener from a previous collapse, which would
            // otherwise fire again and run openAction and clearAction during an expand.
            hintTextView.animate().alpha(0f).setDuration(
                    animDuration
            ).setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                        }
                    }
            ).start()
            // Alpha is zeroed before the view is shown, so the input does not appear at full
            // opacity for a frame before fading in.
            mSearchView.alpha = 0.0f
            mSearchView.visibility = View.VISIBLE
            mSearchView.animate().alpha(1.0f).setDuration(
                    animDuration
            ).start()
            cancelButton.alpha = 0.0f
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
            // All fades share animDuration. Only this listener clears the animating flag and
            // reports the open, as the instant open does (closeAction, then openFinishedAction).
            cancelButton.animate().alpha(1.0f).setDuration(
                    animDuration
            ).setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            animating.set(false)
                            closeAction.run()
                            openFinishedAction.run()
                        }
                    }
            ).start()

        } else if (mode == 0) {
            if (!animating.compareAndSet(false, true)) {
                return
            }

            focusState.set(0)

            // The pivot and rotation are reset before the icon is shown, so it reappears unrotated
            // whatever state it was left in.
            searchIcon.pivotX = 0f
            searchIcon.rotationY = 0f
            searchIcon.visibility = View.VISIBLE
            searchIcon.animate().setDuration(
                animDuration
            ).alpha(1f).setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                        }
                    }
            ).start()

            hintTextView.alpha = 0.0f
            hintTextView.visibility = View.VISIBLE
            // The null listener removes the expand's listener from the hint's animator before the
            // chained step below attaches its own.
            hintTextView.animate().alpha(1.0f).setDuration(
                    animDuration
            ).setListener(null).start()

            // The input stays visible while it fades out. It becomes GONE only in the cancel
            // button's end listener.
            mSearchView.alpha = 1.0f
            mSearchView.visibility = View.VISIBLE
            mSearchView.animate().alpha(0.0f).setDuration(
                    animDuration
            ).start()

            cancelButton.alpha = 1.0f
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
            // Collapse is chained: after this fade, the input is hidden and the query cleared,
            // then the hint runs a further 125 ms step. openAction and clearAction run only when
            // that step ends.
            cancelButton.animate().alpha(0.0f).setDuration(
                    animDuration
            ).setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // The query is cleared only after the fade, so the text disappears
                            // while the input is already transparent.
                            mSearchView.setQuery("", false)
                            mSearchView.visibility = View.GONE
                            cancelButton.visibility = View.GONE
                            mCancelDivider.visibility = View.GONE
                            // This second hint animation starts from whatever alpha the hint has
                            // when the cancel fade ends, and its listener is the only place the
                            // collapse releases the animating flag.
                            hintTextView.animate().setDuration(
                                    125
                            ).alpha(1.0f).setListener(
                                    object : AnimatorListenerAdapter() {
                                        override fun onAnimationEnd(animation: Animator) {
                                            super.onAnimationEnd(animation)
                                            animating.set(false)
                                            openAction.run()
                                            clearAction.run()
                                        }
                                    }
                            ).start()
                        }

                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                        }
                    }
            ).start()
        }
    }

    override fun setEnabledState(enabled: Boolean) {
        // The expanded input is not touched, so only the collapsed row and the cancel button
        // follow the enabled state.
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    override fun setTextHintColor(color: Int) {
        hintTextView.setTextColor(color)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // The hint and the cancel button share one listener, so the listener must tell them apart
        // by the View it is passed.
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(listener)
        cancelButton.setOnClickListener(listener)
    }

    override fun setQueryHint(hint: CharSequence?) {
        // One hint is kept for both faces of the bar.
        hintTextView.text = hint
        mSearchView.queryHint = hint
    }

    override fun addItemListener(onStateChangeListener: NearSearchView.OnStateChangeListener) {
        // The first call creates the list holding the listener, and each later call appends to it.
        if (itemListeners != null) {
            itemListeners?.add(onStateChangeListener)
        } else {
            itemListeners = arrayListOf(onStateChangeListener)
        }
    }
}
