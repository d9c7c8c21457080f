/*
 * A FrameLayout that hosts a bottom navigation bar: it builds a BottomNavigationMenu model, picks
 * one of three menu views from the nxNavigationType attribute, and links the two through one
 * BottomNavigationPresenter so that menu changes rebuild the item views. Styled attributes set
 * colours, text size, item height, item background, a tips badge and an optional menu resource,
 * all during construction. Taps reach the MenuBuilder callback, which asks the reselect and select
 * listeners before the menu may check an item. Two alpha animators fade the whole view in or out
 * on request and report their end to an OnAnimatorListener, and presenter state survives
 * recreation through SavedState.
 */
package com.oplus.nearx.uikit.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuView
import androidx.customview.view.AbsSavedState
import com.oplus.nearx.uikit.NearManager
import com.google.android.material.bottomnavigation.BottomNavigationMenu
import com.google.android.material.bottomnavigation.BottomNavigationPresenter
import com.oplus.nearx.uikit.internal.widget.navigation.BottomNavigationMenuView
import com.oplus.nearx.uikit.internal.widget.navigation.EnlargeNavigationMenuView
import com.oplus.nearx.uikit.internal.widget.navigation.NavigationMenuThemeStyler
import com.oplus.nearx.uikit.internal.widget.navigation.TabNavigationMenuView
import com.oplus.nearx.uikit.internal.widget.navigation.ToolNavigationMenuView
import com.oplus.nearx.uikit.internal.widget.progress.NavigationMenuStyler
import uikit.R

