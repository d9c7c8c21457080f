/*
 * Builds a search widget that swaps a hint row (an icon and a hint label) for an inner search
 * view, styled from the NearSearchView attributes. initView inflates the layout into the host,
 * binds the three lateinit views and applies colours, sizes and drawables. Every other method
 * reads those fields, so initView must run first or the first access throws.
 * changeStateWithAnimation and changeStateImmediately share the base-class focusState and
 * animating flags. They fire openAction, closeAction, openFinishedAction and clearAction at fixed
 * points. attachToolbar and setStyle only adjust layout after inflation.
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
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import com.oplus.nearx.uikit.utils.NearKitUtils
import com.google.android.material.internal.ViewUtils
import androidx.appcompat.content.res.AppCompatResources
import com.oplus.nearx.uikit.R
import com.oplus.nearx.uikit.utils.DisplayUtils
import com.oplus.nearx.uikit.widget.NearSearchView
import com.oplus.nearx.uikit.widget.NearSearchView.OnStateChangeListener

/**
 * Theme-2 search controller. A hint row (search icon plus hint text) is swapped with the inner
 * search view, animated by changeStateWithAnimation or instantly by changeStateImmediately. Mode 1 is the expanded
 * state and 0 the collapsed one.
 */
internal class NearSearchViewTheme2 : SearchViewController() {

    /**
     * Collapsed-state label that shows the query hint as its text, fades out on expand and
     * receives the click listener.
     */
    lateinit var hintTextView: TextView

    /**
     * Icon beside the hint label; on expand it ends INVISIBLE rather than GONE, so it keeps its
     * layout space.
     */
    lateinit var searchIcon: ImageView
    /**
     * Bound in initView and read only through getSearchView, which every search-view access in
     * this class uses.
     */
    lateinit var mSearchView: InnerSearchView

    override fun addItemListener(state: OnStateChangeListener) {
        // Creates the list on the first call and appends on later ones; the same listener added
        // twice is stored twice.
        itemListeners?.add(state) ?: run {
            itemListeners = mutableListOf(state)
        }
    }

    /**
     * Does nothing in this theme; the layout is not changed by toolbar placement.
     */
    override fun onShowInToolbar(way: Int) {

    }

    /**
     * Does nothing in this theme; opening is driven by the state-change methods.
     */
    override fun onOpen() {

    }

