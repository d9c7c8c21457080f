/*
 * Lays out a toolbar's action menu items and opens a NearPopupListWindow in place of the stock
 * overflow dropdown. The constructor picks a theme proxy and reads spacing and padding dimensions.
 * addView styles each child and wires the overflow button so that every click rebuilds the popup
 * list from the menu's non-action items. onMeasure asks a parent NearToolbar whether items pack
 * together or spread across the full width, and onLayout follows that choice. Until initialize or
 * getMenu supplies the MenuBuilder, onMeasure defers entirely to the superclass.
 */
package com.oplus.nearx.uikit.internal.widget.menu;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.ViewUtils;

import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.internal.widget.popupwindow.PopupListItem;
import com.oplus.nearx.uikit.internal.widget.popupwindow.PopupMenuDot;
import com.oplus.nearx.uikit.widget.NearPopupListWindow;
import com.oplus.nearx.uikit.widget.NearToolbar;

import app.resources2.ColorRes;
import app.resources2.DimenRes;
import app.resources2.DrawableIds;

import java.util.ArrayList;
import java.util.List;

public class InnerActionMenuView extends ActionMenuView {

    /**
     * onLayout applies its own placement only when at most five children are visible; with six or
     * more it falls back to ActionMenuView's layout.
     */
    private static final int MAX_MENU_ITEM_COUNT = 5;
    /**
     * The overflow button is recognised by comparing each child's runtime class name with this
     * string, both in addView and in onMeasure.
     */
    private static final String OVER_FLOW_MENU_CLASS = "androidx.appcompat.widget.ActionMenuPresenter$OverflowMenuButton";

    private static final String TAG = "ColorActionMenuView";

    /**
     * Created once in the constructor and reused for every overflow click, so listeners and
     * settings made on it persist between openings.
     */
    public NearPopupListWindow mOverflowPopup;
    /**
     * Stays null until initialize or getMenu runs; while null, onMeasure skips all custom work and
     * an overflow click builds no list.
     */
    private MenuBuilder mMenu = null;
    private int mMenuViewPadding = 0;
    /**
     * Recomputed at the start of every onMeasure and read by onLayout, so layout always follows
     * the most recent measure pass.
     */
    private boolean mIsSameSide = true;
    /**
     * Raw list of PopupListItem rows, cleared and refilled on each overflow click.
     */
    private ArrayList mOverflowItems;
    /**
     * Scratch field holding the non-action item currently being turned into a popup row.
     */
    private MenuItemImpl mMenuItem;
    /**
     * Icon colour and target item come from setMenuItemIconColor and are handed to the proxy on
     * every onMeasure.
     */
    private int iconItemColor;
    /**
     * Text colour span and target item come from setMenuItemTextColor and are handed to the proxy
     * on every onMeasure.
     */
    private ForegroundColorSpan textItemColor;
    private MenuItem iconItem;
    private MenuItem textItem;
    /**
     * When false, popup rows are built without icons even for items that have one; the proxy may
     * change the value at construction.
     */
    private boolean mShouldShowIcon = true;
    private StyleSpan bold = new StyleSpan(Typeface.BOLD);
    private ForegroundColorSpan color;
    /**
     * Pixel gap inserted between neighbouring visible children in onLayout and counted (visible −
     * 1) times in the same-side width of onMeasure.
     */
    private int mItemSpacing;
    /**
     * Chosen once in the constructor from the active theme and never replaced afterwards.
     */
    private ActionMenuViewProxy actionMenuViewV6Proxy;
    /**
     * Applied as the overflow button's start margin during onMeasure: the right margin in RTL, the
     * left margin in LTR, truncated to int.
     */
    private float mMoreButtonMerginStart;
    /**
     * Index-aligned with the menu's non-action items: entry i is attached to popup row i, and rows
     * past the list's end get no dot.
     */
    private List<PopupMenuDot> mDots;
    private boolean mMenuIconIsTint = true;
    private ColorStateList mOverflowMenuItemTextColor;

    private NearPopupListWindow.OnPopupListShowListener popListShowListener;
    private int mMenuItemPadding;

    private List<Class<?>> mPresenterClasses = new ArrayList<>();

    public InnerActionMenuView(Context context) {
        this(context, null);
    }