public open class NearBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.NearBottomNavigationViewStyle
) : FrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * The only presenter: the menu, the menu view, save/restore and performItemAction all go
     * through it, so it must be linked before any menu is inflated.
     */
    private val mPresenter: BottomNavigationPresenter = BottomNavigationPresenter()
    /**
     * Created on first use, which is inside init when nxMenu is set.
     */
    private val menuInflater: MenuInflater by lazy {
        SupportMenuInflater(context)
    }
    /**
     * A var because initMenu can swap in a caller's MenuBuilder.
     */
    private var mMenu: MenuBuilder
    /**
     * Chosen once in init and never replaced, so a different navigation type needs a new view.
     */
    private val mMenuView: BottomNavigationMenuView
    /**
     * Alpha end points: the enter animation runs 0 to 1 and the exit animation runs 1 to 0.
     */
    private var START_ALPHA = 0f;
    private val END_ALPHA = 1.0f
    private var mEnterAnimation: Animator? = null;
    private var mExitAnimation: Animator? = null;
    private var mEndListener: OnAnimatorListener? = null

    private var mBitmap: Bitmap? = null
    private var mScale = 0
    private var mMenuInflater: MenuInflater? = null

    /**
     * The first matching theme check wins: theme1 gives styler 0, theme2 gives 1, theme3 gives 2,
     * and no match gives 3; it supplies the default icon size and the styling used when colour
     * attributes are absent.
     */
    private val nearNavigationViewProxy: NavigationMenuStyler =
        if (NearManager.isTheme1()) NavigationMenuThemeStyler(
            0
        ) else if (NearManager.isTheme2()) NavigationMenuThemeStyler(
            1
        ) else if (NearManager.isTheme3()) NavigationMenuThemeStyler(2) else NavigationMenuThemeStyler(
            3
        )

    /**
     * If shouldSelect returns false, the callback consumes the tap and the item is not checked,
     * but updateSelectPosition has already run by then.
     */
    interface OnItemSelectedListener {
        fun shouldSelect(): Boolean
    }

    /**
     * Called only when the tapped item's id equals selectedItemId; the select listener is then
     * skipped.
     */
    interface OnItemReselectedListener {
        fun onItemReselected()
    }

    interface OnAnimatorListener {
        fun onEnterAnimationEnd()

        fun onExitAnimationEnd()
    }

    private var mSelectedListener: OnItemSelectedListener? = null

    private var mReselectedListener: OnItemReselectedListener? = null

    init {

        // Clears the ViewGroup default that skips onDraw for this view.
        setWillNotDraw(false)

        val a = context.obtainStyledAttributes(
            attrs, R.styleable.NearBottomNavigationView, defStyleAttr, 0
        )
        // With no attribute the default is 1, so the tab style is used.
        val menuViewType = a.getInt(
            R.styleable.NearBottomNavigationView_nxNavigationType,
            MENU_VIEW_NAVIGATION_TYPE_DEFAULT
        )
        // Defaults to the styler's icon size; only the tab view uses this value.
        val iconTextSpace = a.getDimension(
            R.styleable.NearBottomNavigationView_nxNavigationIconTextSpace,
            nearNavigationViewProxy.getIconSize(context)
        ).toInt()
        mMenu = BottomNavigationMenu(context)

        // 0 is the tool style, 1 the tab style, anything else the enlarged style
        mMenuView = when (menuViewType) {
            0 -> ToolNavigationMenuView(context)
            1 -> TabNavigationMenuView(context)
            else -> EnlargeNavigationMenuView(context)
        }
        // mMenuView is a val, so the type check smart-casts it for the tab-only setter.
        if(mMenuView is TabNavigationMenuView){
            mMenuView.setNavigationIconTextSpace(iconTextSpace)
        }

        // Centred wrap-content params, reused when the menu view is added at the end of init.
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        mMenuView.layoutParams = params

        // Link order: the presenter learns its view, the view its presenter, the menu registers
        // the presenter, then initForMenu binds it to the menu; inflateMenu below depends on this
        // being done.
        mPresenter.setBottomNavigationMenuView(mMenuView)
        mPresenter.id = MENU_PRESENTER_ID
        mMenuView.setPresenter(mPresenter)
        mMenu.addMenuPresenter(mPresenter)
        mPresenter.initForMenu(getContext(), mMenu)
        // Lets children draw beyond their own bounds and into the padding.
        setClipChildren(false)
        setClipToPadding(false)

        // An explicit colour wins; without one the menu view goes to the theme styler instead,
        // detachMenu for icons and attachMenu for text.
        if (a.hasValue(R.styleable.NearBottomNavigationView_nxIconColor)) {
            mMenuView.setIconTintList(a.getColorStateList(R.styleable.NearBottomNavigationView_nxIconColor))
        } else {
            nearNavigationViewProxy.detachMenu(mMenuView)
        }

        if (a.hasValue(R.styleable.NearBottomNavigationView_nxTextColor)) {
            mMenuView.setItemTextColor(a.getColorStateList(R.styleable.NearBottomNavigationView_nxTextColor))
        } else {
            nearNavigationViewProxy.attachMenu(mMenuView)
        }

        // The tool style (type 0) has its own item height; tab and enlarged styles share one.
        val defaultItemHeight = if (menuViewType == 0) {
            resources.getDimensionPixelSize(R.dimen.NXcolor_tool_navigation_item_height)
        } else {
            resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_item_height)
        }
        val textDefaultSize =
            resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_tip_text_size)
        val textSize = a.getDimensionPixelSize(
            R.styleable.NearBottomNavigationView_nxTextSize,
            textDefaultSize
        )
        val fontScale = resources.configuration.fontScale

        // Default item background: a drawable for the tool style, transparent for the others.
        val background = a.getResourceId(
            R.styleable.NearBottomNavigationView_nxBackground,
            if (menuViewType == 0) {
                R.drawable.nx_color_bottom_tool_navigation_item_bg
            } else {
                android.R.color.transparent
            }
        )

        // Defaults are type -1 and number 0; they are applied only after a menu is inflated from
        // nxMenu, since the badge needs items to exist.
        val tipsType =
            a.getInteger(R.styleable.NearBottomNavigationView_nxTipsType, -1)
        val tipsNumber = a.getInteger(
            R.styleable.NearBottomNavigationView_nxTipsNumber, 0
        )
        mMenuView.setItemTextSize(textSize)
        mMenuView.setItemHeight(defaultItemHeight)
        mMenuView.setItemBackgroundRes(background)
        if (a.hasValue(R.styleable.NearBottomNavigationView_nxMenu)) {
            inflateMenu(a.getResourceId(R.styleable.NearBottomNavigationView_nxMenu, 0))
            mMenuView.setTipsView(tipsNumber, tipsType)
        }
        // Recycled only after the last read from the typed array.
        a.recycle()
        // A background set from the layout is kept; only when none exists is a style-specific
        // default applied.
        val bg = getBackground()
        if (menuViewType == 0) {
            if (bg == null) {
                setBackgroundResource(R.drawable.nx_color_tool_navigation_view_bg)
            } else {
                setBackground(bg)
            }
        } else {
            // Non-tool styles get a top divider; it is added before the menu view, so the menu
            // view draws above it.
            addCompatibilityTopDivider(context)
            if (bg == null) {
                setBackgroundResource(android.R.color.white)
            } else {
                setBackground(bg)
            }
        }

        // Returning true marks the tap as handled, and the menu then leaves the item unchecked;
        // returning false lets it be checked.
        mMenu.setCallback(object : MenuBuilder.Callback {

            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
                // The return inside run leaves onMenuItemSelected itself, because run is inline.
                mReselectedListener?.run {
                    if (item.itemId == selectedItemId) {
                        onItemReselected()
                        return true
                    }
                }
                mMenuView.updateSelectPosition(item)
                mSelectedListener?.run {
                    if(!shouldSelect()){
                        return true
                    }
                }
                return false
            }

            override fun onMenuModeChange(menu: MenuBuilder) = Unit
        })

        // Both animators exist before the view is attached, so setAnimationType can run right
        // after construction.
        initAnimation()
        addView(mMenuView, params)
    }

    /**
     * A full-width image whose height is NXcolor_navigation_shadow_height, styled by the theme
     * styler; with no gravity it sits at the top-left, across the top edge.
     */
    private fun addCompatibilityTopDivider(context: Context) {
        val dividerImage = ImageView(context)
        nearNavigationViewProxy.styleImage(dividerImage)
        val dividerParams =
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.NXcolor_navigation_shadow_height)
            )
        dividerImage.layoutParams = dividerParams
        addView(dividerImage)
    }

    /**
     * Both animators drive View.ALPHA on this view, linearly and for the menu view's active
     * duration; each forwards only its end event, and an Animator that is cancelled still reports
     * its end.
     */
    private fun initAnimation() {
        mEnterAnimation = ObjectAnimator.ofFloat(this, ALPHA, START_ALPHA, END_ALPHA)
        mEnterAnimation!!.interpolator = LinearInterpolator()
        mEnterAnimation?.apply {
            duration = BottomNavigationMenuView.ACTIVE_ANIMATION_DURATION_MS
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                // The trailing run turns the nullable call into a Unit expression.
                override fun onAnimationEnd(animation: Animator) = mEndListener?.onEnterAnimationEnd().run { }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

        mExitAnimation = ObjectAnimator.ofFloat(this, ALPHA, END_ALPHA, START_ALPHA)
        mExitAnimation!!.interpolator = LinearInterpolator()
        mExitAnimation?.apply {
            duration = BottomNavigationMenuView.ACTIVE_ANIMATION_DURATION_MS
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) = mEndListener?.onExitAnimationEnd().run { }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })
        }
    }


    /**
     * The item limit comes from BottomNavigationMenu.
     */
    fun getMaxItemCount() = BottomNavigationMenu.MAX_ITEM_COUNT

    /**
     * Updates are suspended so the presenter does not rebuild the views for each inflated item;
     * one updateMenuView(true) at the end rebuilds them. A non-empty menu is cleared first and the
     * menu view plays its enter animation, so items replace rather than append.
     */
    fun inflateMenu(menuRes: Int) {
        mPresenter.setUpdateSuspended(true)
        if (mMenu.size() > 0) {
            mMenu.clear()
            mMenuView.startEnterAnimation()
        }
        menuInflater.inflate(menuRes, mMenu)
        mPresenter.setUpdateSuspended(false)
        mPresenter.updateMenuView(true)
    }

    /**
     * Replaces the model with the caller's builder and rebinds the same presenter; the tap
     * callback was set on the menu built in init, so the new builder gets no reselect or select
     * handling from this view.
     */
    fun initMenu(context: Context, menuBuilder: MenuBuilder) {
        mMenu = menuBuilder
        mPresenter.initForMenu(context, mMenu)
        mMenuView.setPresenter(mPresenter)
        mMenu.addMenuPresenter(mPresenter)
        mPresenter.updateMenuView(true)
    }

    /**
     * Foreign state goes straight to super; our own state gives super its wrapped state, then the
     * presenters get the bundle written by onSaveInstanceState.
     */
    override fun onRestoreInstanceState(state: Parcelable) {

        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.getSuperState())
        mMenu.restorePresenterStates(state.menuPresenterState!!)
    }

    /**
     * Only when super produces a state is it wrapped, with a fresh bundle that the menu fills from
     * each registered presenter.
     */
    override fun onSaveInstanceState(): Parcelable? {

        super.onSaveInstanceState()?.let {
            val state = SavedState(it)
            state.menuPresenterState = Bundle()
            mMenu.savePresenterStates(state.menuPresenterState)
            return state
        }

        // Not supposed to reach here.
        return null
    }

    /**
     * 1 starts the fade-in and 2 the fade-out; any other value does nothing.
     */
    fun setAnimationType(type: Int) {
        if (type == ENTER_ANIMATION_TYPE) {
            mEnterAnimation?.start()
        } else if (type == EXIT_ANIMATION_TYPE) {
            mExitAnimation?.start()
        }
    }


    /**
     * The super state is written first and the presenter bundle second; readers must keep that
     * order.
     */
    public class SavedState : AbsSavedState {

        var menuPresenterState: Bundle? = null

        constructor(superState: Parcelable) : super(superState)

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeBundle(menuPresenterState)
        }

        /**
         * This constructor reads only the super state and leaves menuPresenterState null.
         */
        constructor(source: Parcel) : super(source)

        private fun readFromParcel(source: Parcel, loader: ClassLoader) {
            menuPresenterState = source.readBundle(SavedState::class.java.classLoader)
        }

        /**
         * A ClassLoaderCreator, so the framework can pass a loader and reach the constructor that
         * also reads the bundle.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {

                    override fun createFromParcel(source: Parcel, loader: ClassLoader) =
                        SavedState(source, loader)

                    override fun createFromParcel(source: Parcel) = SavedState(source)

                    override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
                }
        }

        constructor(source: Parcel, loader: ClassLoader) : super(source, loader) {
            readFromParcel(source, loader)
        }
    }

    /**
     * Only the enlarged style uses this; tool and tab styles ignore the call.
     */
    public fun setEnlargeIndex(index: Int) {
        if (mMenuView is EnlargeNavigationMenuView) {
            mMenuView.setEnlargeIndex(index)
        }
    }

    public fun setItemBackgroundResource(resId: Int) {
        mMenuView.setItemBackgroundRes(resId)
    }

    /**
     * Sets the background of the one item at index instead of every item.
     */
    public fun setItemBackgroundResource(index: Int, resId: Int) {
        mMenuView.setItemBackgroundRes(index, resId)
    }

    public val itemBackgroundResource: Int
        get() = mMenuView.getItemBackgroundRes()

    /**
     * The setter ignores unknown ids and runs the item through performItemAction, so the tap
     * callback and listeners apply; the item is checked only when nothing consumed it. For
     * example, with a reselect listener set and itemId equal to the current selection, the
     * callback returns true and setChecked is skipped.
     */
    public var selectedItemId: Int
        set(itemId) {
            val item = mMenu.findItem(itemId)
            item?.apply {
                if (!mMenu.performItemAction(this, mPresenter, 0)) {
                    setChecked(true)
                }
            }
        }
        get() = mMenuView.getSelectedItemId()

    /**
     * Values 1 and 2 are the codes taken by setAnimationType, 3 is the presenter id, and the
     * default navigation type 1 is the tab style.
     */
    companion object {
        private var ENTER_ANIMATION_TYPE = 1
        private var EXIT_ANIMATION_TYPE = 2
        private var MENU_PRESENTER_ID = 3

        private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

        private val DISABLED_STATE_SET = intArrayOf(-android.R.attr.state_enabled)

        private var MENU_VIEW_NAVIGATION_TYPE_DEFAULT = 1
    }

    /**
     * The setTipsView overloads forward to the menu view, taking a number or a string, with
     * optional badge size, position and offsets.
     */
    fun setTipsView(index: Int, number: Int, tipsType: Int) {
        mMenuView.setTipsView(index, number, tipsType)
    }

    fun setTipsView(index: Int, tips: String, tipsType: Int) {
        mMenuView.setTipsView(index, tips, tipsType)
    }

    fun setTipsView(index: Int, number: Int, tipsType: Int, tipTop: Int, tipRight: Int, tipWidth: Int, tipHeight: Int) {
        mMenuView.setTipsView(index, number, tipsType, tipTop, tipRight, tipWidth, tipHeight)
    }

    fun setTipsView(index: Int, tips: String, tipsType: Int, tipTop: Int, tipRight: Int, tipWidth: Int, tipHeight: Int) {
        mMenuView.setTipsView(index, tips, tipsType, tipTop, tipRight, tipWidth, tipHeight)
    }

    fun setTipsView(index: Int, number: Int, tipsType: Int, tipTop: Int, tipRight: Int, tipWidth: Int, tipHeight: Int, tipAdjustRight: Int, tipAdjustBottom: Int) {
        mMenuView.setTipsView(index, number, tipsType, tipTop, tipRight, tipWidth, tipHeight, tipAdjustRight, tipAdjustBottom)
    }

    fun setTipsView(index: Int, tips: String, tipsType: Int, tipTop: Int, tipRight: Int, tipWidth: Int, tipHeight: Int, tipAdjustRight: Int, tipAdjustBottom: Int) {
        mMenuView.setTipsView(index, tips, tipsType, tipTop, tipRight, tipWidth, tipHeight, tipAdjustRight, tipAdjustBottom)
    }

    /**
     * Replaces whatever icon tint init applied from attributes or the theme styler.
     */
    public var itemIconTintList: ColorStateList?
        get() = mMenuView.getIconTintList()
        set(tint) {
            mMenuView.setIconTintList(tint)
        }

    public var itemTextColor: ColorStateList?
        get() = mMenuView.getItemTextColor()
        set(textColor) {
            mMenuView.setItemTextColor(textColor)
        }

    /**
     * Asks the menu view for the item view bound to menuItem; the result may be null.
     */
    public fun getMenuView(menuItem: MenuItem): MenuView.ItemView? {
        return mMenuView.getMenuItemView(menuItem)
    }

    /**
     * Returns the current model, so after initMenu this is the caller's builder.
     */
    public val menu: Menu
        get() = mMenu

    fun setNeedTextAnim(needSlide: Boolean) {
        mMenuView.setNeedTextAnim(needSlide)
    }


    /**
     * Holds one listener; a new call replaces the old one.
     */
    public fun setOnAnimatorListener(listener: OnAnimatorListener) {
        mEndListener = listener
    }

    /**
     * Passing null stops reselect handling, and taps on the current item then go through normal
     * selection.
     */
    public fun setOnNavigationItemReselectedListener(listener: OnItemReselectedListener?) {
        mReselectedListener = listener
    }

    /**
     * Passing null lets every non-reselect tap check its item.
     */
    public fun setOnNavigationItemSelectedListener(listener: OnItemSelectedListener?) {
        mSelectedListener = listener
    }
}
