/*
 * Serves as the base for controllers that put a search view into a toolbar. Subclasses supply the
 * view, the layout and the state changes. This class supplies shared Runnables that move focus and
 * the soft keyboard, report to the animation listener and pass the new state to each item
 * listener. The Runnables read searchListener and itemListeners only when they run, so listeners
 * added later are still reached.
 */
package com.oplus.nearx.uikit.internal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.Toolbar

import com.oplus.nearx.uikit.widget.NearSearchView

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

abstract class SearchViewController {
    @JvmField
    var searchListener: NearSearchView.OnAnimationListener? = null
    /**
     * While this is null, notifyItemListeners reaches nobody.
     */
    var itemListeners: MutableList<NearSearchView.OnStateChangeListener>? = null
    /**
     * Set back to false by openFinishedAction and clearAction.
     */
    val animating = AtomicBoolean(false)
    val focusState = AtomicInteger(0)
    val animDuration = 150L
    abstract fun attachToolbar(toolbar: View, parentToolbar: Toolbar?)
    abstract fun <T : ViewGroup> initView(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            toolbar: T
    )

    /**
     * Focus and the keyboard are handled first, then the animating flag is cleared, and only then
     * is the listener told.
     */
    val openFinishedAction = Runnable {
        focusAndShowInput()
        animating.set(false)
        searchListener?.onAnimationStart()
    }

    val openAction: Runnable = Runnable {
        focusAndShowInput()
        searchListener?.onAnimationEnd()
        // Listeners receive only the new state. Every theme runs this action as the view closes,
        // so it sends 0; closeAction runs as it opens and sends 1.
        notifyItemListeners(1, 0)
    }

    val closeAction = Runnable {
        clearFocusAndHideInput()
        searchListener?.onAnimationEnd()
        notifyItemListeners(0, 1)
    }

    /**
     * Drops focus and hides the keyboard before emptying the query text.
     */
    val clearAction = Runnable {
        clearFocusAndHideInput()
        animating.set(false)
        getSearchView().setQuery("", false)
        searchListener?.onAnimationStart()
    }

    /** The input keeps its state across a mode change; nothing to refresh. */
    fun refreshInputState() {
    }

    /**
     * A null service, or one that is not an InputMethodManager, makes this do nothing. Hiding is
     * skipped when the input method is not active, and it uses the view's window token, so the
     * view should be attached.
     */
    fun toggleSoftInput(view: View, toggle: Boolean) {
        val systemService = view.context.getSystemService(Context.INPUT_METHOD_SERVICE)
        (systemService as? InputMethodManager)?.let { imm ->
            if (toggle) {
                imm.showSoftInput(view, 0)
            } else {
                if (imm.isActive) {
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
    }

    /**
     * requestFocus fails on a view that is not focusable, and showSoftInput needs a focused view,
     * so focusability is set before both calls.
     */
    fun focusAndShowInput() {
        getSearchView().searchAutoComplete.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        toggleSoftInput(getSearchView().searchAutoComplete, true)
    }

    fun clearFocusAndHideInput() {
        getSearchView().apply {
            clearFocus()
            onWindowFocusChanged(false)

        }
        toggleSoftInput(getSearchView().searchAutoComplete, false)
    }

    abstract fun onOpen()
    abstract fun getSearchView(): InnerSearchView
    abstract fun changeStateImmediately(state: Int)
    abstract fun onClose()
    abstract fun setSearchListener(listener: NearSearchView.OnAnimationListener)
    abstract fun addItemListener(listener: NearSearchView.OnStateChangeListener)
    abstract fun onShowInToolbar(way: Int)
    abstract fun setOnClickListener(listener: View.OnClickListener?)
    abstract fun setStyle(way: Int)
    abstract fun setQueryHint(queryHint: CharSequence?)
    abstract fun setEditHintColor(color: Int)
    abstract fun setEnabledState(enabled: Boolean)
    abstract fun changeStateWithAnimation(state: Int)
    abstract fun setCancelButtonColor(color: Int)
    abstract fun setTextHintColor(color: Int)

    // 只向监听者传递新状态
    private fun notifyItemListeners(oldState: Int, newState: Int) {
        itemListeners?.forEach {
            it.onStateChanged(newState)
        }
    }
}