    override fun <T : ViewGroup> initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, target: T) {

        // With a non-null root, View.inflate attaches the layout to target and returns target, so
        // the lookups below search the host's new children.
        val rootView = View.inflate(context, R.layout.nx_search_view_layout_theme2, target)
        mSearchView = rootView.findViewById(R.id.animated_search_view)
        searchIcon = rootView.findViewById(R.id.animated_search_icon)
        hintTextView = rootView.findViewById(R.id.animated_hint)

        // Recycled at the end of this method, after every attribute below has been read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NearSearchView, defStyleAttr, 0)

        // The back arrow is tinted with the popup-window colour before it becomes the nav button
        // icon; if the drawable cannot be resolved, the button keeps its layout icon.
        var back = AppCompatResources.getDrawable(context, R.drawable.nx_search_view_back_theme2)

        if (back != null) {
            back = NearKitUtils.tintDrawable(back, context.resources.getColor(R.color.nx_toolbar_popup_window_color))
            getSearchView().navButton.setImageDrawable(back)
        }

        // Without the attribute, the container keeps the background from the layout.
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchBackground)) {
            getSearchView().container.background = NearKitUtils.getDrawable(
                    context, typedArray, R.styleable.NearSearchView_nxSearchBackground)
        }

        val searchTextView = getSearchView().searchAutoComplete

        // setTextCursorDrawable(int) exists only from API 29 (Q), so older devices keep the
        // default cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            searchTextView?.apply {
                //设置光标
                setTextCursorDrawable(R.drawable.nx_cursor_default)
            }
        }

        // The attribute and the fallback are both pixel sizes, which is why COMPLEX_UNIT_PX is
        // used so the value is not scaled a second time.
        val inputTextSize = typedArray.getDimensionPixelSize(R.styleable.NearSearchView_nxInputTextSize,
                context.resources.getDimensionPixelSize(R.dimen.NXcolor_search_view_input_text_size))
        searchTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize.toFloat())

        searchTextView.setTextColor(typedArray.getColor(
                R.styleable.NearSearchView_nxInputTextColor,
                context.resources.getColor(R.color.NXcolor_search_view_input_text_color)))

        searchTextView.setHintTextColor(typedArray.getColor(
                R.styleable.NearSearchView_nxInputHintTextColor,
                context.resources.getColor(R.color.nx_search_view_hint_text_color)))

        // One state list serves as both hint colour and text colour, so the label looks the same
        // whether it shows text or only a hint.
        val colorNormalHint = if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalHintColor)) {
            typedArray.getColorStateList(R.styleable.NearSearchView_nxNormalHintColor)
        } else {
            context.resources.getColorStateList(R.color.nx_color_search_view_hint_color_selector)
        }
        hintTextView.setHintTextColor(colorNormalHint)
        hintTextView.setTextColor(colorNormalHint)
        if (typedArray.hasValue(R.styleable.NearSearchView_nxSearchHint)) {
            // Goes through setQueryHint so the label text and the inner query hint start out
            // equal.
            setQueryHint(typedArray.getString(R.styleable.NearSearchView_nxSearchHint))
        }
        if (typedArray.hasValue(R.styleable.NearSearchView_nxNormalBackground)) {
            hintTextView.background = (NearKitUtils.getDrawable(
                    context, typedArray, R.styleable.NearSearchView_nxNormalBackground))
        }

        if (typedArray.hasValue(R.styleable.NearSearchView_nxColorSearchIcon)) {
            searchIcon.setImageDrawable(NearKitUtils.getDrawable(context, typedArray, R.styleable.NearSearchView_nxColorSearchIcon))
        }

        // The close button is looked up by id inside the inner search view; if it is absent, the
        // safe call skips the icon change.
        val closeImageButton = getSearchView().findViewById<ImageView>(
                R.id.search_close_btn)

        closeImageButton?.apply {
            setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.nx_search_view_close_theme2))
        }
        // Every attribute is read before this recycle; reads after it would fail.
        typedArray.recycle()
    }

    /**
     * Only way 1 changes anything: the container background is removed and both buttons are set
     * to 36dp squares. With 6dp padding the nav icon gets 24dp. With 10dp padding the close icon
     * gets 16dp.
     */
    override fun setStyle(way: Int) {
        // Any other way leaves the sizes, margins and background from initView untouched.
        if (way == 1) {
            getSearchView().container.background = null
            //缩减navButton的宽度
            val mLayoutParams = getSearchView().navButton.layoutParams
            if (mLayoutParams is ViewGroup.MarginLayoutParams) {
                mLayoutParams.marginStart = 0
                mLayoutParams.marginEnd = 0
                mLayoutParams.width = DisplayUtils.dpToPx(36)
                mLayoutParams.height = DisplayUtils.dpToPx(36)
            }
            getSearchView().navButton.setPadding(
                    DisplayUtils.dpToPx(6),
                    DisplayUtils.dpToPx(6),
                    DisplayUtils.dpToPx(6),
                    DisplayUtils.dpToPx(6)
            )
            //缩减closeButton的宽度
            val cLayoutParams = getSearchView().closeButton.layoutParams
            if (cLayoutParams is ViewGroup.MarginLayoutParams) {
                cLayoutParams.marginStart = 0
                cLayoutParams.marginEnd = 0
                cLayoutParams.width = DisplayUtils.dpToPx(36)
                cLayoutParams.height = DisplayUtils.dpToPx(36)
            }
            getSearchView().closeButton.setPadding(
                    DisplayUtils.dpToPx(10),
                    DisplayUtils.dpToPx(10),
                    DisplayUtils.dpToPx(10),
                    DisplayUtils.dpToPx(10)
            )

        }
    }

    /**
     * Offsets the hint view by the width of the toolbar's action menu.
     */
    override fun attachToolbar(v: View, c: Toolbar?) {
        // Posting defers the work until after layout, when the ActionMenuView has its real width;
        // read earlier, getWidth returns 0.
        v.post {
            if (c == null) {
                return@post
            }
            // -1 marks that no ActionMenuView was found; a menu of width 0 is also skipped by the
            // check below.
            var searchMaxWidth = -1
            for (index in 0 until c.getChildCount()) {
                val child = c.getChildAt(index)
                if (child is ActionMenuView) {
                    searchMaxWidth = child.getWidth()
                    break
                }
            }
            if (searchMaxWidth > 0) {
                val mLayoutParams = hintTextView.getLayoutParams()
                if (mLayoutParams is ViewGroup.MarginLayoutParams) {
                    val mParams = mLayoutParams
                    // ViewUtils.isLayoutRtl(c) selects whether the left or the right margin takes the menu width.
                    if (ViewUtils.isLayoutRtl(c)) {
                        mParams.leftMargin = searchMaxWidth
                    } else {
                        mParams.rightMargin = searchMaxWidth
                    }
                }
                // Reassigning the params requests a new layout so the changed margin takes effect.
                hintTextView.setLayoutParams(mLayoutParams)
            }
        }
    }

    /**
     * A repeat request for the current mode returns at once. Otherwise there are two phases of
     * animDuration each. For d = 300 ms, expand fades and halves the hint row during 0–300 ms,
     * then fades in the search view and grows the nav button from 0.5 to 1 during 300–600 ms.
     * Collapse runs the mirror order.
     */
    override fun changeStateWithAnimation(mode: Int) {
        if (focusState.get() == mode) return
        // The when has no else branch, so a mode other than 0 or 1 changes nothing, not even
        // focusState.
        when (mode) {
            1 -> {
                // While another transition runs, compareAndSet fails and the call is dropped, even
                // one asking for the other mode.
                if (animating.compareAndSet(false, true)) {
                    // focusState is set before animating, so a second call for mode 1 made during
                    // the expand returns at the first check.
                    focusState.set(1)
                    // Start values are reset because an earlier collapse, or an immediate change,
                    // may have left the icon scaled or faded.
                    searchIcon.scaleX = 1.0f
                    searchIcon.scaleY = 1.0f
                    searchIcon.alpha = 1.0f
                    searchIcon.rotationY = 0.0f
                    searchIcon.animate().apply {
                        duration = animDuration
                        alpha(0f)
                        scaleX(0.5f)
                        scaleY(0.5f)
                        startDelay = 0
                        interpolator = PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f)
                        setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // This listener ends with the text fade, which has the same
                                // duration and no delay, so the label leaves the layout only once
                                // it is invisible.
                                searchIcon.visibility = View.INVISIBLE
                                hintTextView.visibility = View.GONE
                            }
                        })
                    }.start()

                    hintTextView.alpha = 1.0f
                    hintTextView.animate().apply {
                        alpha(0.0f)
                        duration = animDuration
                        startDelay = 0
                        interpolator = PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f)
                    }.start()

                    // The search view is made VISIBLE at alpha 0, so it is laid out during the
                    // first phase while it cannot be seen yet.
                    getSearchView().alpha = 0.0f
                    getSearchView().visibility = View.VISIBLE
                    getSearchView().animate().apply {
                        duration = animDuration
                        alpha(1.0f)
                        startDelay = animDuration
                        interpolator = PathInterpolator(0.4f, 0f, 0.6f, 1.0f)
                        // This listener starts after the delay, so closeAction runs only
                        // once the hint row has faded. Clearing `animating` here marks the end of
                        // the whole expand.
                        setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                closeAction.run()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                animating.set(false)
                                openFinishedAction.run()
                            }
                        })
                    }.start()

                    // The nav button starts at half size so it grows in step with the search
                    // view's fade-in.
                    getSearchView().navButton.scaleX = 0.5f
                    getSearchView().navButton.scaleY = 0.5f
                    getSearchView().navButton.animate().apply {
                        duration = animDuration
                        scaleX(1.0f)
                        scaleY(1.0f)
                        startDelay = animDuration
                        interpolator = PathInterpolator(0.4f, 0f, 0.6f, 1.0f)
                    }.start()
                }

            }
            0 -> {
                // The same guard as expand; here the icon animation is the last to finish, so its
                // listener clears animating.
                if (animating.compareAndSet(false, true)) {
                    focusState.set(0)
                    // The icon becomes VISIBLE at alpha 0 and half scale, so it appears only when
                    // its delayed fade-in starts.
                    searchIcon.visibility = View.VISIBLE
                    searchIcon.scaleX = 0.5f
                    searchIcon.scaleY = 0.5f
                    searchIcon.alpha = 0.0f
                    searchIcon.rotationY = 0.0f
                    searchIcon.animate().apply {
                        duration = animDuration
                        alpha(1.0f)
                        scaleX(1.0f)
                        scaleY(1.0f)
                        startDelay = animDuration
                        interpolator = PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f)
                        setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // clearAction runs only after both phases, once the hint row is
                                // fully shown again.
                                animating.set(false)
                                clearAction.run()
                            }
                        })
                    }.start()

                    hintTextView.alpha = 0.0f
                    // The label was GONE after expand, so it must become VISIBLE before it can
                    // fade in.
                    hintTextView.visibility = View.VISIBLE
                    hintTextView.animate().apply {
                        alpha(1.0f)
                        duration = animDuration
                        startDelay = animDuration
                        interpolator = PathInterpolator(0.4f, 0.0f, 0.6f, 1.0f)
                    }.start()

                    getSearchView().alpha = 1.0f
                    getSearchView().visibility = View.VISIBLE
                    getSearchView().animate().apply {
                        duration = animDuration
                        alpha(0.0f)
                        startDelay = 0
                        interpolator = PathInterpolator(0.4f, 0f, 0.6f, 1.0f)
                        setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                // openAction runs at the very start of the collapse, because this
                                // animation has no delay.
                                openAction.run()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // The query is cleared only after the fade-out, so the typed text
                                // stays visible while it fades.
                                getSearchView().setQuery("", false)
                                getSearchView().visibility = View.GONE
                            }
                        })
                    }.start()

                    // The scale is reset to 1 in case an earlier immediate change left the nav
                    // button at a different size.
                    getSearchView().navButton.scaleX = 1.0f
                    getSearchView().navButton.scaleY = 1.0f
                    getSearchView().navButton.animate().apply {
                        duration = animDuration
                        scaleX(0.5f)
                        scaleY(0.5f)
                        startDelay = 0
                        interpolator = PathInterpolator(0.4f, 0f, 0.6f, 1.0f)
                    }.start()
                }

            }

        }
    }

    override fun onClose() {
        // Closing only drops focus and the keyboard through the base class; visibility is left to
        // the state-change methods.
        clearFocusAndHideInput()
    }

    override fun setCancelButtonColor(color: Int) {
        refreshInputState()
    }

    override fun setEditHintColor(color: Int) {
        // setTextColor(int) replaces the state list set in initView with a single colour.
        hintTextView.setTextColor(color)
    }

    override fun setTextHintColor(color: Int) {
        // This colours the hint of the input field, not the collapsed label.
        getSearchView().searchAutoComplete.setHintTextColor(color)
    }

    /**
     * Instant counterpart of changeStateWithAnimation with no animation and no `animating` check. Start and
     * finish actions run back to back. Alpha values are reset to 1 because an earlier animation
     * may have left them at 0.
     */
    override fun changeStateImmediately(mode: Int) {
        if (focusState.get() == mode) return
        // focusState is written before any view change, so a repeat call during the update returns
        // at the check above.
        focusState.set(mode)
        // Any mode other than 1 takes the collapse branch, unlike the animated version, which
        // ignores unknown modes.
        if (mode == 1) {
            getSearchView().alpha = 1.0f
            // The nav button scale is reset because an animated collapse leaves it at 0.5.
            getSearchView().navButton.scaleX = 1.0f
            getSearchView().navButton.scaleY = 1.0f
            getSearchView().visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE
            closeAction.run()
            openFinishedAction.run()

        } else {
            getSearchView().alpha = 1.0f
            searchIcon.rotationY = 0.0f
            searchIcon.alpha = 1.0f
            searchIcon.scaleX = 1.0f
            searchIcon.scaleY = 1.0f
            hintTextView.alpha = 1.0f
            // The query is cleared before the view is hidden, matching the end state of the
            // animated collapse.
            getSearchView().setQuery("", false)
            getSearchView().visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE
            // openAction runs before clearAction, the same order as in the animated collapse.
            openAction.run()
            clearAction.run()
        }
    }

    override fun setEnabledState(enabled: Boolean) {
        // Only the hint row is toggled; the inner search view and its buttons keep their own
        // enabled state.
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // The same listener goes on both the label and the nav button, so a tap reaches the caller
        // in either state.
        hintTextView.isClickable = true
        hintTextView.setOnClickListener(l)
        getSearchView().navButton.isClickable = true
        getSearchView().navButton.setOnClickListener(l)

    }

    /**
     * Sets the text of hintTextView and the query hint of the search view.
     */
    override fun setQueryHint(hint: CharSequence?) {
        // The hint is shown as real text on the label, which is why initView also gives the label
        // a text colour.
        hintTextView.text = hint
        getSearchView().queryHint = hint
    }

    override fun setSearchListener(l: NearSearchView.OnAnimationListener) {
        // Stored in the base-class field; this class never calls it.
        searchListener = l
    }

    override fun getSearchView(): InnerSearchView {
        return mSearchView
    }

}
