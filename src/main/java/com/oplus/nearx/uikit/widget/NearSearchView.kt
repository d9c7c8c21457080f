/*
 * Renders a search field whose look, focus state and animations are handled by a theme-specific
 * SearchViewController, picked once from NearManager when the view is built. This view keeps the
 * toolbar wiring and cancel-listener handling; the controller handles everything else. Taps on the
 * hint move to edit state, and taps on either cancel id move back to normal state. A NearToolbar
 * can host the view in two ways. Behind: the view stays GONE until showInToolBar fades it in and
 * hides the toolbar's other children. Front: the view is inserted at once and shows or hides
 * itself as its state changes. setAtBehindToolBar or setAtFrontToolBar must run first, because
 * ensureAddedToToolBar reads toolBar and gravityInToolBar.
 */
package com.oplus.nearx.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import app.resources2.IdRes
import app.resources2.StyleableRes
import com.oplus.nearx.uikit.NearManager
import com.oplus.nearx.uikit.internal.widget.InnerSearchView
import com.oplus.nearx.uikit.internal.widget.NearSearchViewTheme1
import com.oplus.nearx.uikit.internal.widget.NearSearchViewTheme3
import com.oplus.nearx.uikit.internal.widget.NearSearchViewTheme4
import com.oplus.nearx.uikit.internal.widget.SearchViewController
import com.oplus.nearx.uikit.internal.widget.NearSearchViewTheme2