    /**
     * Theme2 gets its own proxy and every other theme gets Theme1MenuViewProxy. The proxy
     * adjustments run after the dimension resources are read, so a theme can override those
     * values.
     */
    public InnerActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (NearManager.isTheme1()) {
            actionMenuViewV6Proxy = new Theme1MenuViewProxy();
        } else if (NearManager.isTheme2()) {
            actionMenuViewV6Proxy = new Theme2MenuViewProxy();
        } else if (NearManager.isTheme3()) {
            actionMenuViewV6Proxy = new Theme1MenuViewProxy();
        } else {
            actionMenuViewV6Proxy = new Theme1MenuViewProxy();
        }

        // Start-side padding applied in onMeasure only when items are spread rather than packed on
        // one side.
        mMenuViewPadding = getResources().getDimensionPixelSize(DimenRes.NXcolor_actionbar_menuview_padding);
        mItemSpacing = getResources().getDimensionPixelSize(
                DimenRes.NXcolor_actionbar_menuitemview_item_spacing);
        color = new ForegroundColorSpan(getResources().getColor(ColorRes.nx_toolbar_popup_window_color));
        mOverflowPopup = new NearPopupListWindow(context);
        mOverflowPopup.setDismissTouchOutside(true);
        mOverflowItems = new ArrayList();
        mShouldShowIcon = actionMenuViewV6Proxy.adjustShowIcon(mShouldShowIcon);
        mItemSpacing = actionMenuViewV6Proxy.adjustItemSpacing(mItemSpacing);
        mMenuItemPadding = context.getResources().getDimensionPixelSize(DimenRes.nx_color_actionbar_menu_item_padding);
    }

    //测量子View，返回其宽度加左右外边距
    private int measureChildCollapseMargins(View child, int parentWidthMeasureSpec, int widthUsed,
                                            int parentHeightMeasureSpec, int heightUsed) {
        // Callers pass the running total of earlier children as widthUsed, so each child's spec is
        // limited to the remaining room. Example: an exact 300 px parent with no padding, 100 px
        // already used and 8 px margins on each side leaves 300 − 116 = 184 px for the child.
        final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        final int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed,
                lp.width);
        final int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed,
                lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);

        return child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
    }

    @Override
    public void addView(final View child, int index, android.view.ViewGroup.LayoutParams params) {
        // 非ViewGroup的子View配置默认选中背景
        if (!(child instanceof ViewGroup)) {
            // Only plain views receive the nx_item_bg background; ViewGroup children keep their
            // own.
            child.setBackgroundResource(DrawableIds.nx_item_bg);
        }

        // 溢出菜单按钮：点击时弹出列表窗口
        if (child.getClass().getName().equals(OVER_FLOW_MENU_CLASS)) {
            // Drops any touch listener already on the button, so only the click listener set below
            // opens a popup.
            child.setOnTouchListener(null);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rebuilding on every click makes the popup reflect the menu's current
                    // non-action items, titles and enabled states.
                    mOverflowItems.clear();
                    if (mMenu != null) {
                        for (int i = 0; i < mMenu.getNonActionItems().size(); i++) {
                            mMenuItem = mMenu.getNonActionItems().get(i);
                            // Four combinations are possible. An icon appears only when
                            // mShouldShowIcon is true and the item has one. A dot is attached only
                            // when mDots has an entry at the same index. Example: with three
                            // overflow items and two dots, the third row gets a null dot.
                            if (mShouldShowIcon && mMenuItem.getIcon() != null) {
                                if ((mDots != null) && (i < mDots.size())) {
                                    PopupListItem listItem = new PopupListItem(
                                            mMenuItem.getIcon(), mMenuItem.getTitle().toString(),
                                            mMenuItem.isEnabled(), mDots.get(i));
                                    // The list was cleared and each pass adds exactly once, so
                                    // index i always equals the current size and the insert is
                                    // effectively an append.
                                    mOverflowItems.add(i, listItem);
                                } else {
                                    PopupListItem listItem = new PopupListItem(
                                            mMenuItem.getIcon(), mMenuItem.getTitle().toString(),
                                            mMenuItem.isEnabled(),
                                            null);
                                    mOverflowItems.add(i, listItem);
                                }
                            } else {
                                if ((mDots != null) && (i < mDots.size())) {
                                    PopupListItem listItem = new PopupListItem(null, mMenuItem.getTitle().toString(),
                                            mMenuItem.isEnabled(), mDots.get(i));
                                    mOverflowItems.add(i, listItem);
                                } else {
                                    PopupListItem listItem = new PopupListItem(null, mMenuItem.getTitle().toString(),
                                            mMenuItem.isEnabled(), null);
                                    mOverflowItems.add(i, listItem);
                                }
                            }
                        }
                        // Mode 2 is set only for a non-empty dot list; with a null or empty list
                        // the popup's mode is left as it was.
                        if (mDots != null) {
                            if (mDots.size() != 0) {
                                mOverflowPopup.setMode(2);
                            }
                        }

                        mOverflowPopup.setItemList(mOverflowItems);
                        mOverflowPopup.setItemTextColor(mOverflowMenuItemTextColor);

                        // The listener is replaced on every click. A row's position maps directly
                        // to the non-action item index because rows were built in that order, and
                        // the bounds check covers a menu that shrank while the popup was open. The
                        // popup is dismissed whether or not an item ran.
                        mOverflowPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                ArrayList<MenuItemImpl> items = mMenu.getNonActionItems();
                                if (items != null) {
                                    if (position >= 0 && position < items.size()) {
                                        mMenu.performItemAction(items.get(position), 0);
                                    }
                                }
                                mOverflowPopup.dismiss();
                            }
                        });

                    }
                    // Display is delegated to the proxy, with the overflow button as the anchor;
                    // Theme1 simply calls show.
                    actionMenuViewV6Proxy.showOverflowPopup(mOverflowPopup, child);

                }
            });
            //通过Proxy按当前主题调整溢出按钮的尺寸
            params.width = actionMenuViewV6Proxy.adjustLayoutSize(params.width, child.getResources().getDisplayMetrics());
            // Both dimensions are changed on params before super.addView, so the button is added
            // with the theme-adjusted size; Theme1 returns sizes unchanged.
            params.height = actionMenuViewV6Proxy.adjustLayoutSize(params.height, child.getResources().getDisplayMetrics());

            child.setPadding(0, 0, 0, 0);
        }

        // 拦截长按，避免弹出气泡
        child.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This applies to every child, including the overflow button; returning true marks
                // the long press as handled.
                return true;
            }
        });

        // Runs last so that the background, listeners and adjusted params are all in place when
        // the child is attached.
        super.addView(child, index, params);
    }

    @Override
    public void initialize(MenuBuilder menu) {
        // The reference is kept before delegating, so that onMeasure and the overflow click
        // handler can read the menu.
        mMenu = menu;
        super.initialize(menu);
    }

    @Override
    public void onLayout(boolean isChanged, int l, int t, int r, int b) {
        // Only visible children count toward the five-item limit; GONE children are skipped in
        // every placement loop as well.
        final int childCount = getChildCount();

        int usedCount = 0;
        for (int i = 0; i < childCount; i++) {
            final View v = getChildAt(i);
            if (v.getVisibility() != View.GONE) {
                usedCount++;
            }
        }

        if (usedCount > MAX_MENU_ITEM_COUNT) {
            super.onLayout(isChanged, l, t, r, b);
            return;
        }

        final boolean isRTL = ViewUtils.isLayoutRtl(this);
        // Every child is centred vertically: childTop = midVertical − childHeight / 2. Example:
        // height 56 and child height 48 give a top of 28 − 24 = 4.
        final int midVertical = (b - t) / 2;

        // Packed mode places children in index order from the start edge, and the cursor moves
        // past each child's margins, its width and mItemSpacing. Example (LTR, no padding or
        // margins, two 40 px children, spacing 8): the children land at 0–40 and 48–88.
        if (mIsSameSide) {
            if (isRTL) {
                // In RTL the cursor starts at the inner right edge and moves leftward, so child 0
                // ends up rightmost.
                int right = getWidth() - getPaddingRight();
                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if (child.getVisibility() == GONE) {
                        continue;
                    }
                    final int rightMargin = right - lp.rightMargin;
                    final int childWidth = child.getMeasuredWidth();
                    final int childHeight = child.getMeasuredHeight();
                    int childTop = midVertical - childHeight / 2;
                    child.layout(rightMargin - childWidth, childTop, rightMargin, childTop + childHeight);
                    right = rightMargin - childWidth - lp.leftMargin - mItemSpacing;
                }
            } else {

                int left = getPaddingLeft();

                for (int i = 0; i < childCount; i++) {
                    View child = getChildAt(i);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if (child.getVisibility() == GONE) {
                        continue;
                    }
                    int leftMargin = left + lp.leftMargin;
                    final int childWidth = child.getMeasuredWidth();
                    final int childHeight = child.getMeasuredHeight();
                    int childTop = midVertical - childHeight / 2;
                    child.layout(leftMargin, childTop, leftMargin + childWidth, childTop + childHeight);
                    left = leftMargin + childWidth + lp.rightMargin + mItemSpacing;
                }
            }
        } else {
            // 非靠右对齐时
            if (isRTL) {
                // In spread RTL mode children are walked from last to first and placed rightward
                // from the left padding, so the last child sits leftmost. When more than one child
                // is visible, child 0 is pinned against the right edge instead.
                int preLeftWidth = getPaddingLeft();
                for (int i = childCount - 1; i >= 0; i--) {
                    View child = getChildAt(i);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if (child.getVisibility() == GONE) {
                        continue;
                    }
                    preLeftWidth += lp.leftMargin;
                    final int childWidth = child.getMeasuredWidth();
                    final int childHeight = child.getMeasuredHeight();
                    int childTop = midVertical - childHeight / 2;
                    // Pinning needs at least two visible children; a lone visible child 0 is
                    // placed at the cursor like any other child.
                    if (i == 0 && usedCount > 1) {
                        child.layout(getWidth() - getPaddingRight() - lp.rightMargin - childWidth, childTop, getWidth() - getPaddingRight() - lp.rightMargin, childTop
                                + childHeight);
                    } else {
                        child.layout(preLeftWidth, childTop, preLeftWidth + childWidth, childTop + childHeight);
                        preLeftWidth = preLeftWidth + lp.rightMargin + childWidth + mItemSpacing;
                    }


                }
            } else {

                // In spread LTR mode, the mirror of the RTL branch, children are walked from last
                // to first and placed leftward from the right padding, so the last child is
                // rightmost. When more than one child is visible, child 0 is pinned near the left
                // padding.
                int preRightWidth = getWidth() - getPaddingRight();

                for (int i = childCount - 1; i >= 0; i--) {
                    View child = getChildAt(i);
                    LayoutParams lp = (LayoutParams) child.getLayoutParams();
                    if (child.getVisibility() == GONE) {
                        continue;
                    }
                    preRightWidth -= lp.rightMargin;
                    final int childWidth = child.getMeasuredWidth();
                    final int childHeight = child.getMeasuredHeight();
                    int childTop = midVertical - childHeight / 2;
                    if (i == 0 && usedCount > 1) {
                        child.layout(getPaddingLeft() + lp.leftMargin, childTop, getPaddingLeft() + childWidth, childTop + childHeight);
                    } else {
                        child.layout(preRightWidth - childWidth, childTop, preRightWidth, childTop + childHeight);
                        preRightWidth = preRightWidth - lp.leftMargin - childWidth - mItemSpacing;
                    }


                }
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec,
                          int heightMeasureSpec) {
        // Without a menu there is nothing to style, so the superclass measures alone.
        if (mMenu == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // Defaults to packed mode on every pass; only a NearToolbar parent with a centred title
        // can switch it to spread mode.
        mIsSameSide = true;
        if (this.getParent() instanceof NearToolbar) {
            NearToolbar mToolbar = (NearToolbar) this.getParent();
            if (mToolbar.getIsTitleCenterStyle()) {
                mIsSameSide = mToolbar.getIsSameSide();

            }
        }

        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // Horizontal padding is cleared on every pass so that padding added in an earlier pass
        // does not carry over. Spread mode then re-adds mMenuViewPadding on the start side.
        setPadding(0, paddingTop, 0, paddingBottom);

        final boolean isRTL = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // 非靠右对齐使用
        if (!mIsSameSide) {
            if (isRTL) {
                setPadding(getPaddingLeft(), getPaddingTop(), mMenuViewPadding, getPaddingBottom());
            } else {
                setPadding(mMenuViewPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
            }
        }

        // 解析宽高
        final int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int parentHeight = MeasureSpec.getSize(heightMeasureSpec);

        int count = getChildCount();
        int mMeasuredWidth = 0;

        // Every child, GONE ones included, goes through the proxy and is measured. The running
        // mMeasuredWidth is passed as widthUsed, so later children get less room.
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            actionMenuViewV6Proxy.prepareMenuItemView(getResources(), child, mMenu, i, bold, color, mMenuIconIsTint);
            mMeasuredWidth += measureChildCollapseMargins(child,
                    widthMeasureSpec, mMeasuredWidth, heightMeasureSpec, 0);
        }

        // Colours are reapplied on every measure pass through the proxy; Theme1's implementations
        // do nothing.
        actionMenuViewV6Proxy.setTextItemColor(textItem, textItemColor);
        actionMenuViewV6Proxy.setIconItemColor(iconItem, iconItemColor);


        // The packed width is the summed child widths, plus spacing between visible children, plus
        // the overflow start margin. Example: three visible children summing to 144 px, spacing 8
        // and a 12 px margin give 144 + 2 × 8 + 12 = 172.
        if (mIsSameSide) {
            if (count > 0) {
                int all = 0;
                int btnWidth = 0;
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    if (child.getVisibility() != View.GONE) {
                        all += 1;
                    } else {
                        continue;
                    }
                    if (child.getClass().getName().equals(OVER_FLOW_MENU_CLASS)) {
                        LayoutParams l = (LayoutParams) child.getLayoutParams();
                        if (ViewUtils.isLayoutRtl(InnerActionMenuView.this)) {
                            l.rightMargin = (int) mMoreButtonMerginStart;
                        } else {
                            l.leftMargin = (int) mMoreButtonMerginStart;
                        }
                        child.setLayoutParams(l);
                        btnWidth += (int) mMoreButtonMerginStart;
                    }
                }
                mMeasuredWidth = mMeasuredWidth + (all - 1) * mItemSpacing + btnWidth;
            } else {
                // With no children the view measures zero wide.
                mMeasuredWidth = 0;
            }
            if (isRTL) {
                // In RTL packed mode the right padding is dropped, so items reach the right edge.
                setPadding(getPaddingLeft(), getPaddingTop(), 0, getPaddingBottom());
            }
        } else {
            // 非靠右对齐时，更多icon margin 设置操作
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getClass().getName().equals(OVER_FLOW_MENU_CLASS)) {
                    LayoutParams l = (LayoutParams) child.getLayoutParams();
                    if (ViewUtils.isLayoutRtl(InnerActionMenuView.this)) {
                        l.rightMargin = (int) mMoreButtonMerginStart;
                    } else {
                        l.leftMargin = (int) mMoreButtonMerginStart;
                    }
                    child.setLayoutParams(l);
                }

            }
            // 非靠右对齐时占满父容器宽度
            mMeasuredWidth = parentWidth;

        }

        // Height is always the parent spec's size, whatever the mode.
        setMeasuredDimension(mMeasuredWidth, parentHeight);
    }

    /**
     * Forwarded straight to the shared popup, which the constructor has already created.
     */
    public void setOnPopListShowListener(NearPopupListWindow.OnPopupListShowListener listener) {
        if (mOverflowPopup != null) {
            mOverflowPopup.setOnPopupListShowListener(listener);
        }
    }

    @Override
    public Menu getMenu() {
        // Capturing the builder here as well means a menu obtained through getMenu is available
        // before initialize runs.
        mMenu = (MenuBuilder) super.getMenu();
        return mMenu;
    }

    /**
     * Overrides the theme-adjusted value from the constructor; it takes effect on the next measure
     * and layout.
     */
    public void setItemSpacing(int spacing) {
        mItemSpacing = spacing;
    }

    /**
     * Passed to the proxy's prepareMenuItemView as iconIsTint; Theme1 ignores it.
     */
    public void setMenuIconIsTint(boolean menuIconIsTint) {
        mMenuIconIsTint = menuIconIsTint;
    }

    /**
     * Only one item is tracked, so a later call replaces the earlier target; the colour is applied
     * on the next onMeasure.
     */
    public void setMenuItemIconColor(MenuItem menu, int color) {
        iconItem = menu;
        this.iconItemColor = color;
    }

    /**
     * The colour is wrapped in a span here, and the proxy receives that span on the next
     * onMeasure.
     */
    public void setMenuItemTextColor(MenuItem menu, int color) {
        textItem = menu;
        this.textItemColor = new ForegroundColorSpan(color);
    }


    public void setMoreButtonMerginStart(float mMoreButtonMerginStart) {
        this.mMoreButtonMerginStart = mMoreButtonMerginStart;
    }

    /**
     * Read at click time, so a new list affects the next opening of the popup.
     */
    public void setMoreMenuRedDots(List<PopupMenuDot> dots) {
        this.mDots = dots;
    }

    /**
     * Handed to the popup on each overflow click, together with the freshly built rows.
     */
    public void setOverflowMenuItemTextColor(ColorStateList color) {
        mOverflowMenuItemTextColor = color;
    }


}
