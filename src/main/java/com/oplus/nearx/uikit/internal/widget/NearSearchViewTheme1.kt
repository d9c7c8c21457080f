/*
 * Builds and drives a search bar with two states: 0 shows a hint text and a search icon, and 1
 * shows the editable search view with a cancel button and divider. initView inflates the layout
 * into the target group, keeps the child views in fields and styles them from NearSearchView
 * attributes, falling back to library resources. changeStateImmediately and
 * changeStateWithAnimation both record the new state in the inherited focusState and swap which
 * views are visible. The open path runs closeAction then openFinishedAction, and the closed path
 * runs openAction then clearAction, either at once or from animator listeners. The animated path
 * first claims the shared animating flag.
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
import com.oplus.nearx.uikit.widget.NearSearchView.OnAnimationListener
import com.oplus.nearx.uikit.widget.NearSearchView.OnStateChangeListener
import androidx.appcompat.content.res.AppCompatResources
import res.ColorIds
import res.DimenIds
import res.DrawableIds
import app.resources2.IdRes
import app.resources2.LayoutRes
import res.NearToolbarStyleable
import app.resources2.StringRes

internal class NearSearchViewTheme1 : SearchViewController() {
    /**
     * All view fields are lateinit and assigned only in initView, so calling any other method
     * before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var searchIcon: ImageView

    private lateinit var mSearchView: InnerSearchView

    private lateinit var hintTextView: TextView

	private lateinit var cancelButton: Button

    private lateinit var mCancelDivider: ImageView


	override fun <T : ViewGroup> initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, target: T) {

		// Inflating with target as root attaches the layout to it, and the lookups run on the
		// returned root.
		View.inflate(context, LayoutRes.nx_search_view_layout_theme1, target).run {
			mSearchView = findViewById(IdRes.animated_search_view)
			searchIcon = findViewById(IdRes.animated_search_icon)
			hintTextView = findViewById(IdRes.animated_hint)
			cancelButton = findViewById(IdRes.animated_cancel_button)
			mCancelDivider = findViewById(IdRes.cancel_divider)
		}

		context.obtainStyledAttributes(
			attrs,
			NearToolbarStyleable.NearSearchView,
			defStyleAttr,
			0
		).run {

			// 设置背景色
			if (hasValue(NearToolbarStyleable.NearSearchView_nxSearchBackground))
				// An nxSearchBackground drawable replaces the background, and otherwise the search
				// view gets a plain color fill.
				mSearchView.background =
					NearKitUtils.getDrawable(
							context,
							this,
							NearToolbarStyleable.NearSearchView_nxSearchBackground
						)
			else
				mSearchView.setBackgroundColor(context.resources.getColor(ColorIds.NXcolor_search_view_search_background))

			val searchAutoComplete = mSearchView.searchAutoComplete
			// setTextCursorDrawable exists only from API 29 (Q), so older devices keep the default
			// cursor.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				//设置光标颜色
				searchAutoComplete?.let {
					it.setTextCursorDrawable(DrawableIds.nx_cursor_default)
				}
			}
			//设置字号大小
			val inputTextSize = getDimensionPixelSize(
				NearToolbarStyleable.NearSearchView_nxInputTextSize, context.resources.getDimensionPixelSize(
					DimenIds.NXcolor_search_view_input_text_size
				))
			// The size comes back from getDimensionPixelSize in pixels, so it is applied with
			// COMPLEX_UNIT_PX to avoid scaling it a second time.
			searchAutoComplete?.setTextSize(TypedValue.COMPLEX_UNIT_PX, inputTextSize.toFloat())

			val cancelButtonPadding =
				context.resources.getDimensionPixelSize(DimenIds.NXcolor_search_view_cancel_margin)
			// Only the end side gets padding, and with relative padding it moves to the left edge
			// in RTL layouts.
			searchAutoComplete?.setPaddingRelative(0, 0, cancelButtonPadding, 0)

			//设置字体颜色
			val inputTextColor = getColor(
				NearToolbarStyleable.NearSearchView_nxInputTextColor, context.resources.getColor(
					ColorIds.NXcolor_search_view_input_text_color
				)
			)
			searchAutoComplete?.setTextColor(inputTextColor)

			//设置提示颜色
			val inputTextHintColor = getColor(
				NearToolbarStyleable.NearSearchView_nxInputHintTextColor, context.resources.getColor(
					ColorIds.NXcolor_search_view_hint_color
				)
			)
			searchAutoComplete?.setHintTextColor(inputTextHintColor)

			// A ColorStateList is used for both text and hint color, so the state set by
			// setEnabledState can pick a different color from the list.
			val hintColor = if (hasValue(NearToolbarStyleable.NearSearchView_nxNormalHintColor)) {
				getColorStateList(NearToolbarStyleable.NearSearchView_nxNormalHintColor)
			}else{
				context.resources.getColorStateList(ColorIds.nx_color_search_view_hint_color_selector)
			}
			hintTextView.apply {
				setHintTextColor(hintColor)
				setTextColor(hintColor)
				// The current text size is passed through getSuitableFontSize with the
				// configuration's font scale and 2, and the result is applied in pixels.
				setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					NearKitUtils.getSuitableFontSize(
						textSize,
						context.resources.configuration.fontScale,
						2
					)
				)
			}

			if (hasValue(NearToolbarStyleable.NearSearchView_nxNormalBackground)) {
				hintTextView.background = NearKitUtils.getDrawable(
					context,
					this,
					NearToolbarStyleable.NearSearchView_nxNormalBackground
				)
			}else{
				hintTextView.setBackgroundResource(DrawableIds.nx_color_searchview_ex_background)
			}

			if (hasValue(NearToolbarStyleable.NearSearchView_nxSearchHint)) {
				// setQueryHint writes the hint to both the collapsed hint text and the editable
				// search view.
				setQueryHint(getString(NearToolbarStyleable.NearSearchView_nxSearchHint))
			}

			if (hasValue(NearToolbarStyleable.NearSearchView_nxColorSearchIcon)) {
				searchIcon.setImageDrawable(NearKitUtils.getDrawable(
					context,
					this,
					NearToolbarStyleable.NearSearchView_nxColorSearchIcon
				))
			}else{
				searchIcon.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.nx_ic_search))
			}

			//设置取消按钮文字颜色
			if (hasValue(NearToolbarStyleable.NearSearchView_nxCancelTextColor)) {
				// The default of 0 is never used here because hasValue was checked first.
				cancelButton.setTextColor(getColor(NearToolbarStyleable.NearSearchView_nxCancelTextColor,0))
			}

			if (hasValue(NearToolbarStyleable.NearSearchView_nxCancelText)) {
				cancelButton.text = getString(NearToolbarStyleable.NearSearchView_nxCancelText)
			}else{
				cancelButton.setText(StringRes.NXcolor_search_view_text)
			}


			cancelButton.setTextSize(
				TypedValue.COMPLEX_UNIT_PX,
				NearKitUtils.getSuitableFontSize(
					cancelButton.textSize,
					context.resources.configuration.fontScale,
					2
				)
			)

			//设置取消按钮分割线
			if (hasValue(NearToolbarStyleable.NearSearchView_nxCancelDivider)) {
				val drawable =  NearKitUtils.getDrawable(
					context,
					this,
					NearToolbarStyleable.NearSearchView_nxCancelDivider
				)
				// A null drawable leaves the divider with whatever image the layout gave it.
				drawable?.apply {
					mCancelDivider.setImageDrawable(this)
				}
			}

			// The close button is looked up inside the search view and may be absent, in which
			// case no icon is set.
			val closeButtonImage = mSearchView.findViewById<ImageView>(IdRes.search_close_btn)
			closeButtonImage?.setImageDrawable(AppCompatResources.getDrawable(context, DrawableIds.nx_search_clear_selector))

			// The TypedArray is recycled only after every attribute read above, since reading from
			// it after recycle is not allowed.
			recycle()
		}
    }

    override fun setQueryHint(sequence: CharSequence?) {
        hintTextView.text = sequence
        mSearchView.queryHint = sequence
    }

    override fun setStyle(way: Int) {
    }

    override fun setTextHintColor(color: Int) {
        hintTextView.setTextColor(color)
    }

    override fun setCancelButtonColor(color: Int) {
        cancelButton.setTextColor(color)
    }

    override fun setEditHintColor(color: Int) {
        mSearchView.searchAutoComplete.setHintTextColor(color)
    }

    override fun getSearchView(): InnerSearchView {
        return mSearchView
    }

    override fun setEnabledState(enabled: Boolean) {
        searchIcon.isEnabled = enabled
        hintTextView.isEnabled = enabled
        cancelButton.isEnabled = enabled
    }

    /**
     * The hint text and the cancel button share one listener, so the listener has to tell them
     * apart by the clicked view. The hint text is made clickable explicitly so it receives clicks.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        hintTextView.run {
            isClickable = true
            setOnClickListener(onClickListener)
        }
        cancelButton.setOnClickListener(onClickListener)
    }

    override fun onOpen() {

    }

    override fun onClose() {
        // Closing only drops focus and the soft keyboard. The visibility swap happens in the
        // state-change methods.
        clearFocusAndHideInput()
    }

    override fun changeStateImmediately(mode: Int) {
        // A request for the state already held returns early, so the actions below do not run
        // twice.
        if (focusState.get() == mode) {
            return
        }
        this.focusState.set(mode)

        // Any mode other than 1 takes the closed branch. Unlike changeStateWithAnimation, this switches state
        // at once and ignores the animating flag.
        if (mode == 1) {
            mSearchView.apply {
                this.alpha = 1f
            }
            cancelButton.alpha = 1f

            mSearchView.visibility = View.VISIBLE
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
            hintTextView.visibility = View.GONE
            searchIcon.visibility = View.INVISIBLE

            // These two actions run in the same order as the start and end callbacks of the
            // animated opening.
            closeAction.run()
            openFinishedAction.run()
        } else {
            mSearchView.apply {
                this.alpha = 1f
            }
            searchIcon.run {
                rotationY = 0f
            }
            hintTextView.apply {
                alpha = 1f
            }
            // The query is cleared so that the next opening starts with empty text.
            mSearchView.setQuery("", false)
            mSearchView.visibility = View.GONE
            cancelButton.visibility = View.GONE
            mCancelDivider.visibility = View.GONE
            hintTextView.visibility = View.VISIBLE
            searchIcon.visibility = View.VISIBLE

            // These two actions run in the same order as the start and end callbacks of the
            // animated cancel-button exit.
            openAction.run()
            clearAction.run()
        }
    }

    override fun attachToolbar(target: View, toolbar: Toolbar?) {
        // The work is posted so it runs after layout, when the ActionMenuView has a measured
        // width. Before layout the width would be 0 and the margin would be skipped.
        target.post(object : Runnable {
            override fun run() {
                if (toolbar == null) {
                    return
                }
                // The value -1 marks that no ActionMenuView was found. It also stops at the first
                // one, and a width of 0 or less leaves the margins untouched.
                var actionMenuViewWidth = -1
                for (i in 0 until toolbar.childCount) {
                    val child = toolbar.getChildAt(i)
                    if (child is ActionMenuView) {
                        actionMenuViewWidth = child.width
                        break
                    }
                }
                if (actionMenuViewWidth > 0) {
                    // For example, a 96 px menu with an item spacing of 8 px gives a margin of 104
                    // px. It goes on the right in LTR and on the left in RTL, the side where the
                    // menu sits.
                    val margin = actionMenuViewWidth + target.resources.getDimensionPixelSize(
                        DimenIds.NXcolor_actionbar_menuitemview_item_spacing
                    )
                    val layoutParams = hintTextView.layoutParams
                    if (layoutParams is ViewGroup.MarginLayoutParams) {
                        if (ViewUtils.isLayoutRtl(toolbar)) {
                            layoutParams.leftMargin = margin
                        } else {
                            layoutParams.rightMargin = margin
                        }
                    }
                    // The params are assigned back so the view requests a new layout with the
                    // changed margin.
                    hintTextView.layoutParams = layoutParams
                }
            }
        })
    }

    override fun onShowInToolbar(way: Int) {
        // Only way 1 shows the cancel button and divider, but every way requests focus and the
        // keyboard.
        if (way == 1) {
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE
        }
        focusAndShowInput()
    }

    /**
     * Only the values 0 and 1 animate. Any other value that differs from the current state does
     * nothing.
     */
    override fun changeStateWithAnimation(animateTo: Int) {
        if (focusState.get() == animateTo) return

        if (animateTo == 1) {
            // If another transition already holds the animating flag, the call returns before
            // focusState changes.
            if (!animating.compareAndSet(false, true)) return

            focusState.set(1)
            searchIcon.visibility = View.INVISIBLE

            hintTextView.animate().alpha(0f)
                    .setDuration(animDuration)
                    .setListener(startBackgroundExitAnimatorListener(this))
                    .start()

            // Alpha is set to 0 before the view becomes visible, so the fade-in does not flash at
            // full opacity.
            mSearchView.alpha = 0f
            mSearchView.visibility = View.VISIBLE
            mSearchView.animate().alpha(1f)
                    .setDuration(animDuration)
                    .start()

            cancelButton.alpha = 0f
            cancelButton.visibility = View.VISIBLE
            mCancelDivider.visibility = View.VISIBLE

            cancelButton.animate().alpha(1f)
                    .setDuration(animDuration)
                    .setListener(startCancelButtonEnterAnimatorListener(this))
                    .start()
        } else if (animateTo == 0) {
            if (!animating.compareAndSet(false, true)) return

            focusState.set(0)
            // The pivot and Y rotation are reset so the icon reappears unrotated.
            searchIcon.apply {
                pivotX = 0f
                rotationY = 0f
                visibility = View.VISIBLE
            }
            searchIcon.animate()
                    .setDuration(animDuration)
                    .alpha(1f)
                    .setListener(startSearchIconFadeInAnimatorListener(this))
                    .start()

            hintTextView.apply {
                alpha = 0f
                visibility = View.VISIBLE
            }
            // A ViewPropertyAnimator keeps its last listener, so null is set here. Otherwise the
            // exit listener from opening would hide the hint again when this fade-in ends.
            hintTextView.animate().alpha(1f).setDuration(animDuration).setListener(null).start()

            mSearchView.apply {
                this.alpha = 1f
                visibility = View.VISIBLE
            }
            // withEndAction runs only once, so the search view is hidden after this fade-out and
            // later animations on it are not affected.
            mSearchView.animate().alpha(0f)
                    .setDuration(animDuration)
                    .withEndAction { mSearchView.visibility = View.GONE }
                    .start()

            cancelButton.apply {
                alpha = 1f
                visibility = View.VISIBLE
            }
            // The divider is shown for the fade and is hidden together with the cancel button by
            // the exit listener.
            mCancelDivider.visibility = View.VISIBLE

            cancelButton.animate().alpha(0f)
                    .setDuration(animDuration)
                    .setListener(startCancelButtonExitAnimatorListener(this))
                    .start()
        }
    }

    override fun addItemListener(l: OnStateChangeListener) {
        // The listener list is created on first use, and adding the same listener twice stores it
        // twice.
        if (itemListeners != null) {
            itemListeners!!.add(l)
        } else {
            itemListeners = mutableListOf()
            itemListeners!!.add(l)
        }
    }

    override fun setSearchListener(l: OnAnimationListener) {
        this.searchListener = l
    }

    // The animation listeners of changeStateWithAnimation, as theme 4 has them.
    private fun startBackgroundExitAnimatorListener(outer: NearSearchViewTheme1) = object : AnimatorListenerAdapter() {
        // The hint text is hidden only after its fade-out ends, so it stays visible during the
        // fade.
        override fun onAnimationEnd(animation: Animator) {
            outer.hintTextView.visibility = View.GONE
        }
    }

    private fun startCancelButtonEnterAnimatorListener(outer: NearSearchViewTheme1) = object : AnimatorListenerAdapter() {
        // closeAction fires as the cancel button starts fading in, and openFinishedAction fires
        // once it is fully visible.
        override fun onAnimationStart(animation: Animator) {
            outer.closeAction.run()
        }

        override fun onAnimationEnd(animation: Animator) {
            outer.openFinishedAction.run()
        }
    }

    private fun startSearchIconFadeInAnimatorListener(outer: NearSearchViewTheme1) = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            outer.searchIcon.visibility = View.VISIBLE
        }
    }

    private fun startCancelButtonExitAnimatorListener(outer: NearSearchViewTheme1) = object : AnimatorListenerAdapter() {
        // openAction fires as the cancel button starts fading out. The button and divider are
        // hidden and clearAction runs once the fade ends.
        override fun onAnimationStart(animation: Animator) {
            outer.openAction.run()
        }

        override fun onAnimationEnd(animation: Animator) {
            outer.cancelButton.visibility = View.GONE
            outer.mCancelDivider.visibility = View.GONE
            outer.clearAction.run()
        }
    }
}