class NearSearchView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Kotlin runs property initializers in declaration order, so the controller already exists
     * when the init block calls initView.
     */
    private val proxy: SearchViewController = when {
        NearManager.isTheme1() -> NearSearchViewTheme1()
        NearManager.isTheme2() -> NearSearchViewTheme2()
        NearManager.isTheme3() -> NearSearchViewTheme3()
        else -> NearSearchViewTheme4()
    }

	/**
	 * One listener serves every clickable child: the hint id enters edit state, and both cancel
	 * ids go through the cancel path.
	 */
	private val onClickListener: OnClickListener = OnClickListener { view ->
        when (view.id) {
            IdRes.animated_hint -> onClickStateNormal()
            IdRes.animated_cancel,
            IdRes.animated_cancel_button -> onClickStateEdit()
        }
    }
    /**
     * Stays null until the first listener is added, and notifyCancel treats null as no listeners.
     */
    private var onCancelButtonClickListeners: MutableList<OnCancelButtonClickListener>? = null
	/**
	 * Only ever set to true, so each instance is inserted into a toolbar at most once, even if
	 * setAt*ToolBar is called again later.
	 */
	private var hasAddedToToolbar: Boolean = false


    private var toolBar: NearToolbar? = null
    private var gravityInToolBar: Int = Gravity.TOP
    /**
     * Holds a WAY_* value; it is WAY_NONE (0) until setStyle runs.
     */
    private var addToToolbarWay: Int = 0

    init {
        proxy.initView(context, attrs, defStyle, this)
        val a =
            context.obtainStyledAttributes(
                attrs,
                StyleableRes.NearSearchView, defStyle, 0
            )
        // Falls back to CENTER_VERTICAL when the layout gives no gravity.
        setGravity(a.getInt(StyleableRes.NearSearchView_android_gravity, Gravity.CENTER_VERTICAL))
        a.recycle()
        proxy.setOnClickListener(onClickListener)

    }

    /**
     * Mirrors the controller's focus state, which is STATE_NORMAL (0) or STATE_EDIT (1).
     */
    val state: Int
        get() = proxy.focusState.get()

    /**
     * Inserts this view into the toolbar once, with full width and the gravity stored by
     * setAt*ToolBar; a null toolBar makes this a no-op apart from setting the flag.
     */
    private fun ensureAddedToToolBar() {
        if (hasAddedToToolbar) {
            return
        }
        hasAddedToToolbar = true
        // Removes an existing child of this same class first, so the toolbar never holds two of
        // them.
        removeLast()
        val layoutParams = NearToolbar.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = gravityInToolBar
        toolBar?.setSearchView(this, layoutParams)
    }

    /**
     * Uses `or` rather than `||`, so every listener is asked even after one has already
     * intercepted; the result is false when there are no listeners.
     */
    private fun notifyCancel(): Boolean {
        var i = false
        if (onCancelButtonClickListeners != null) {
            val it = onCancelButtonClickListeners!!.iterator()
            while (it.hasNext()) {
                i = i or it.next().shouldInterceptCancel()
            }
        }
        return i
    }


    /**
     * If any listener intercepts, the state stays in edit. Otherwise behind mode hides the whole
     * view, and other modes animate back to normal state (0).
     */
    private fun onClickStateEdit() {
        if (notifyCancel()) {
            return
        }
        when (this.addToToolbarWay) {
            WAY_AT_BEHIND -> {
                hideInToolBar()
            }
            else -> {
                proxy.changeStateWithAnimation(0)
            }
        }
    }


	private fun onClickStateNormal() {
		proxy.changeStateWithAnimation(1)
	}

    /**
     * Removes only the first match, and breaks right away so the loop never reads indices that
     * shifted after the removal.
     */
    private fun removeLast() {
		if (toolBar != null) {
			val childCount = toolBar!!.childCount
			for (i in 0 until childCount) {
				if (this.javaClass.isInstance(toolBar!!.getChildAt(i))) {
					toolBar!!.removeViewAt(i)
					break
				}
			}
		}
	}

    /**
     * Detaches this view if it is the item's action view, then sets visibility: behind mode keeps
     * the item visible as the trigger, front mode hides it.
     */
    private fun setMenuItem(menuItem: MenuItem?, visible: Boolean) {
        if (menuItem != null) {
            if (menuItem.actionView == this) {
                menuItem.actionView = null
            }
            menuItem.isVisible = visible
        }
    }

    private fun setStyle(way: Int) {
        this.addToToolbarWay = way
        proxy.setStyle(way)
    }

    /**
     * Changes every toolbar child except this view; a null toolbar gives a count of 0, so nothing
     * changes.
     */
    private fun setToolBarChildVisibility(visibility: Int) {
        val childCount = toolBar?.childCount?:0
        for (i in 0 until childCount) {
            if (toolBar?.getChildAt(i) !== this) {
                toolBar?.getChildAt(i)?.visibility = visibility
            }
        }
    }

    fun addOnCancelButtonClickListener(onCancelButtonClickListener: OnCancelButtonClickListener) {
        if (this.onCancelButtonClickListeners != null) {
            this.onCancelButtonClickListeners!!.add(onCancelButtonClickListener)
        } else {
            this.onCancelButtonClickListeners = mutableListOf<OnCancelButtonClickListener>()
            this.onCancelButtonClickListeners!!.add(onCancelButtonClickListener)
        }
    }

	/**
	 * targetState is only compared with the current state; the direction comes from the current
	 * state. For example, a call with 5 in state 0 enters edit. Leaving edit can still be vetoed
	 * by cancel listeners.
	 */
	fun changeStateWithAnimation(targetState: Int) {
		if (this.state == targetState) {
			return
		}
        if (this.state == STATE_EDIT) {
            onClickStateEdit()
        } else {
            onClickStateNormal()
        }
	}




    /**
     * The controller's onClose runs at once, but the other toolbar children only reappear after
     * animDuration, once the close animation has finished.
     */
    fun hideInToolBar() {
        ensureAddedToToolBar()
        if (addToToolbarWay == WAY_AT_BEHIND) {
            visibility = View.GONE
            changeStateImmediately(STATE_NORMAL)
        }

        postDelayed(object : Runnable {
            override fun run() {
                setToolBarChildVisibility(View.VISIBLE)
            }
        }, proxy.animDuration)
        proxy.onClose()
    }

    fun setAtBehindToolBar(toolBar: NearToolbar, menuItem: MenuItem) {
        proxy.onOpen()
        setAtBehindToolBar(toolBar, Gravity.CENTER_VERTICAL, menuItem)
    }

    fun setAtFrontToolBar(toolBar: NearToolbar, menuItem: MenuItem) {
        proxy.onOpen()
        setAtFrontToolBar(toolBar, Gravity.CENTER_VERTICAL, menuItem)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        proxy.setEnabledState(enabled)
    }

    /**
     * Any other way, including WAY_NONE, leaves the view unattached.
     */
    fun setupWithToolbar(toolBar: NearToolbar, menuItem: MenuItem, way: Int) {
        when (way) {
            WAY_AT_BEHIND -> {
                setAtBehindToolBar(toolBar, menuItem)
            }
            WAY_AT_FRONT -> {
                setAtFrontToolBar(toolBar, menuItem)
            }
        }
    }


    /**
     * In behind mode the view fades in from alpha 0 over animDuration and enters edit state on the
     * next frame. The other toolbar children are hidden immediately in both modes.
     */
    fun showInToolBar() {
        ensureAddedToToolBar()
        if (addToToolbarWay == WAY_AT_BEHIND) {
            visibility = View.VISIBLE
            setAlpha(0.0f)
            animate().alpha(1.0f).setDuration(proxy.animDuration).setListener(null).start()
            changeStateImmediately(STATE_EDIT)
        }

        setToolBarChildVisibility(View.GONE)
        proxy.onShowInToolbar(addToToolbarWay)
    }

    /**
     * Insertion is left to the first showInToolBar or hideInToolBar call, which is why the view
     * starts GONE.
     */
    fun setAtBehindToolBar(toolBar: NearToolbar, gravity: Int, menuItem: MenuItem) {
        this.toolBar = toolBar
        this.gravityInToolBar = gravity
        setStyle(WAY_AT_BEHIND)
        setMenuItem(menuItem, true)
        visibility = View.GONE
    }


    /**
     * Each call adds one more state listener, so entering edit through a hint tap calls
     * showInToolBar, and returning to normal calls hideInToolBar.
     */
    fun setAtFrontToolBar(toolBar: NearToolbar, gravity: Int, menuItem: MenuItem) {
        this.toolBar = toolBar
        this.gravityInToolBar = gravity
        setStyle(WAY_AT_FRONT)
        setMenuItem(menuItem, false)
        ensureAddedToToolBar()
        addOnStateChangeListener(object : OnStateChangeListener {
            override fun onStateChanged(state: Int) {
                when (state) {
                    STATE_EDIT -> showInToolBar()
                    STATE_NORMAL -> hideInToolBar()
                }
            }

        })
        proxy.attachToolbar(this, this.toolBar)
    }

    /**
     * The change runs on the next message-loop turn; the return value is post's result, which is
     * true if the runnable was queued.
     */
    fun changeStateImmediately(value: Int): Boolean {
        return post { proxy.changeStateImmediately(value) }
    }

    fun addOnStateChangeListener(onStateChangeListener: OnStateChangeListener) {
        proxy.addItemListener(onStateChangeListener)

    }


    val searchView: InnerSearchView
		get() {
			return proxy.getSearchView()
		}

    fun setCancelButtonColor(color: Int) {
        proxy.setCancelButtonColor(color)
    }

    fun setEditHintColor(color: Int) {
        proxy.setEditHintColor(color)
    }

    fun setOnAnimationListener(onAnimationListener: OnAnimationListener) {
        proxy.setSearchListener(onAnimationListener)
    }

    fun setOnSearchViewClickListener(onSearchViewClickListener: OnSearchViewClickListener) {
		proxy.getSearchView().setOnSearchViewClickListener(onSearchViewClickListener)
	}

    fun setQueryHint(charSequence: CharSequence?) {
		proxy.setQueryHint(charSequence)
	}

    fun setTextHintColor(color: Int) {
        proxy.setTextHintColor(color)
    }


    interface OnAnimationListener {
        fun onAnimationEnd()

        fun onAnimationStart()
    }

    interface OnCancelButtonClickListener {
        fun shouldInterceptCancel(): Boolean
    }

    interface OnSearchViewClickListener {
		fun onSearchViewClick()
	}

    interface OnStateChangeListener {
		fun onStateChanged(state: Int)
	}

    /**
     * STATE values match the 0 and 1 passed by the click handlers; WAY values are stored in
     * addToToolbarWay.
     */
    companion object {

        const val STATE_NORMAL: Int = 0
        const val STATE_EDIT: Int = 1

		const val WAY_NONE: Int = 0
		const val WAY_AT_BEHIND: Int = 1
		const val WAY_AT_FRONT: Int = 2
	}

}
