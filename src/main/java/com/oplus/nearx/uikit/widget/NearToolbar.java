/*
 * Provides a toolbar view built on the appcompat Toolbar that does its own measuring, child
 * placement and bottom-divider drawing instead of the parent's. At construction it reads styled
 * attributes into title margins, content insets, text sizes and icon tint flags, and picks one
 * layout strategy object by the active theme. onMeasure and onLayout consult that strategy for
 * menu padding and title edges. Children are tagged through the nested LayoutParams as custom,
 * system or expanded; the tag decides which pass places them and which are hidden while a menu
 * item's action view is expanded through the inner presenter. The divider's width and thickness
 * follow a 0 to 1 ratio set by updateDividerByRange and are painted in draw.
 */
package com.oplus.nearx.uikit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.CollapsibleActionView;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.DecorToolbar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import com.google.android.material.internal.ViewUtils;
import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.internal.widget.ToolbarLayoutStrategy;
import com.oplus.nearx.uikit.internal.widget.ToolbarLayoutLegacy;
import com.oplus.nearx.uikit.internal.widget.ToolbarLayoutNear;
import com.oplus.nearx.uikit.internal.widget.ToolbarLayoutBlack;
import com.oplus.nearx.uikit.internal.widget.NearToolbarStyleHandler;
import com.oplus.nearx.uikit.internal.widget.menu.InnerActionMenuView;
import com.oplus.nearx.uikit.internal.widget.popupwindow.PopupMenuDot;
import com.oplus.nearx.uikit.utils.NearKitUtils;

import res.R;

import helper.ContentInsets;
import helper.DividerHelper;
import helper.TintManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Navigation button, title, subtitle, logo and menu views are created on demand by their setters
 * and ensure methods, so most members must cope with a null view. Layout runs in a fixed order:
 * start side first, then end side, then title, then the left, right and center groups of custom
 * children. Each step narrows a left and right cursor that later steps place against.
 */
public class NearToolbar extends Toolbar {


    /**
     * 标题Title 默认最小字体大小。
     */
    private static final int DEFAULT_TEXT_MIN = 16;
    /**
     * 标题Title 默认最大字体大小
     */
    private static final int DEFAULT_TEXT_MAX = 24;
    private static final String TAG = "Toolbar";
    /**
     * Shared by every toolbar built on the same Context through the cache filled at the end of the
     * constructor; setLogo(int) and setNavigationIcon(int) resolve resource ids through it.
     */
    private final TintManager mTintManager;
    /**
     * 内容边距
     */
    private ContentInsets mContentInsets;
    /**
     * Only the vertical bits (mask 0x70) are read: onLayout uses them to place the title block,
     * and getChildVerticalGravity falls back to them for children without their own vertical
     * gravity. The default START | CENTER_VERTICAL is overwritten by android:gravity when that
     * attribute is set.
     */
    private int mGravity;
    /**
     * Scratch list that addCustomViewsWithGravity refills for the left, right and center groups
     * during onLayout; it is cleared at the end of onLayout so no child stays referenced between
     * passes.
     */
    private final ArrayList<View> mTempViews;
    /**
     * Two-slot collapsing-margin pair, index 0 for the left side and index 1 for the right. Each
     * placed or measured child leaves behind any leftover inset that the next child's margin may
     * absorb. onLayout and onMeasure both reset or overwrite it before use.
     */
    private final int[] mTempMargins;
    private AppCompatImageButton mNavButtonView;
    private AppCompatImageButton mCollapseButtonView;

    /**
     * Created once by ensureMenuView and added as a system child; methods that only forward
     * settings to it do nothing while it is still null.
     */
    private InnerActionMenuView mMenuView;
    private TextView mTitleTextView;
    private TextView mSubtitleTextView;

    private int mTitleTextAppearance;
    private int mSubtitleTextAppearance;

    /**
     * 标题的 top, bottom ,start,end 边距值
     */
    public int mTitleMarginStart;
    private int mTitleMarginTop;
    private int mTitleMarginEnd;
    private int mTitleMarginBottom;

    private ImageView mLogoView;

    /**
     * Stays -1 when the attribute is absent, and measureChildConstrained treats any negative value
     * as no height cap for the buttons and menu.
     */
    public int mMaxButtonHeight;

    /**
     * Zero means no color was set: setTitle applies the stored color to a newly created text view
     * only when it is nonzero, and the subtitle color below works the same way.
     */
    private int mTitleTextColor;
    private int mSubtitleTextColor;

    private Drawable mCollapseIcon;
    private CharSequence mCollapseDescription;

    private ToolbarWidgetWrapper mWrapper;
    private Context mPopupContext;
    private int mPopupTheme;
    private int mMinHeight;

    /**
     * Forwards item clicks from the menu view to whatever listener setOnMenuItemClickListener
     * stored; the field is read at click time, so replacing the listener later takes effect
     * without touching the menu view.
     */
    private final ActionMenuView.OnMenuItemClickListener mMenuViewItemClickListener = new ActionMenuView.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // With no listener, clicks report not handled.
            if (NearToolbar.this.mOnMenuItemClickListener != null) {
                return NearToolbar.this.mOnMenuItemClickListener.onMenuItemClick(item);
            } else {
                return false;
            }
        }
    };
    /**
     * Keeps exactly what was last passed to setTitle, including null or empty text, and getTitle
     * returns it even after the text view has been removed from the toolbar.
     */
    private CharSequence mTitleText;
    private CharSequence mSubtitleText;
    /**
     * Set when a down event is not handled by the parent class, so the rest of that gesture
     * bypasses super.onTouchEvent until an up or cancel clears it.
     */
    private boolean mEatingTouch;
    /**
     * Non-null while a menu item's action view is expanded; newly added system children are then
     * created hidden by updateChildVisibilityForExpandedActionView.
     */
    public View mExpandedActionView;


    /**
     * 是否具有搜索框
     */
    public boolean mHasSearchViewFlag;

    /**
     * 指定Toolbar的子View的显示位置
     */
    private int mButtonGravity;
    /**
     * When true and no laid-out child has a positive measured width and height, shouldCollapse
     * makes onMeasure report a height of 0.
     */
    private boolean mCollapsible;

    /**
     * 标题类型
     */
    private int mTitleType;

    /**
     * Default title type; the field keeps it when the nxTitleType attribute is absent.
     */
    public static final int TITLE_TYPE_HEAD = 0;

    /**
     * With this type the title sizes pass through NearKitUtils.getSuitableFontSize with the
     * current font scale, in the constructor, setTitle and setTitleTextAppearance.
     */
    public static final int TITLE_TYPE_SECONDARY = 1;

    /**
     * Same pattern as mEatingTouch, applied to hover events: set when a hover-enter is not
     * handled, cleared on hover-exit or cancel.
     */
    private boolean mEatingHover;

    private OnMenuItemClickListener mOnMenuItemClickListener;
    /**
     * Registered with the menu the first time ensureMenu finds no menu yet, and then used to
     * expand and collapse action views inside this toolbar.
     */
    private NearToolbar.ExpandedMenuPresenter mExpandedMenuPresenter;
    /**
     * Stored by setMenuCallbacks and passed to the menu view only in ensureMenuView, that is, when
     * the menu view is first created.
     */
    private androidx.appcompat.view.menu.MenuPresenter.Callback mActionMenuPresenterCallback;
    private MenuBuilder.Callback mMenuBuilderCallback;
    /**
     * Pixel size that onMeasure reapplies to the title before measuring it, so any size set
     * directly on the text view is replaced on the next measure pass.
     */
    private float mTitleTextSize;

    /**
     * 此变量是代表当期是否是标题居中样式
     */
    private boolean mIsTitleCenterStyle;

    /**
     * 移动Title时，不能超出此区域
     */
    private int[] mTitlePosition = new int[2];
    /**
     * 存储Title控件的字体大小
     */
    private float mTextMaxSize = 0;
    /**
     * 将Title字体移动时记录的最小值
     */
    private float mTextMinSize;
    /**
     * Only stored and returned by setIsSameSide and getIsSameSide; nothing else in this class
     * reads it.
     */
    private boolean mIsSameSide;
    /**
     * 搜索框收缩时的左右偏移量
     */
    private final int[] mSearchCollapsingMargins = new int[2];

    /**
     * Posted by postShowOverflowMenu and removed in onDetachedFromWindow, so a queued request
     * cannot open the overflow menu after the view has left the window.
     */
    private final Runnable mShowOverflowMenuRunnable = new Runnable() {
        @Override
        public void run() {
            NearToolbar.this.showOverflowMenu();
        }
    };

    /**
     * Holds the divider's color, background color, margin, heights, ratio and points; draw reads
     * all of them each frame.
     */
    public DividerHelper mDividerHelper;

    private ColorStateList mOverflowMenuItemTextColor;

    /**
     * When true, and the theme is not theme 2, the divider thickness is added to the measured
     * height and subtracted from the height used to place children.
     */
    public boolean mIsShowDivider;

    /**
     * Taken from android:paddingEnd in the constructor and from setPaddingRelative, then added to
     * the menu-side padding in onMeasure.
     */
    private int paddingEnd;

    /**
     * Chosen once in the constructor in the order theme 1, theme 2, theme 3, otherwise the style
     * handler. Measure, layout, icon tinting and menu styling all defer parts of their work to it.
     */
    private ToolbarLayoutStrategy nearToolbarProxy;
    /**
     * Sentinel meaning item spacing was never set; ensureMenuView forwards mItemSpacing to the
     * menu view only when it differs from this value.
     */
    private static final int DEF_SPACING = Integer.MAX_VALUE;
    private int mItemSpacing;
    private boolean mNavigationIconIsTint;
    private boolean mMenuIconIsTint;

    /**
     * Defaults to the strategy's navigation offset converted from dp to pixels when the attribute
     * is absent, and is handed to the menu view when it is created.
     */
    private float mMoreButtonMerginStart;
    /**
     * 记录最大高度和最小高度的值，此值用于在移动时，活动范围。
     */
    private int mTotalScaleRange = -1;

    public NearToolbar(Context context) {
        this(context, null);
    }

    public NearToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.NearToolbarStyle);
    }

    /**
     * Attributes are read in a set order: title type, text appearances, gravity, margins and
     * insets, title and subtitle, tint flags before the navigation icon, then text size limits.
     * After that the strategy sees the same TypedArray before it is recycled.
     */
    public NearToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContentInsets = new ContentInsets();
        this.mGravity = Gravity.START | Gravity.CENTER_VERTICAL;
        this.mTempViews = new ArrayList<>();
        this.mTempMargins = new int[2];
        this.mItemSpacing = Integer.MAX_VALUE;
        // Theme checks run in sequence, so when more than one could hold, theme 1 wins over theme
        // 2 and theme 2 over theme 3; the style handler is used only when none holds.
        this.nearToolbarProxy = NearManager.isTheme1() ? new ToolbarLayoutLegacy()
                : NearManager.isTheme2() ? new ToolbarLayoutNear() : NearManager.isTheme3() ? new ToolbarLayoutBlack() : new NearToolbarStyleHandler();

        this.mHasSearchViewFlag = false;
        this.mTotalScaleRange = -1;
        TypedArray a = this.getContext()
                .obtainStyledAttributes(attrs, R.styleable.NearToolbar, defStyle, 0);
        // Without the attribute, mTitleType keeps its field default of 0, which is
        // TITLE_TYPE_HEAD.
        if (a.hasValue(R.styleable.NearToolbar_nxTitleType)) {
            this.mTitleType = a.getInt(R.styleable.NearToolbar_nxTitleType, TITLE_TYPE_HEAD);
        }

        this.mTitleTextAppearance = a
                .getResourceId(R.styleable.NearToolbar_nxSupportTitleTextAppearance, 0);
        this.mSubtitleTextAppearance = a
                .getResourceId(R.styleable.NearToolbar_nxSupportSubtitleTextAppearance, 0);

        this.mGravity = a.getInteger(R.styleable.NearToolbar_android_gravity, this.mGravity);

        this.mButtonGravity = a
                .getInteger(R.styleable.NearToolbar_nxSupportButtonGravity, Gravity.TOP);


        // One shared margin seeds all four title sides; the per-side attributes below then
        // override single sides when they resolve to 0 or more. For example, margins 8 with start
        // 16 gives start 16 and top, end and bottom 8.
        int titleMargin = a
                .getDimensionPixelOffset(R.styleable.NearToolbar_nxSupportTitleMargins, 0);
        mTitleMarginBottom = titleMargin;
        mTitleMarginTop = titleMargin;
        mTitleMarginEnd = titleMargin;
        mTitleMarginStart = titleMargin;

        mIsSameSide = a.getBoolean(R.styleable.NearToolbar_nxIsSameSide, false);

        mOverflowMenuItemTextColor = a
                .getColorStateList(R.styleable.NearToolbar_nxOverflowMenuItemTextColor);

        // 小于0时，会采用上面配置的 margin作为title的边距。
        int titleMarginBottom = a
                .getDimensionPixelOffset(R.styleable.NearToolbar_nxSupportTitleMarginStart, -1);
        if (titleMarginBottom >= 0) {
            this.mTitleMarginStart = titleMarginBottom;
        }
        titleMarginBottom = a
                .getDimensionPixelOffset(R.styleable.NearToolbar_nxSupportTitleMarginEnd, -1);
        if (titleMarginBottom >= 0) {
            this.mTitleMarginEnd = titleMarginBottom;
        }
        titleMarginBottom = a
                .getDimensionPixelOffset(R.styleable.NearToolbar_nxSupportTitleMarginTop, -1);
        if (titleMarginBottom >= 0) {
            this.mTitleMarginTop = titleMarginBottom;
        }
        titleMarginBottom = a
                .getDimensionPixelOffset(R.styleable.NearToolbar_nxSupportTitleMarginBottom, -1);
        if (titleMarginBottom >= 0) {
            this.mTitleMarginBottom = titleMarginBottom;
        }
        this.mMaxButtonHeight = a
                .getDimensionPixelSize(R.styleable.NearToolbar_nxSupportMaxButtonHeight, -1);

        // Integer.MIN_VALUE marks a relative inset as not given; setRelative below runs only when
        // at least one of start or end was supplied.
        int contentInsetStart = a
                .getDimensionPixelOffset(R.styleable.NearToolbar_nxSupportContentInsetStart,
                        Integer.MIN_VALUE);
        int contentInsetEnd = a
                .getDimensionPixelOffset(R.styleable.NearToolbar_nxSupportContentInsetEnd,
                        Integer.MIN_VALUE);
        int contentInsetLeft = a
                .getDimensionPixelSize(R.styleable.NearToolbar_nxSupportContentInsetLeft, 0);
        int contentInsetRight = a
                .getDimensionPixelSize(R.styleable.NearToolbar_nxSupportContentInsetRight, 0);

        // Insets are first stored as absolute left and right values, and switched to relative only
        // if a start or end inset exists.
        this.ensureContentInsets();
        this.mContentInsets.isRelative = false;
        if (contentInsetLeft != Integer.MIN_VALUE) {
            this.mContentInsets.explicitLeft = contentInsetLeft;
            this.mContentInsets.left = contentInsetLeft;
        }

        if (contentInsetRight != Integer.MIN_VALUE) {
            this.mContentInsets.explicitRight = contentInsetRight;
            this.mContentInsets.right = contentInsetRight;
        }

        if (contentInsetStart != Integer.MIN_VALUE || contentInsetEnd != Integer.MIN_VALUE) {
            this.mContentInsets.setRelative(contentInsetStart, contentInsetEnd);
        }
        mCollapseIcon = NearKitUtils
                .getDrawable(context, a, R.styleable.NearToolbar_nxSupportCollapseIcon);
        this.mCollapseDescription = a
                .getText(R.styleable.NearToolbar_nxSupportCollapseContentDescription);
        // An empty or missing title is skipped, so no title text view is created for it.
        CharSequence title = a.getText(R.styleable.NearToolbar_nxSupportTitle);
        if (!TextUtils.isEmpty(title)) {
            this.setTitle(title);
        }


        CharSequence subtitle = a.getText(R.styleable.NearToolbar_nxSupportSubtitle);
        if (!TextUtils.isEmpty(subtitle)) {
            this.setSubtitle(subtitle);
        }
        // Read before the navigation icon is set below, because setNavigationIcon checks this flag
        // to decide whether to tint the drawable.
        this.mNavigationIconIsTint = a.getBoolean(R.styleable.NearToolbar_nxNavigationIconIsTint, true);
        this.mMenuIconIsTint = a.getBoolean(R.styleable.NearToolbar_nxMenuIconIsTint, true);
        // Assigned here directly because setPopupTheme returns early when the id equals the
        // current mPopupTheme of 0, which would otherwise leave the popup context null for a theme
        // id of 0.
        this.mPopupContext = this.getContext();
        this.setPopupTheme(a.getResourceId(R.styleable.NearToolbar_nxSupportPopupTheme, 0));

        Drawable navIcon = NearKitUtils
                .getDrawable(context, a, R.styleable.NearToolbar_nxSupportNavigationIcon);
        if (navIcon != null) {
            this.setNavigationIcon(navIcon);
        }


        CharSequence navDesc = a
                .getText(R.styleable.NearToolbar_nxSupportNavigationContentDescription);
        if (!TextUtils.isEmpty(navDesc)) {
            this.setNavigationContentDescription(navDesc);
        }

        this.mMinHeight = a.getDimensionPixelSize(R.styleable.NearToolbar_android_minHeight, 0);
        // Sizes in sp are converted with scaledDensity; for example, a scaledDensity of 3 makes
        // the default minimum 16 times 3 = 48 px.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (a.hasValue(R.styleable.NearToolbar_nxMinTitleTextSize)) {
            this.mTextMinSize = a.getDimensionPixelSize(R.styleable.NearToolbar_nxMinTitleTextSize, (int) (16.0F * dm.scaledDensity));
        } else {
            this.mTextMinSize = DEFAULT_TEXT_MIN * dm.scaledDensity;
        }

        // The maximum title size comes from the textSize of the title text appearance, falling
        // back to 24 sp in pixels when that style has no textSize.
        TypedArray maxSizeTa = context
                .obtainStyledAttributes(this.mTitleTextAppearance, new int[]{android.R.attr.textSize});
        if (maxSizeTa != null) {
            this.mTextMaxSize = maxSizeTa
                    .getDimensionPixelSize(0, (int) (DEFAULT_TEXT_MAX * dm.scaledDensity));
            maxSizeTa.recycle();
        }

        // Reads paddingEnd directly from the XML attributes so it can be added on top of the menu
        // padding that onMeasure sets.
        TypedArray paddingTa = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.paddingEnd});
        this.paddingEnd = paddingTa.getDimensionPixelSize(0, 0);
        paddingTa.recycle();

        // Secondary titles scale both bounds with the system font scale, so the min and max stay
        // consistent with the scaled title size that setTitle applies.
        if (this.mTitleType == TITLE_TYPE_SECONDARY) {
            this.mTextMaxSize = NearKitUtils
                    .getSuitableFontSize(this.mTextMaxSize, this.getResources().getConfiguration().fontScale, 2);
            this.mTextMinSize = NearKitUtils
                    .getSuitableFontSize(this.mTextMinSize, this.getResources().getConfiguration().fontScale, 2);
        }
        this.mDividerHelper = new DividerHelper(this);
        // The strategy reads its own attributes from the same TypedArray, so this call must happen
        // before a.recycle().
        this.nearToolbarProxy.applyAttributes(this, a, attrs);
        if (a.hasValue(R.styleable.NearToolbar_nxTitleCenter)) {
            mIsTitleCenterStyle = a.getBoolean(R.styleable.NearToolbar_nxTitleCenter, false);
        }


        // Attribute in pixels if set; otherwise the strategy's navigation offset in dp is
        // converted to pixels.
        mMoreButtonMerginStart = a.getDimension(R.styleable.NearToolbar_nxMoreButtonMerginStart,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this.nearToolbarProxy.getNavigationOffset(), getResources().getDisplayMetrics()));
        // ViewGroups mark themselves as not drawing by default, and the framework may then skip
        // draw entirely; clearing the flag lets the divider in the draw override appear.
        setWillNotDraw(false);
        a.recycle();

        // 每个Context共用一个TintManager
        WeakHashMap<Context, TintManager> tintCache = TintManager.INSTANCE_CACHE;
        // The cache is keyed by Context, so toolbars inflated in the same Context reuse one
        // TintManager.
        TintManager tintManager = tintCache.get(context);
        if (tintManager == null) {
            tintManager = new TintManager(context);
            tintCache.put(context, tintManager);
        }
        mTintManager = tintManager;

    }

    public boolean hasShowDivider() {
        return mIsShowDivider;
    }

    /**
     * Resetting mTotalScaleRange forces getTotalScaleRange to recompute, since its result
     * subtracts the divider height only while the divider is shown.
     */
    public void hideDivider() {
        mIsShowDivider = false;
        mDividerHelper.setVisible(mIsShowDivider);
        mTotalScaleRange = -1;
        this.postInvalidate();
    }



    public void showDivider() {
        mIsShowDivider = true;
        mDividerHelper.setVisible(mIsShowDivider);
        mTotalScaleRange = -1;
        this.postInvalidate();
    }

    /**
     * Called on attach to push the current mIsShowDivider into the helper, so visibility set
     * before attachment takes effect.
     */
    private void ensureDividerView() {
        if (mDividerHelper != null) {
            mDividerHelper.setVisible(mIsShowDivider);
        }
    }
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.ensureDividerView();
    }

    /**
     * 更新分割线位置
     *
     * @param position 滑动的比例，取值限制在0到1之间
     */
    public void updateDividerByRange(float position) {
        // The ratio is clamped to 0 to 1, and the divider thickness is recomputed only when the
        // ratio changes. It runs from maxHeight at ratio 0 down to minHeight at ratio 1. For
        // example, min 1, max 3 and ratio 0.25 give round(0.75 × 2) + 1 = 2 + 1 = 3 px.
        DividerHelper dividerHelper = this.mDividerHelper;
        float ratio = androidx.core.math.MathUtils.clamp(position, 0.0F, 1.0F);
        if (dividerHelper.ratio != ratio) {
            dividerHelper.ratio = ratio;
            int minHeight = dividerHelper.minHeight;
            dividerHelper.dividerHeight = Math.round((1 - ratio) * (dividerHelper.maxHeight - minHeight)) + minHeight;
            dividerHelper.view.postInvalidateOnAnimation();
        }
        postInvalidate();
    }

    /**
     * 设置分割线底色
     *
     * @param bottomDividerBackground 背景颜色的值。
     */
    public void setBottomDividerBackground(int bottomDividerBackground) {
        // Color of the full-width background stroke that draw paints under the divider line.
        mDividerHelper.bgColor = bottomDividerBackground;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {

        // The divider is painted after the children so it lies on top, and only while both
        // mIsShowDivider and the helper's isShowing are true.
        super.draw(canvas);
        if (mIsShowDivider) {
            DividerHelper dividerHelper = this.mDividerHelper;
            if (dividerHelper.isShowing) {
                // 先画整条底色线，再按滑动比例画两端缩进的前景线
                Point startPoint = dividerHelper.startPoint;
                float margin = dividerHelper.margin;
                // The line is inset from both ends by (1 − ratio) × margin; for example, margin 24
                // at ratio 0.5 gives x from 12 to width − 12, and at ratio 1 it spans the full
                // width.
                startPoint.x = Math.round((1 - dividerHelper.ratio) * margin);
                Rect rect = new Rect();
                dividerHelper.view.getLocalVisibleRect(rect);
                // The stroke is centered on y, so raising it by half the thickness puts its lower
                // edge on the visible bottom of the view.
                dividerHelper.startPoint.y = rect.bottom - dividerHelper.dividerHeight / 2;
                Point endPoint = dividerHelper.endPoint;
                float viewWidth = dividerHelper.view.getMeasuredWidth();
                float endMargin = dividerHelper.margin;
                endPoint.x = Math.round(viewWidth - (1 - dividerHelper.ratio) * endMargin);
                dividerHelper.endPoint.y = dividerHelper.startPoint.y;
                dividerHelper.paint.setStyle(Paint.Style.STROKE);
                dividerHelper.paint.setStrokeWidth(dividerHelper.dividerHeight);
                dividerHelper.paint.setColor(dividerHelper.bgColor);
                // The background stroke runs from getLeft to getRight at the same y and thickness,
                // before the colored line is drawn over it.
                Path bgPath = new Path();
                bgPath.moveTo(dividerHelper.view.getLeft(), dividerHelper.startPoint.y);
                bgPath.lineTo(dividerHelper.view.getRight(), dividerHelper.endPoint.y);
                canvas.drawPath(bgPath, dividerHelper.paint);
                Path linePath = new Path();
                dividerHelper.paint.setColor(dividerHelper.color);
                Point start = dividerHelper.startPoint;
                linePath.moveTo(start.x, start.y);
                Point end = dividerHelper.endPoint;
                linePath.lineTo(end.x, end.y);
                canvas.drawPath(linePath, dividerHelper.paint);
                canvas.drawText(" ", 0.0F, 0.0F, new Paint());
            }
        }
    }

    /**
     * 设置底部分割线线宽度。
     *
     * @param bottomDividerHeight 分割线线宽度。
     */
    public void setBottomDividerHeight(int bottomDividerHeight) {
        // The next change of ratio in updateDividerByRange recomputes dividerHeight from minHeight
        // and maxHeight, replacing the value set here.
        if (mDividerHelper.dividerHeight != bottomDividerHeight) {
            mDividerHelper.dividerHeight = bottomDividerHeight;
        }

        postInvalidate();
    }

    public int getBottomDividerHeight() {
        // Returns 0 while the divider is hidden, matching onMeasure, which adds the thickness only
        // when it is shown.
        if (mIsShowDivider) {
            return mDividerHelper.dividerHeight;
        }
        return 0;
    }

    public void setDividerColor(int dividerColor) {
        mDividerHelper.color = dividerColor;
        postInvalidate();
    }

    /**
     * 设置分割线的左右边距
     *
     * @param dividerMargin 边距的大小
     */
    public void setDividerMargin(int dividerMargin) {

        mDividerHelper.margin = dividerMargin;
        postInvalidate();
    }

    /**
     * 设置分割线最小高度。
     *
     * @param minHeight 最小高度。
     */
    public void setDividerMinHeight(int minHeight) {

        mDividerHelper.minHeight = minHeight;
        postInvalidate();
    }

    /**
     * 设置分割线最大高度。
     *
     * @param maxHeight 最大高度
     */
    public void setDividerMaxHeight(int maxHeight) {
        mDividerHelper.maxHeight = maxHeight;
        postInvalidate();
    }

    @Override
    public void setCollapsible(boolean collapsible) {
        // shouldCollapse reads this flag during measure, so a new layout pass is requested to
        // apply it.
        this.mCollapsible = collapsible;
        this.requestLayout();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.removeCallbacks(this.mShowOverflowMenuRunnable);
    }

    @Override
    public boolean onHoverEvent(MotionEvent ev) {
        // Action 9 is ACTION_HOVER_ENTER, 10 is ACTION_HOVER_EXIT and 3 is ACTION_CANCEL. The
        // method always returns true, so hover events are consumed by the toolbar whether or not
        // the parent class handled them.
        int action = ev.getActionMasked();
        if (action == 9) {
            this.mEatingHover = false;
        }

        if (!this.mEatingHover) {
            boolean handled = super.onHoverEvent(ev);
            if (action == 9 && !handled) {
                this.mEatingHover = true;
            }
        }

        if (action == 10 || action == 3) {
            this.mEatingHover = false;
        }

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Returning true for every
        // event keeps touches on the toolbar from reaching views behind it.
        int action = ev.getActionMasked();
        if (action == 0) {
            this.mEatingTouch = false;
        }

        if (!this.mEatingTouch) {
            boolean handled = super.onTouchEvent(ev);
            if (action == 0 && !handled) {
                this.mEatingTouch = true;
            }
        }

        if (action == 1 || action == 3) {
            this.mEatingTouch = false;
        }

        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed with two cursors, left and right, that shrink inward as each child
        // is placed: navigation and collapse buttons, menu, expanded view, logo, title block, then
        // the custom views grouped by gravity.
        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int width = getWidth();
        boolean collapseAndDivider = (mIsShowDivider && !NearManager.isTheme2());
        // The divider's thickness is taken off the height used for vertical placement unless the
        // theme is theme 2; for example, a 168 px view with a 3 px divider centers children in 165
        // px.
        int height = getHeight() - (collapseAndDivider ? mDividerHelper.dividerHeight : 0);


        // Runs before any child is placed, so the menu's padding is settled for this pass.
        nearToolbarProxy.updateMenuPadding(mMenuView, mIsTitleCenterStyle, isRtl);

        int paddingLeft = this.getPaddingLeft();
        int paddingRight = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBottom = this.getPaddingBottom();
        int left = paddingLeft;
        int right = width - paddingRight;
        int[] margins = this.mTempMargins;
        margins[1] = 0;
        margins[0] = 0;
        // Passed as the alignment height to getChildTop, which offsets top- and bottom-aligned
        // children by half the difference from this height.
        int childTop = getMinimumHeightCompat();
        // The navigation button goes on the start edge: from the left in LTR and from the right in
        // RTL.
        if (this.shouldLayout(this.mNavButtonView)) {
            if (isRtl) {
                right = layoutChildRight(this.mNavButtonView, right, margins, childTop);
            } else {
                left = layoutChildLeft(this.mNavButtonView, left, margins, childTop);
            }
        }

        if (this.shouldLayout(this.mCollapseButtonView)) {
            if (isRtl) {
                right = layoutChildRight(this.mCollapseButtonView, right, margins, childTop);
            } else {
                left = layoutChildLeft(this.mCollapseButtonView, left, margins, childTop);
            }
        }

        // The menu goes on the end edge, opposite the navigation button.
        if (this.shouldLayout(this.mMenuView)) {
            if (isRtl) {
                left = layoutChildLeft(this.mMenuView, left, margins, childTop);
            } else {
                right = layoutChildRight(this.mMenuView, right, margins, childTop);
            }
        }

        // 内容边距未被占满的部分作为后续子View的折叠边距
        margins[0] = Math.max(0, this.getContentInsetLeft() - left);
        // The part of each content inset not already covered by the start or end children becomes
        // a collapsing margin. For example, a 16 px right inset with a 40 px menu leaves max(0, 16
        // − 40) = 0, while with no end children the whole 16 px carries over.
        margins[1] = Math.max(0, this.getContentInsetRight() - (width - paddingRight - right));
        // The strategy may move the content edges, for example to honor the content insets; the
        // margins computed just above are kept as they are.
        left = nearToolbarProxy.computeContentLeft(getContext(), left, getContentInsetLeft());
        right = nearToolbarProxy.computeContentRight(getContext(), right, width, paddingRight, getContentInsetRight());

        if (this.shouldLayout(this.mExpandedActionView)) {
            if (isRtl) {
                right = layoutChildRight(this.mExpandedActionView, right, margins, childTop);
            } else {
                left = layoutChildLeft(this.mExpandedActionView, left, margins, childTop);
            }
        }

        boolean titleVisible = false;
        boolean subtitleVisible = false;
        if (this.shouldLayout(this.mLogoView)) {
            if (isRtl) {
                right = layoutChildRight(this.mLogoView, right, margins, childTop);
            } else {
                left = layoutChildLeft(this.mLogoView, left, margins, childTop);
            }
        }

        if (this.shouldLayout(this.mTitleTextView)) {
            titleVisible = true;
        }

        if (this.shouldLayout(this.mSubtitleTextView)) {
            subtitleVisible = true;
        }

        int titleHeight = 0;
        LayoutParams lp;
        if (titleVisible) {
            lp = (NearToolbar.LayoutParams) this.mTitleTextView.getLayoutParams();
            // Total vertical space of the title block, counting each visible text view's own top
            // and bottom margins.
            titleHeight += lp.topMargin + this.mTitleTextView.getMeasuredHeight() + lp.bottomMargin;
        }

        if (subtitleVisible) {
            lp = (NearToolbar.LayoutParams) this.mSubtitleTextView.getLayoutParams();
            titleHeight += lp.topMargin + this.mSubtitleTextView.getMeasuredHeight() + lp.bottomMargin;
        }

        if (titleVisible || subtitleVisible) {
            // The top child supplies the top margin and the bottom child the bottom margin; when
            // only one line is visible it plays both roles.
            View topChild = titleVisible ? this.mTitleTextView : this.mSubtitleTextView;
            View bottomChild = subtitleVisible ? this.mSubtitleTextView : this.mTitleTextView;
            LayoutParams toplp = (NearToolbar.LayoutParams) topChild.getLayoutParams();
            LayoutParams bottomlp = (NearToolbar.LayoutParams) bottomChild.getLayoutParams();
            // The title start margin is applied below only when at least one visible line has a
            // positive measured width.
            boolean titleHasWidth = titleVisible && this.mTitleTextView.getMeasuredWidth() > 0
                    || subtitleVisible && this.mSubtitleTextView.getMeasuredWidth() > 0;
            // 112 is Gravity.VERTICAL_GRAVITY_MASK, so only the vertical part of mGravity picks
            // the branch.
            int vgrav = this.mGravity & 112;
            int titleTextTop;
            switch (vgrav) {
                case Gravity.TOP:
                    titleTextTop = this.getPaddingTop() + toplp.topMargin + this.mTitleMarginTop;
                    break;
                case Gravity.BOTTOM:
                    titleTextTop = height - paddingBottom - bottomlp.bottomMargin - this.mTitleMarginBottom - titleHeight;
                    break;
                case Gravity.CENTER_VERTICAL:
                default:
                    // Centers the block, then enforces minimums. For example, height 56, no
                    // padding and a 24 px block give spaceAbove 16; if the top margin plus
                    // mTitleMarginTop is 20, the block starts at 20 instead. If the room left
                    // below is too small, the block moves up, but not above 0.
                    int space = height - paddingTop - paddingBottom - titleHeight;
                    int spaceAbove = space / 2;
                    if (spaceAbove < toplp.topMargin + this.mTitleMarginTop) {
                        spaceAbove = toplp.topMargin + this.mTitleMarginTop;
                    } else {
                        int spaceBelow = height - paddingBottom - titleHeight - spaceAbove - paddingTop;
                        if (spaceBelow < toplp.bottomMargin + this.mTitleMarginBottom) {
                            int minBottom = bottomlp.bottomMargin + this.mTitleMarginBottom;
                            spaceAbove = Math.max(0, spaceAbove - (minBottom - spaceBelow));
                        }
                    }

                    titleTextTop = paddingTop + spaceAbove;
                    break;
            }

            // Centered titles ignore the left and right cursors and center on the full width. If
            // the widest line does not fit the band that is symmetric around the center and clear
            // of the menu, both lines are instead centered inside mTitlePosition and clipped to
            // it.
            if (mIsTitleCenterStyle) {
                final int maxTextHeight = Math.max(titleVisible ? mTitleTextView.getMeasuredWidth() : 0, subtitleVisible ? mSubtitleTextView.getMeasuredWidth() : 0);
                // Width of the widest band that is symmetric around the center. For example, width
                // 1080 with bounds 150 and 900 gives 1080 − 2 × max(150, 180) = 720; a 600 px
                // title then sits at 240 to 840, while an 800 px title is clamped to 150 to 900.
                final int maxRange = this.getWidth() - 2 * Math.max(mTitlePosition[0], this.getWidth() - mTitlePosition[1]);
                final int limitWidth = mTitlePosition[1] - mTitlePosition[0];
                if (titleVisible) {
                    LayoutParams lp1 = (LayoutParams) this.mTitleTextView.getLayoutParams();
                    int titleWidth = mTitleTextView.getMeasuredWidth();
                    int start = (this.getWidth() - titleWidth) / 2;
                    int end = start + titleWidth;
                    int bottom = mTitleTextView.getMeasuredHeight() + titleTextTop;

                    if (maxRange < maxTextHeight) {
                        if (titleWidth >= limitWidth) {
                            start = mTitlePosition[0];
                            end = mTitlePosition[1];
                        } else {
                            start = (limitWidth - titleWidth) / 2 + mTitlePosition[0];
                            end = start + titleWidth;
                        }
                    }
                    this.mTitleTextView.layout(start, titleTextTop, end, bottom);
                    // The subtitle starts below the title plus the title's bottom margin.
                    titleTextTop = bottom + lp1.bottomMargin;
                }

                if (subtitleVisible) {
                    LayoutParams lp1 = (LayoutParams) this.mSubtitleTextView.getLayoutParams();
                    titleTextTop += lp1.topMargin;
                    int subWidth = mSubtitleTextView.getMeasuredWidth();
                    int start = (this.getWidth() - subWidth) / 2;
                    int end = start + subWidth;
                    int bottom = mSubtitleTextView.getMeasuredHeight() + titleTextTop;
                    if (maxRange < maxTextHeight) {
                        if (subWidth >= limitWidth) {
                            start = mTitlePosition[0];
                            end = mTitlePosition[1];
                        } else {
                            start = (limitWidth - subWidth) / 2 + mTitlePosition[0];
                            end = start + subWidth;
                        }
                    }
                    this.mSubtitleTextView.layout(start, titleTextTop, end, bottom);
                }
            } else if (isRtl) {
                // The start margin is reduced by any leftover right-side collapse. For example,
                // margin 16 with 10 carried moves the cursor by 6 and leaves 0 carried; with 20
                // carried it moves by 0 and leaves 4 carried.
                int titleRight = (titleHasWidth ? this.mTitleMarginStart : 0) - margins[1];
                right -= Math.max(0, titleRight);
                margins[1] = Math.max(0, -titleRight);
                int titleEnd = right;
                int titleWidth;
                int titleLeft;
                int lineEnd;
                if (titleVisible) {
                    LayoutParams lp1 = (LayoutParams) this.mTitleTextView.getLayoutParams();
                    // This holds the title's natural left edge (right minus its width), and the
                    // strategy may change it based on the menu before the title is laid out from
                    // there to the right cursor.
                    titleWidth = right - this.mTitleTextView.getMeasuredWidth();
                    titleLeft = titleTextTop + this.mTitleTextView.getMeasuredHeight();
                    lineEnd = nearToolbarProxy.getRightInset(mMenuView, titleWidth);
                    this.mTitleTextView.layout(lineEnd, titleTextTop, right, titleLeft);
                    // The next free x to the left of the title is its left edge minus the end
                    // margin.
                    titleEnd = lineEnd - this.mTitleMarginEnd;
                    titleTextTop = titleLeft + lp1.bottomMargin;
                }

                lineEnd = right;
                int subtitleBottom;
                if (subtitleVisible) {
                    LayoutParams lp2 = (LayoutParams) this.mSubtitleTextView.getLayoutParams();
                    titleRight = titleTextTop + lp2.topMargin;
                    titleLeft = right - this.mSubtitleTextView.getMeasuredWidth();
                    subtitleBottom = titleRight + this.mSubtitleTextView.getMeasuredHeight();
                    int subtitleLeft = nearToolbarProxy.getRightOffset(mMenuView, titleLeft);
                    this.mSubtitleTextView.layout(subtitleLeft, titleRight, right, subtitleBottom);
                    lineEnd = subtitleLeft - this.mTitleMarginEnd;
                }

                if (titleHasWidth) {
                    // The right cursor moves to whichever line reaches further left, so custom
                    // views placed afterward do not overlap either line.
                    right = Math.min(titleEnd, lineEnd);
                }
            } else {
                // Mirror of the RTL branch: the start margin is reduced by any leftover left-side
                // collapse before the title is placed at the left cursor.
                int titleLeft = (titleHasWidth ? this.mTitleMarginStart : 0) - margins[0];
                left += Math.max(0, titleLeft);
                margins[0] = Math.max(0, -titleLeft);
                int titleEnd = left;
                if (titleVisible) {
                    LayoutParams lp2 = (LayoutParams) this.mTitleTextView.getLayoutParams();
                    int titleNaturalRight = left + this.mTitleTextView.getMeasuredWidth();
                    int titleBottom = titleTextTop + this.mTitleTextView.getMeasuredHeight();
                    // The strategy may pull the title's right edge in, for example to stay clear
                    // of the menu, instead of using its full measured width.
                    int titleRight = nearToolbarProxy.getLeftInset(mMenuView, titleNaturalRight);
                    this.mTitleTextView.layout(left, titleTextTop, titleRight, titleBottom);
                    titleEnd = titleRight + this.mTitleMarginEnd;
                    titleTextTop = titleBottom + lp2.bottomMargin;
                }

                int subtitleEnd = left;
                if (subtitleVisible) {
                    LayoutParams lp3 = (LayoutParams) this.mSubtitleTextView.getLayoutParams();
                    int subTop = titleTextTop + lp3.topMargin;
                    int subRight = left + this.mSubtitleTextView.getMeasuredWidth();
                    int subBottom = subTop + this.mSubtitleTextView.getMeasuredHeight();
                    int subtitleRight = nearToolbarProxy.getLeftOffset(mMenuView, subRight);
                    this.mSubtitleTextView.layout(left, subTop, subtitleRight, subBottom);
                    subtitleEnd = subtitleRight + this.mTitleMarginEnd;
                }

                if (titleHasWidth) {
                    // The left cursor moves past whichever line ends further right.
                    left = Math.max(titleEnd, subtitleEnd);
                }
            }
        }


        this.addCustomViewsWithGravity(this.mTempViews, Gravity.LEFT);
        int leftViewsCount = this.mTempViews.size();
        // In search mode, the search view is placed from the left content inset with its own
        // collapsing margins and no alignment offset, ignoring earlier children. Views after it
        // continue from the search view's right edge.
        if (mHasSearchViewFlag) {
            for (int i = 0; i < leftViewsCount; ++i) {
                ViewGroup.LayoutParams lp2 = mTempViews.get(i).getLayoutParams();
                if (lp2 != null && lp2 instanceof LayoutParams && ((LayoutParams) lp2).mTypeSearch) {
                    left = layoutChildLeft(mTempViews.get(i), getContentInsetLeft(), mSearchCollapsingMargins, 0);
                } else {
                    left = layoutChildLeft(mTempViews.get(i), left, margins, childTop);
                }
            }
        } else {
            for (int i = 0; i < leftViewsCount; ++i) {
                left = layoutChildLeft(mTempViews.get(i), left, margins, childTop);
            }
        }

        this.addCustomViewsWithGravity(this.mTempViews, Gravity.RIGHT);
        int rightViewsCount = this.mTempViews.size();
        // Mirror of the left group: a search view is placed from width minus the right content
        // inset, and other right-gravity views continue from the right cursor.
        if (mHasSearchViewFlag) {
            for (int i = 0; i < rightViewsCount; i++) {

                ViewGroup.LayoutParams childParam = mTempViews.get(i).getLayoutParams();
                if (childParam != null && childParam instanceof LayoutParams && ((LayoutParams) childParam).mTypeSearch) {
                    right = layoutChildRight(mTempViews.get(i), width - getContentInsetRight(), mSearchCollapsingMargins, 0);
                } else {
                    right = layoutChildRight(mTempViews.get(i), right, margins, childTop);
                }
            }
        } else {
            for (int i = 0; i < rightViewsCount; i++) {
                right = layoutChildRight(mTempViews.get(i), right, margins, childTop);
            }
        }

        this.addCustomViewsWithGravity(this.mTempViews, Gravity.CENTER_HORIZONTAL);
        int centerWidth = this.getViewListMeasuredWidth(this.mTempViews, margins);
        // The center group is centered in the padded width, then pushed right or left to stay
        // between the cursors. For example, width 1080 and a 200 px group start at 440; with the
        // left cursor at 500 they start at 500, and with the right cursor at 600 they start at
        // 400. Only one of the two corrections is applied.
        int parentCenter = (width - paddingLeft - paddingRight) / 2;
        int childHalf = centerWidth / 2;
        int leftMargin = parentCenter + paddingLeft - childHalf;
        int rightMargin = leftMargin + centerWidth;
        if (leftMargin < left) {
            leftMargin = left;
        } else if (rightMargin > right) {
            leftMargin -= rightMargin - right;
        }

        int centerViewsCount = this.mTempViews.size();

        for (int i = 0; i < centerViewsCount; ++i) {
            leftMargin = this.layoutChildLeft(this.mTempViews.get(i), leftMargin, margins, childTop);
        }

        // Emptied so the scratch list holds no child references between layout passes.
        this.mTempViews.clear();
    }

    private int getMinimumHeightCompat() {
        return this.getMinimumHeight();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two separate passes. Centered mode measures the menu, expanded view, custom children and
        // text lines, then limits the text to the band between the menu items. Otherwise, widths
        // are added up from start to end the same way the appcompat Toolbar does.
        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        if (mIsTitleCenterStyle) {
            int[] collapsingMargins = this.mTempMargins;
            int l = ViewUtils.isLayoutRtl(this) ? 1 : 0;
            int r = l == 0 ? 1 : 0;
            int insetStart = this.getContentInsetStart();
            int width = Math.max(insetStart, 0);
            // In centered mode, the start side reserves only the start inset, and that whole inset
            // is offered as collapsing margin to the children measured after it.
            collapsingMargins[l] = Math.max(0, insetStart);
            int menuWidth;
            int height;
            int childState;
            if (this.shouldLayout(this.mMenuView)) {
                // Padding on the menu side is reset on every centered measure: the overflow
                // dimension when the menu has items that are not action items, the normal
                // dimension otherwise, plus paddingEnd. In RTL it goes on the left, and the right
                // padding is set to 0.
                if (!((MenuBuilder) this.mMenuView.getMenu()).getNonActionItems().isEmpty()) {
                    if (isRtl) {
                        setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.NXtoolbar_overflow_menu_padding) + paddingEnd, getPaddingTop(), 0, getPaddingBottom());
                    } else {
                        setPadding(getPaddingLeft(), getPaddingTop(), getContext().getResources().getDimensionPixelOffset(R.dimen.NXtoolbar_overflow_menu_padding) + paddingEnd, getPaddingBottom());
                    }
                } else {
                    if (isRtl) {
                        setPadding(getContext().getResources().getDimensionPixelOffset(R.dimen.NXtoolbar_normal_menu_padding) + paddingEnd, getPaddingTop(), 0, getPaddingBottom());
                    } else {
                        setPadding(getPaddingLeft(), getPaddingTop(), getContext().getResources().getDimensionPixelOffset(R.dimen.NXtoolbar_normal_menu_padding) + paddingEnd, getPaddingBottom());
                    }
                }
                this.measureChildConstrained(this.mMenuView, widthMeasureSpec, 0, heightMeasureSpec, 0, this.mMaxButtonHeight);
                menuWidth = this.mMenuView.getMeasuredWidth() + getHorizontalMargins(this.mMenuView);
                height = Math.max(0, this.mMenuView.getMeasuredHeight() + getVerticalMargins(this.mMenuView));
                childState = View.combineMeasuredStates(0, this.mMenuView.getMeasuredState());
            } else {
                menuWidth = 0;
                childState = 0;
                height = 0;
            }

            int insetEnd = this.getContentInsetEnd();
            // The end side reserves the larger of the end inset and the menu width; for example,
            // inset 16 with a 120 px menu adds 120 and leaves 0 to collapse, while no menu adds 16
            // and leaves 16.
            width += Math.max(insetEnd, menuWidth);
            collapsingMargins[r] = Math.max(0, insetEnd - menuWidth);
            if (this.shouldLayout(this.mExpandedActionView)) {
                width += this.measureChildCollapseMargins(this.mExpandedActionView, widthMeasureSpec, width, heightMeasureSpec, 0, collapsingMargins);
                height = Math.max(height, this.mExpandedActionView.getMeasuredHeight() + getVerticalMargins(this.mExpandedActionView));
                childState = View.combineMeasuredStates(childState, this.mExpandedActionView.getMeasuredState());
            }

            int childCount = this.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = this.getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                // Only views added by callers (type CUSTOM) are measured here; system and expanded
                // children have their own steps.
                if (lp.mViewType == LayoutParams.CUSTOM && this.shouldLayout(child)) {
                    width += this.measureChildCollapseMargins(child, widthMeasureSpec, width, heightMeasureSpec, 0, collapsingMargins);
                    height = Math.max(height, child.getMeasuredHeight() + getVerticalMargins(child));
                    childState = View.combineMeasuredStates(childState, child.getMeasuredState());
                }
            }

            int titleVerticalMargins = mTitleMarginTop + mTitleMarginBottom;
            int titleWidth = 0;
            int titleHeight = 0;
            if (this.shouldLayout(this.mTitleTextView)) {
                // Centered lines are measured at their natural width, so they can be centered and
                // later limited to the band.
                this.mTitleTextView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                // Reapplies the stored pixel size so a size set elsewhere on the text view does
                // not last into this measure.
                this.mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
                this.measureChildCollapseMargins(this.mTitleTextView, widthMeasureSpec, 0, heightMeasureSpec, titleVerticalMargins, collapsingMargins);
                titleWidth = this.mTitleTextView.getMeasuredWidth() + getHorizontalMargins(this.mTitleTextView);
                titleHeight = this.mTitleTextView.getMeasuredHeight() + getVerticalMargins(this.mTitleTextView);
                childState = View.combineMeasuredStates(childState, this.mTitleTextView.getMeasuredState());
            }

            if (this.shouldLayout(this.mSubtitleTextView)) {
                this.mSubtitleTextView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
                titleWidth = Math.max(titleWidth, this.measureChildCollapseMargins(this.mSubtitleTextView, widthMeasureSpec, 0, heightMeasureSpec, titleHeight + titleVerticalMargins, collapsingMargins));
                childState = View.combineMeasuredStates(childState, this.mSubtitleTextView.getMeasuredState());
            }

            width += titleWidth;
            height = Math.max(height, titleHeight);
            int paddingHorizontal = this.getPaddingLeft() + this.getPaddingRight();
            int paddingVertical = this.getPaddingTop() + this.getPaddingBottom();
            int measuredWidth = Math.max(width + paddingHorizontal, this.getSuggestedMinimumWidth());
            int measuredHeight = Math.max(height + paddingVertical, this.getSuggestedMinimumHeight());
            // -16777216 is MEASURED_STATE_MASK, and shifting the child state left by 16 moves the
            // height bits into place, as resolveSizeAndState expects.
            measuredWidth = View.resolveSizeAndState(measuredWidth, widthMeasureSpec, -16777216 & childState);
            measuredHeight = View.resolveSizeAndState(measuredHeight, heightMeasureSpec, childState << 16);
            // The divider thickness is added after resolving, so the reported height can exceed
            // the resolved spec by that amount.
            measuredHeight = mIsShowDivider && !NearManager.isTheme2() ? measuredHeight + mDividerHelper.dividerHeight : measuredHeight;
            setMeasuredDimension(measuredWidth, this.shouldCollapse() ? 0 : measuredHeight);
            // Must run after setMeasuredDimension, because calculateTitlePosition reads
            // getMeasuredWidth to find the right bound.
            calculateTitlePosition(mTitlePosition);
            int limitWidth = mTitlePosition[1] - mTitlePosition[0];
            // A line wider than the band is measured again with an AT_MOST spec of the band width.
            // For example, a 800 px title and a 750 px band give a title of at most 750 px, which
            // setTitle's single-line end ellipsis then shortens.
            if (this.shouldLayout(this.mTitleTextView) && this.mTitleTextView.getMeasuredWidth() > this.mTitlePosition[1] - this.mTitlePosition[0]) {
                this.measureChildCollapseMargins(this.mTitleTextView, MeasureSpec.makeMeasureSpec(limitWidth, MeasureSpec.AT_MOST), 0, heightMeasureSpec, titleVerticalMargins, collapsingMargins);
            }

            if (this.shouldLayout(this.mSubtitleTextView) && this.mSubtitleTextView.getMeasuredWidth() > this.mTitlePosition[1] - this.mTitlePosition[0]) {
                this.measureChildCollapseMargins(this.mSubtitleTextView, MeasureSpec.makeMeasureSpec(limitWidth, MeasureSpec.AT_MOST), 0, heightMeasureSpec, titleHeight + titleVerticalMargins, collapsingMargins);
            }
        } else {
            if (shouldLayout(mMenuView)) {
                // The strategy decides the menu padding in the non-centered mode, given the
                // recorded end padding.
                nearToolbarProxy.applyMenuPadding(mMenuView, paddingEnd);
            }
            int[] collapsingMargins = this.mTempMargins;
            int l = ViewUtils.isLayoutRtl(this) ? 1 : 0;
            int r = l == 0 ? 1 : 0;
            int navWidth = 0;
            int height = 0;
            int childState = 0;
            if (this.shouldLayout(this.mNavButtonView)) {
                this.measureChildConstrained(this.mNavButtonView, widthMeasureSpec, 0, heightMeasureSpec, 0, this.mMaxButtonHeight);
                navWidth = this.mNavButtonView.getMeasuredWidth() + getHorizontalMargins(this.mNavButtonView);
                height = Math.max(0, this.mNavButtonView.getMeasuredHeight() + getVerticalMargins(this.mNavButtonView));
                childState = View.combineMeasuredStates(0, this.mNavButtonView.getMeasuredState());
            }

            if (this.shouldLayout(this.mCollapseButtonView)) {
                this.measureChildConstrained(this.mCollapseButtonView, widthMeasureSpec, 0, heightMeasureSpec, 0, this.mMaxButtonHeight);
                // The collapse button replaces the navigation width rather than adding to it,
                // since the two share the start slot.
                navWidth = this.mCollapseButtonView.getMeasuredWidth() + getHorizontalMargins(this.mCollapseButtonView);
                height = Math.max(height, this.mCollapseButtonView.getMeasuredHeight() + getVerticalMargins(this.mCollapseButtonView));
                childState = View.combineMeasuredStates(childState, this.mCollapseButtonView.getMeasuredState());
            }

            int insetStart = this.getContentInsetStart();
            // The start side reserves the larger of the start inset and the button; for example,
            // inset 16 with a 48 px button reserves 48 and collapses 0, while no button reserves
            // 16 and collapses 16.
            int width = Math.max(insetStart, navWidth);
            collapsingMargins[l] = Math.max(0, insetStart - navWidth);
            int menuWidth = 0;
            if (this.shouldLayout(this.mMenuView)) {
                // The menu is measured with the start width already used, so it gets only the
                // remaining space.
                this.measureChildConstrained(this.mMenuView, widthMeasureSpec, width, heightMeasureSpec, 0, this.mMaxButtonHeight);
                menuWidth = this.mMenuView.getMeasuredWidth() + getHorizontalMargins(this.mMenuView);
                height = Math.max(height, this.mMenuView.getMeasuredHeight() + getVerticalMargins(this.mMenuView));
                childState = View.combineMeasuredStates(childState, this.mMenuView.getMeasuredState());
            }

            int insetEnd = this.getContentInsetEnd();
            width += Math.max(insetEnd, menuWidth);
            collapsingMargins[r] = Math.max(0, insetEnd - menuWidth);
            if (this.shouldLayout(this.mExpandedActionView)) {
                width += this.measureChildCollapseMargins(this.mExpandedActionView, widthMeasureSpec, width, heightMeasureSpec, 0, collapsingMargins);
                height = Math.max(height, this.mExpandedActionView.getMeasuredHeight() + getVerticalMargins(this.mExpandedActionView));
                childState = View.combineMeasuredStates(childState, this.mExpandedActionView.getMeasuredState());
            }

            if (this.shouldLayout(this.mLogoView)) {
                width += this.measureChildCollapseMargins(this.mLogoView, widthMeasureSpec, width, heightMeasureSpec, 0, collapsingMargins);
                height = Math.max(height, this.mLogoView.getMeasuredHeight() + getVerticalMargins(this.mLogoView));
                childState = View.combineMeasuredStates(childState, this.mLogoView.getMeasuredState());
            }

            int childCount = this.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = this.getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.mViewType == LayoutParams.CUSTOM && this.shouldLayout(child)) {
                    width += this.measureChildCollapseMargins(child, widthMeasureSpec, width, heightMeasureSpec, 0, collapsingMargins);
                    height = Math.max(height, child.getMeasuredHeight() + getVerticalMargins(child));
                    childState = View.combineMeasuredStates(childState, child.getMeasuredState());
                }
            }

            int titleVerticalMargins = this.mTitleMarginTop + this.mTitleMarginBottom;
            int titleHorizontalMargins = this.mTitleMarginStart + this.mTitleMarginEnd;
            int titleWidth = 0;
            int titleHeight = 0;
            if (this.shouldLayout(this.mTitleTextView)) {
                // MATCH_PARENT lets the title take whatever width is left after everything
                // measured so far plus its own start and end margins.
                this.mTitleTextView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                this.mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTitleTextSize);
                this.measureChildCollapseMargins(this.mTitleTextView, widthMeasureSpec, width + titleHorizontalMargins, heightMeasureSpec, titleVerticalMargins, collapsingMargins);
                titleWidth = this.mTitleTextView.getMeasuredWidth() + getHorizontalMargins(this.mTitleTextView);
                titleHeight = this.mTitleTextView.getMeasuredHeight() + getVerticalMargins(this.mTitleTextView);
                childState = View.combineMeasuredStates(childState, this.mTitleTextView.getMeasuredState());
            }

            if (this.shouldLayout(this.mSubtitleTextView)) {
                this.mSubtitleTextView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                titleWidth = Math.max(titleWidth, this.measureChildCollapseMargins(this.mSubtitleTextView, widthMeasureSpec, width + titleHorizontalMargins, heightMeasureSpec, titleHeight + titleVerticalMargins, collapsingMargins));
                // Unlike the centered branch, the subtitle height is added here, so both lines
                // stack inside the measured height.
                titleHeight += this.mSubtitleTextView.getMeasuredHeight() + getVerticalMargins(this.mSubtitleTextView);
                childState = View.combineMeasuredStates(childState, this.mSubtitleTextView.getMeasuredState());
            }
            width += titleWidth;
            height = Math.max(height, titleHeight);
            int paddingHorizontal = this.getPaddingLeft() + this.getPaddingRight();
            int paddingVertical = this.getPaddingTop() + this.getPaddingBottom();
            int measuredWidth = Math.max(width + paddingHorizontal, this.getSuggestedMinimumWidth());
            int measuredHeight = Math.max(height + paddingVertical, this.getSuggestedMinimumHeight());
            measuredWidth = View.resolveSizeAndState(measuredWidth, widthMeasureSpec, -16777216 & childState);
            measuredHeight = View.resolveSizeAndState(measuredHeight, heightMeasureSpec, childState << 16);
            measuredHeight = mIsShowDivider && !NearManager.isTheme2() ? measuredHeight + mDividerHelper.dividerHeight : measuredHeight;
            setMeasuredDimension(measuredWidth, this.shouldCollapse() ? 0 : measuredHeight);
        }
    }

    private static boolean isCustomView(View child) {
        return ((LayoutParams) child.getLayoutParams()).mViewType == LayoutParams.CUSTOM;
    }

    /**
     * Works on local copies of the collapse values, so the caller's array is not changed. For
     * example, collapse 10 against a 4 px left margin gives margin 0 and carries 6 to the next
     * view.
     */
    private int getViewListMeasuredWidth(List<View> views, int[] collapsingMargins) {
        int collapseLeft = collapsingMargins[0];
        int collapseRight = collapsingMargins[1];
        int width = 0;
        int vCount = views.size();

        for (int i = 0; i < vCount; ++i) {
            View v = views.get(i);
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            int l = lp.leftMargin - collapseLeft;
            int r = lp.rightMargin - collapseRight;
            int leftMargin = Math.max(0, l);
            int rightMargin = Math.max(0, r);
            collapseLeft = Math.max(0, -l);
            collapseRight = Math.max(0, -r);
            width += leftMargin + v.getMeasuredWidth() + rightMargin;
        }

        return width;
    }

    /**
     * The leftover collapse absorbs part of the left margin. For example, left 100, margin 16 and
     * collapse 10 place the child at 106 and leave 0 collapse. The right margin is always added in
     * full after the child.
     */
    private int layoutChildLeft(View child, int left, int[] collapsingMargins, int alignmentHeight) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int lmargin = lp.leftMargin - collapsingMargins[0];
        left += Math.max(0, lmargin);
        collapsingMargins[0] = Math.max(0, -lmargin);
        int childTop = this.getChildTop(child, alignmentHeight);
        int childWidth = child.getMeasuredWidth();
        child.layout(left, childTop, left + childWidth, childTop + child.getMeasuredHeight());
        left += childWidth + lp.rightMargin;
        return left;
    }

    /**
     * Mirror of layoutChildLeft working leftward from the right cursor; the child's left margin is
     * added in full after the child.
     */
    private int layoutChildRight(View child, int right, int[] collapsingMargins, int alignmentHeight) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int rmargin = lp.rightMargin - collapsingMargins[1];
        right -= Math.max(0, rmargin);
        collapsingMargins[1] = Math.max(0, -rmargin);
        int childTop = this.getChildTop(child, alignmentHeight);
        int childWidth = child.getMeasuredWidth();
        child.layout(right - childWidth, childTop, right, childTop + child.getMeasuredHeight());
        right -= childWidth + lp.leftMargin;
        return right;
    }

    private int getChildTop(View child, int alignmentHeight) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        int childHeight = child.getMeasuredHeight();
        // Only top and bottom gravity use this offset, which centers the child against the
        // alignment height. For example, a 48 px child with a 56 px alignment gives (48 − 56) / 2
        // = −4, so a top-aligned child sits 4 px below the top padding.
        int alignmentOffset = alignmentHeight > 0 ? (childHeight - alignmentHeight) / 2 : 0;
        switch (this.getChildVerticalGravity(lp.gravity)) {
            case Gravity.TOP:
                return this.getPaddingTop() - alignmentOffset;
            case Gravity.BOTTOM:
                // The divider thickness is excluded here in the same cases as in onLayout and
                // onMeasure, so bottom-aligned children rest above the divider.
                return this.getHeight() - (mIsShowDivider && !NearManager.isTheme2() ? mDividerHelper.dividerHeight : 0) - this.getPaddingBottom() - childHeight - lp.bottomMargin - alignmentOffset;
            case Gravity.CENTER_VERTICAL:
            default:
                int paddingTop = this.getPaddingTop();
                int paddingBottom = this.getPaddingBottom();
                int height = this.getHeight() - (mIsShowDivider && !NearManager.isTheme2() ? mDividerHelper.dividerHeight : 0);
                // Same centering as the title block, but using only the child's own top and bottom
                // margins; the child moves up when its bottom margin is not met, never above 0.
                int spaceAbove = (height - paddingTop - paddingBottom - childHeight) / 2;
                int topMargin = lp.topMargin;
                if (spaceAbove < topMargin) {
                    spaceAbove = topMargin;
                } else {
                    int bottomMargin = height - paddingBottom - childHeight - spaceAbove - paddingTop;
                    int bottomMarginDiff = lp.bottomMargin;
                    if (bottomMargin < bottomMarginDiff) {
                        topMargin = spaceAbove - (bottomMarginDiff - bottomMargin);
                        spaceAbove = Math.max(0, topMargin);
                    }
                }

                return paddingTop + spaceAbove;
        }
    }

    private int getChildVerticalGravity(int gravity) {
        // 112 masks vertical gravity. A child with top, bottom or center-vertical keeps it, and
        // any other value falls back to the toolbar's gravity.
        int vgrav = gravity & 112;
        switch (vgrav) {
            case Gravity.CENTER_VERTICAL:
            case Gravity.TOP:
            case Gravity.BOTTOM:
                return vgrav;
            default:
                return this.mGravity & 112;
        }
    }

    /**
     * Collects visible custom children whose resolved horizontal gravity matches. In RTL the
     * children are visited from last to first, so the placement order reverses with the layout
     * direction.
     */
    private void addCustomViewsWithGravity(List<View> views, int gravity) {
        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int childCount = this.getChildCount();
        int absGrav = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        views.clear();
        int i;
        View child;
        NearToolbar.LayoutParams lp;
        if (isRtl) {
            for (i = childCount - 1; i >= 0; --i) {
                child = this.getChildAt(i);
                lp = (NearToolbar.LayoutParams) child.getLayoutParams();
                if (lp.mViewType == NearToolbar.LayoutParams.CUSTOM && this.shouldLayout(child)
                        && this.getChildHorizontalGravity(lp.gravity) == absGrav) {
                    views.add(child);
                }
            }
        } else {
            for (i = 0; i < childCount; ++i) {
                child = this.getChildAt(i);
                lp = (NearToolbar.LayoutParams) child.getLayoutParams();
                if (lp.mViewType == NearToolbar.LayoutParams.CUSTOM && this.shouldLayout(child)
                        && this.getChildHorizontalGravity(lp.gravity) == absGrav) {
                    views.add(child);
                }
            }
        }
    }

    private int getChildHorizontalGravity(int gravity) {
        int ld = getLayoutDirection();
        int absGrav = Gravity.getAbsoluteGravity(gravity, ld);
        // 7 is Gravity.HORIZONTAL_GRAVITY_MASK. Children with no horizontal gravity go to the
        // start side, which is RIGHT when the layout direction is 1 (RTL) and LEFT otherwise.
        int hGrav = absGrav & 7;
        switch (hGrav) {
            case Gravity.LEFT:
            case Gravity.RIGHT:
            case Gravity.CENTER_HORIZONTAL:
                return hGrav;
            default:
                return ld == 1 ? Gravity.RIGHT : Gravity.LEFT;
        }
    }

    private boolean shouldLayout(View view) {
        // The parent check leaves out views that still exist but were removed, such as the title
        // after setTitle with empty text.
        return view != null && view.getParent() == this && view.getVisibility() != View.GONE;
    }

    private int getHorizontalMargins(View v) {
        android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) v.getLayoutParams();
        // Uses relative start and end margins, which add up to the same total as left and right in
        // either direction.
        return mlp.getMarginStart() + mlp.getMarginEnd();
    }

    private int getVerticalMargins(View v) {
        android.view.ViewGroup.MarginLayoutParams mlp = (android.view.ViewGroup.MarginLayoutParams) v.getLayoutParams();
        return mlp.topMargin + mlp.bottomMargin;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(this.getContext(), attrs);
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Requiring this subclass makes addView convert any other params through
        // generateLayoutParams, so the casts to NearToolbar.LayoutParams during measure and layout
        // hold.
        return super.checkLayoutParams(p) && p instanceof NearToolbar.LayoutParams;
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only params already of this type keep their view type; action-bar, margin and plain
        // params all become CUSTOM, and margins are copied only from MarginLayoutParams sources.
        if (p instanceof NearToolbar.LayoutParams) {
            return new NearToolbar.LayoutParams((NearToolbar.LayoutParams) p);
        } else {
            return p instanceof androidx.appcompat.app.ActionBar.LayoutParams ? new NearToolbar.LayoutParams((androidx.appcompat.app.ActionBar.LayoutParams) p)
                    : (p instanceof MarginLayoutParams ? new NearToolbar.LayoutParams(
                    (MarginLayoutParams) p)
                    : new NearToolbar.LayoutParams(p));
        }
    }

    private MenuInflater getMenuInflater() {
        // A new inflater bound to the current context is made on each call.
        return new SupportMenuInflater(getContext());
    }

    private void ensureNavButtonView() {
        if (this.mNavButtonView == null) {
            mNavButtonView = new AppCompatImageButton(getContext(), null,
                    R.attr.NearToolbarNavigationButtonStyle);
            // The icon is flipped for right-to-left locales, judged from the default Locale rather
            // than from the view's layout direction.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault())
                    == View.LAYOUT_DIRECTION_RTL) {
                mNavButtonView.setRotation(180);
            }

            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Start edge plus the vertical part of mButtonGravity; the view type is set later by
            // addSystemView when setNavigationIcon adds the button.
            lp.gravity = Gravity.START | this.mButtonGravity & 112;
            nearToolbarProxy.setNavButtonMinSize(mNavButtonView, getResources().getDisplayMetrics());
            mNavButtonView.setPadding(0, 0, 0, 0);
            nearToolbarProxy.setButtonMargin(lp, getResources().getDisplayMetrics());
            mNavButtonView.setLayoutParams(lp);
            mNavButtonView.setBackgroundResource(R.drawable.nx_item_bg);
        }
    }

    private void ensureCollapseButtonView() {
        if (this.mCollapseButtonView == null) {
            this.mCollapseButtonView = new AppCompatImageButton(getContext(), null,
                    R.attr.NearToolbarNavigationButtonStyle);
            this.mCollapseButtonView.setImageDrawable(this.mCollapseIcon);
            this.mCollapseButtonView.setContentDescription(this.mCollapseDescription);
            LayoutParams lp = this.generateDefaultLayoutParams();
            lp.gravity = Gravity.START | this.mButtonGravity & 112;
            // Marked EXPANDED so setChildVisibilityForExpandedActionView leaves it visible while
            // other children are hidden; clicking it collapses the expanded item.
            lp.mViewType = LayoutParams.EXPANDED;
            this.mCollapseButtonView.setLayoutParams(lp);
            this.mCollapseButtonView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NearToolbar.this.collapseActionView();
                }
            });
        }
    }

    private void addSystemView(View v) {
        ViewGroup.LayoutParams vlp = v.getLayoutParams();
        NearToolbar.LayoutParams lp;
        if (vlp == null) {
            lp = this.generateDefaultLayoutParams();
        } else if (!this.checkLayoutParams(vlp)) {
            lp = this.generateLayoutParams(vlp);
        } else {
            lp = (LayoutParams) vlp;
        }

        // 1 is LayoutParams.SYSTEM; the custom-view loops in onMeasure and onLayout skip such
        // children, since they are placed by their own steps.
        lp.mViewType = 1;
        this.addView(v, lp);
    }

    private void postShowOverflowMenu() {
        // Any pending request is removed first, so at most one is queued and the menu opens once.
        this.removeCallbacks(this.mShowOverflowMenuRunnable);
        this.post(this.mShowOverflowMenuRunnable);
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        this.ensureContentInsets();
        ContentInsets insets = this.mContentInsets;
        boolean isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL;
        // Recomputes only when the direction actually changes. With relative insets, RTL maps end
        // to left and start to right; a side left at Integer.MIN_VALUE falls back to its explicit
        // absolute value.
        if (isRtl != insets.isRtl) {
            insets.isRtl = isRtl;
            if (insets.isRelative) {
                if (isRtl) {
                    insets.left = insets.end == Integer.MIN_VALUE ? insets.explicitLeft : insets.end;
                    insets.right = insets.start == Integer.MIN_VALUE ? insets.explicitRight : insets.start;
                } else {
                    insets.left = insets.start == Integer.MIN_VALUE ? insets.explicitLeft : insets.start;
                    insets.right = insets.end == Integer.MIN_VALUE ? insets.explicitRight : insets.end;
                }
            } else {
                insets.left = insets.explicitLeft;
                insets.right = insets.explicitRight;
            }
        }
    }

    @Override
    public void setLogo(int resId) {
        // Resolves the resource through the shared TintManager, then follows the Drawable
        // overload.
        this.setLogo(TintManager.getDrawable(mTintManager, resId));
    }

    public void setNavigationIconIsTint(Drawable drawable, boolean tint) {
        // The flag is stored before the icon is applied so setNavigationIcon tints or skips
        // tinting accordingly; a null drawable only updates the flag.
        mNavigationIconIsTint = tint;
        if (drawable != null) {
            this.setNavigationIcon(drawable);
        }
    }

    public void setNavigationIconIsTint(int resId, boolean tint) {
        mNavigationIconIsTint = tint;
        this.setNavigationIcon(resId);
    }

    @Override
    public boolean canShowOverflowMenu() {
        // Requires the toolbar to be visible and the menu view to have reserved an overflow
        // button.
        return this.getVisibility() == View.VISIBLE && this.mMenuView != null
                && this.mMenuView.isOverflowReserved();
    }

    @Override
    public boolean isOverflowMenuShowing() {
        return this.mMenuView != null && this.mMenuView.isOverflowMenuShowing();
    }

    @Override
    public boolean isOverflowMenuShowPending() {
        return this.mMenuView != null && this.mMenuView.isOverflowMenuShowPending();
    }

    @Override
    public boolean showOverflowMenu() {
        return this.mMenuView != null && this.mMenuView.showOverflowMenu();
    }

    @Override
    public boolean hideOverflowMenu() {
        return this.mMenuView != null && this.mMenuView.hideOverflowMenu();
    }

    @Override
    public void dismissPopupMenus() {
        if (this.mMenuView != null) {
            this.mMenuView.dismissPopupMenus();
        }

    }

    @Override
    public boolean hasExpandedActionView() {
        return this.mExpandedMenuPresenter != null && this.mExpandedMenuPresenter.expandedItem != null;
    }

    @Override
    public void collapseActionView() {
        // Collapsing goes through the item, which reaches collapseItemActionView in the presenter
        // through its menu.
        MenuItemImpl item = this.mExpandedMenuPresenter == null ? null
                : this.mExpandedMenuPresenter.expandedItem;
        if (item != null) {
            item.collapseActionView();
        }
    }

    @Override
    public DecorToolbar getWrapper() {
        if (this.mWrapper == null) {
            // Created on the first call and reused afterward.
            this.mWrapper = new ToolbarWidgetWrapper(this, true);
        }
        return this.mWrapper;
    }

    @Override
    public boolean isTitleTruncated() {
        if (this.mTitleTextView == null) {
            return false;
        } else {
            // The layout is null before the title's first layout pass, which counts as not
            // truncated; otherwise any line with ellipsized characters counts as truncated.
            Layout titleLayout = this.mTitleTextView.getLayout();
            if (titleLayout == null) {
                return false;
            } else {
                int lineCount = titleLayout.getLineCount();

                for (int i = 0; i < lineCount; ++i) {
                    if (titleLayout.getEllipsisCount(i) > 0) {
                        return true;
                    }
                }

                return false;
            }
        }
    }

    public boolean getIsTitleCenterStyle() {
        return mIsTitleCenterStyle;
    }

    public int getTotalScaleRange() {
        if (mTotalScaleRange < 0) {
            // Computed once and cached: measured height minus minimum height, minus the divider's
            // maximum height when shown. For example, 200 − 112 − 4 = 84.
            mTotalScaleRange = this.getMeasuredHeight() - this.getMinimumHeight();
            //是否显示分割线
            if (mIsShowDivider) {
                mTotalScaleRange -= this.mDividerHelper.maxHeight;
            }
        }
        return mTotalScaleRange;
    }

    public void setIsSameSide(boolean same) {
        mIsSameSide = same;
    }

    public boolean getIsSameSide() {
        return mIsSameSide;
    }

    public void setIsTitleCenterStyle(boolean mode) {
        // Creates the menu view if needed. A centered title gives the menu MATCH_PARENT width,
        // while the normal style wraps it; a layout pass is requested so the measure branch
        // switches.
        this.ensureMenuView();
        mIsTitleCenterStyle = mode;
        MarginLayoutParams mlp = (NearToolbar.LayoutParams) this.mMenuView.getLayoutParams();
        if (mIsTitleCenterStyle) {
            mlp.width = LayoutParams.MATCH_PARENT;
        } else {
            mlp.width = LayoutParams.WRAP_CONTENT;
        }
        this.mMenuView.setLayoutParams(mlp);
        this.requestLayout();
    }

    public void setMenuIconIsTint(boolean tint) {
        mMenuIconIsTint = tint;
        // Stored flag and forwarded only when the menu view already exists.
        if (this.mMenuView != null) {
            this.mMenuView.setMenuIconIsTint(tint);
        }
    }

    public void setMenuItemIconColor(MenuItem item, int color) {
        if (this.mMenuView != null) {
            this.mMenuView.setMenuItemIconColor(item, color);
        }
    }

    public void setMenuItemTextColor(MenuItem item, int color) {
        if (this.mMenuView != null) {
            this.mMenuView.setMenuItemTextColor(item, color);
        }
    }

    @Override
    public CharSequence getLogoDescription() {
        return this.mLogoView != null ? this.mLogoView.getContentDescription() : null;
    }

    @Override
    public void setLogoDescription(int resId) {
        this.setLogoDescription(this.getContext().getText(resId));
    }

    @Override
    public void setLogoDescription(CharSequence description) {
        // Only a non-empty description creates the logo view, and it is not added to the toolbar
        // here; setLogo adds it.
        if (!TextUtils.isEmpty(description)) {
            this.ensureLogoView();
        }

        if (this.mLogoView != null) {
            this.mLogoView.setContentDescription(description);
        }

    }

    private void ensureLogoView() {
        if (this.mLogoView == null) {
            this.mLogoView = new ImageView(this.getContext());
        }

    }

    @Override
    public Drawable getLogo() {
        return this.mLogoView != null ? this.mLogoView.getDrawable() : null;
    }

    @Override
    public void setLogo(Drawable drawable) {
        // A drawable adds the logo as a system child the first time; null removes it from the
        // toolbar but keeps the view, so a later drawable reuses it.
        if (drawable != null) {
            this.ensureLogoView();
            if (this.mLogoView.getParent() == null) {
                this.addSystemView(this.mLogoView);
                this.updateChildVisibilityForExpandedActionView(this.mLogoView);
            }
        } else if (this.mLogoView != null && this.mLogoView.getParent() != null) {
            this.removeView(this.mLogoView);
        }

        if (this.mLogoView != null) {
            this.mLogoView.setImageDrawable(drawable);
        }

    }

    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom) {
        // Recorded before delegating, so the end padding used in onMeasure follows padding set
        // later in code.
        paddingEnd = end;
        super.setPaddingRelative(start, top, end, bottom);
    }

    @Override
    public void setMinimumHeight(int minHeight) {
        // Kept in mMinHeight in addition to the framework's minimum height.
        mMinHeight = minHeight;
        super.setMinimumHeight(minHeight);
    }

    @Override
    public CharSequence getTitle() {
        return this.mTitleText;
    }

    @Override
    public void setTitle(int resId) {
        this.setTitle(this.getContext().getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // Empty or null text removes the view but keeps it for reuse; non-empty text creates it
        // once with single-line end ellipsis and then adds it as a system child.
        if (!TextUtils.isEmpty(title)) {
            if (this.mTitleTextView == null) {
                Context context = this.getContext();
                this.mTitleTextView = new TextView(context);
                LayoutParams lp = this.generateDefaultLayoutParams();
                lp.bottomMargin = this.mTitleMarginBottom;
                // Gravity is END plus the vertical part of mButtonGravity.
                lp.gravity = Gravity.END | this.mButtonGravity & 112;
                this.mTitleTextView.setLayoutParams(lp);
                this.mTitleTextView.setSingleLine();
                this.mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
                if (this.mTitleTextAppearance != 0) {
                    this.mTitleTextView.setTextAppearance(context, this.mTitleTextAppearance);
                }

                if (this.mTitleTextColor != 0) {
                    this.mTitleTextView.setTextColor(this.mTitleTextColor);
                }
                mTitleTextSize = this.mTitleTextView.getTextSize();
                if (mTitleType == TITLE_TYPE_SECONDARY) {
                    mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, NearKitUtils
                            .getSuitableFontSize(this.mTitleTextView.getTextSize(), this.getContext().getResources().getConfiguration().fontScale, 2));
                }
            }

            if (this.mTitleTextView.getParent() == null) {
                this.addSystemView(this.mTitleTextView);
                this.updateChildVisibilityForExpandedActionView(this.mTitleTextView);
            }
        } else if (this.mTitleTextView != null && this.mTitleTextView.getParent() != null) {
            this.removeView(this.mTitleTextView);
        }

        if (this.mTitleTextView != null) {
            // Alignment and text are reapplied on every call, and the pixel size is captured again
            // for the next measure.
            this.mTitleTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            this.mTitleTextView.setText(title);
            mTitleTextSize = this.mTitleTextView.getTextSize();
        }

        this.mTitleText = title;
    }

    @Override
    public CharSequence getSubtitle() {
        return this.mSubtitleText;
    }

    @Override
    public void setSubtitle(int resId) {
        this.setSubtitle(this.getContext().getText(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        // Same lifecycle as the title: created once, removed on empty text, and styled by the
        // strategy when created.
        if (!TextUtils.isEmpty(subtitle)) {
            if (this.mSubtitleTextView == null) {
                Context context = this.getContext();
                this.mSubtitleTextView = new TextView(context);
                this.mSubtitleTextView.setSingleLine();
                this.mSubtitleTextView.setEllipsize(TextUtils.TruncateAt.END);
                if (this.mSubtitleTextAppearance != 0) {
                    this.mSubtitleTextView.setTextAppearance(context, this.mSubtitleTextAppearance);
                }

                if (this.mSubtitleTextColor != 0) {
                    this.mSubtitleTextView.setTextColor(this.mSubtitleTextColor);
                }
                this.nearToolbarProxy.applyTitleStyle(mSubtitleTextView);
            }

            if (this.mSubtitleTextView.getParent() == null) {
                this.addSystemView(this.mSubtitleTextView);
                this.updateChildVisibilityForExpandedActionView(this.mSubtitleTextView);
            }
        } else if (this.mSubtitleTextView != null && this.mSubtitleTextView.getParent() != null) {
            this.removeView(this.mSubtitleTextView);
        }

        if (this.mSubtitleTextView != null) {
            this.mSubtitleTextView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
            this.mSubtitleTextView.setText(subtitle);
        }

        this.mSubtitleText = subtitle;
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        this.mTitleTextAppearance = resId;
        if (this.mTitleTextView != null) {
            this.mTitleTextView.setTextAppearance(context, resId);
            // After changing the appearance, the new size (scaled for secondary titles) becomes
            // both the maximum size and the size reapplied on measure.
            if (mTitleType == TITLE_TYPE_SECONDARY) {
                mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, NearKitUtils
                        .getSuitableFontSize(this.mTitleTextView.getTextSize(), this.getContext().getResources().getConfiguration().fontScale, 2));
            }
            mTextMaxSize = this.mTitleTextView.getTextSize();
            mTitleTextSize = this.mTitleTextView.getTextSize();
        }

    }

    @Override
    public void setSubtitleTextAppearance(Context context, int resId) {
        this.mSubtitleTextAppearance = resId;
        if (this.mSubtitleTextView != null) {
            this.mSubtitleTextView.setTextAppearance(context, resId);
        }
    }

    @Override
    public void setTitleTextColor(int color) {
        this.mTitleTextColor = color;
        if (this.mTitleTextView != null) {
            this.mTitleTextView.setTextColor(color);
        }

    }

    public void setTitleTextSize(float textSize) {
        if (mTitleTextView != null) {
            mTitleTextView.setTextSize(textSize);
        }
        // Input is in sp; the stored copy is converted to pixels because onMeasure applies it with
        // COMPLEX_UNIT_PX. For example, 20 sp at scaledDensity 3 becomes 60 px.
        mTitleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics());
    }

    @Override
    public void setSubtitleTextColor(int color) {
        this.mSubtitleTextColor = color;
        if (this.mSubtitleTextView != null) {
            this.mSubtitleTextView.setTextColor(color);
        }

    }

    @Override
    public CharSequence getNavigationContentDescription() {
        return this.mNavButtonView != null ? this.mNavButtonView.getContentDescription() : null;
    }

    @Override
    public void setNavigationContentDescription(int resId) {
        // Resource id 0 becomes a null description instead of a lookup.
        this.setNavigationContentDescription(resId != 0 ? this.getContext().getText(resId) : null);
    }

    @Override
    public void setNavigationContentDescription(CharSequence description) {
        // A non-empty description creates the button but does not add it to the toolbar;
        // setNavigationIcon adds it.
        if (!TextUtils.isEmpty(description)) {
            this.ensureNavButtonView();
        }

        if (this.mNavButtonView != null) {
            this.mNavButtonView.setContentDescription(description);
        }

    }

    @Override
    public void setNavigationIcon(int resId) {
        setNavigationIcon(TintManager.getDrawable(mTintManager, resId));
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        // A non-null icon adds the button as a system child once; null removes it from the toolbar
        // but keeps the view and clears its image.
        if (icon != null) {
            this.ensureNavButtonView();
            if (this.mNavButtonView.getParent() == null) {
                this.addSystemView(this.mNavButtonView);
                this.updateChildVisibilityForExpandedActionView(this.mNavButtonView);
            }
        } else if (this.mNavButtonView != null && this.mNavButtonView.getParent() != null) {
            this.removeView(this.mNavButtonView);
        }

        if (this.mNavButtonView != null) {
            // Tinting is handed to the strategy when the tint flag is set, before the drawable is
            // shown.
            if (mNavigationIconIsTint) {
                nearToolbarProxy.tintNavigationIcon(icon, getResources());
            }
            this.mNavButtonView.setImageDrawable(icon);
        }

    }



    @Override
    public void setNavigationOnClickListener(OnClickListener listener) {
        // Creates the button if needed so the listener is kept, even though the button is not
        // added until an icon is set.
        this.ensureNavButtonView();
        this.mNavButtonView.setOnClickListener(listener);
    }

    @Override
    public Drawable getNavigationIcon() {
        return this.mNavButtonView != null ? this.mNavButtonView.getDrawable() : null;
    }

    @Override
    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.mOnMenuItemClickListener = listener;
    }

    @Override
    public void inflateMenu(int resId) {
        // getMenu sets up the menu and the expanded-item presenter before items are inflated into
        // it.
        this.getMenuInflater().inflate(resId, this.getMenu());
    }

    @Override
    public Menu getMenu() {
        this.ensureMenu();
        return this.mMenuView.getMenu();
    }

    @Override
    public void setMenuCallbacks(androidx.appcompat.view.menu.MenuPresenter.Callback pcb,
                                 MenuBuilder.Callback mcb) {
        this.mActionMenuPresenterCallback = pcb;
        this.mMenuBuilderCallback = mcb;
    }

    @Override
    public int getContentInsetStart() {
        // Start maps to the right inset in RTL and to the left inset otherwise; getContentInsetEnd
        // is the mirror.
        return mContentInsets.isRtl ? mContentInsets.right : mContentInsets.left;
    }

    @Override
    public int getContentInsetEnd() {
        return mContentInsets.isRtl ? mContentInsets.left : mContentInsets.right;
    }

    @Override
    public int getContentInsetLeft() {
        return this.mContentInsets.left;
    }

    @Override
    public int getContentInsetRight() {
        return this.mContentInsets.right;
    }

    @Override
    public void setContentInsetsRelative(int contentInsetStart, int contentInsetEnd) {
        this.ensureContentInsets();
        this.mContentInsets.setRelative(contentInsetStart, contentInsetEnd);
    }

    @Override
    public void setContentInsetsAbsolute(int contentInsetLeft, int contentInsetRight) {
        this.ensureContentInsets();
        this.mContentInsets.isRelative = false;
        // Integer.MIN_VALUE leaves that side unchanged, and the insets become absolute either way.
        if (contentInsetLeft != Integer.MIN_VALUE) {
            this.mContentInsets.explicitLeft = contentInsetLeft;
            this.mContentInsets.left = contentInsetLeft;
        }
        if (contentInsetRight != Integer.MIN_VALUE) {
            this.mContentInsets.explicitRight = contentInsetRight;
            this.mContentInsets.right = contentInsetRight;
        }
    }

    @Override
    public int getPopupTheme() {
        return this.mPopupTheme;
    }

    @Override
    public void setPopupTheme(int resId) {
        // A changed id rebuilds the popup context: 0 uses the toolbar's own context, and any other
        // id wraps it in a theme.
        if (this.mPopupTheme != resId) {
            this.mPopupTheme = resId;
            if (resId == 0) {
                this.mPopupContext = this.getContext();
            } else {
                this.mPopupContext = new ContextThemeWrapper(this.getContext(), resId);
            }
        }

    }

    public android.view.View getTitleView() {
        return this.mTitleTextView;
    }

    public void setSearchView(android.view.View view) {
        NearToolbar.LayoutParams tmpParams = null;
        if (view != null) {
            // Copies the view's existing params; setSearchView below then marks the copy as a
            // search child.
            tmpParams = new NearToolbar.LayoutParams(view.getLayoutParams());
        }
        setSearchView(view, tmpParams);
    }

    public void setSearchView(android.view.View searchView, NearToolbar.LayoutParams layoutParams) {
        // A null view only clears the search flag; a search view that is already a child stays in
        // the toolbar.
        if (null == searchView) {
            mHasSearchViewFlag = false;
            return;
        }
        mHasSearchViewFlag = true;
        // Added at child index 0 as a CUSTOM child with mTypeSearch set, so onLayout places it
        // from the content insets and measureChildCollapseMargins leaves its width out of the
        // toolbar's total.
        NearToolbar.LayoutParams tmpParams = new NearToolbar.LayoutParams(layoutParams);
        tmpParams.mTypeSearch = true;
        tmpParams.mViewType = 0;
        addView(searchView, 0, tmpParams);
    }

    private void ensureContentInsets() {
        if (this.mContentInsets == null) {
            this.mContentInsets = new ContentInsets();
        }

    }

    public void tintMenuColor(int leftColor, int mainColor) {
        // getMenu runs first so the menu view exists before the runnable is posted to it.
        Menu menu = getMenu();
        mMenuView.post(new MenuIconRunnable(menu, leftColor, mainColor));
    }

    private void ensureMenuView() {
        if (this.mMenuView == null) {
            this.mMenuView = new InnerActionMenuView(this.getContext());
            mMenuView.setOverflowMenuItemTextColor(mOverflowMenuItemTextColor);
            this.mMenuView.setPopupTheme(this.mPopupTheme);
            this.mMenuView.setMoreButtonMerginStart(mMoreButtonMerginStart);
            // Settings stored on this toolbar are forwarded only here, when the menu view is first
            // created.
            if (mItemSpacing != DEF_SPACING) {
                this.mMenuView.setItemSpacing(mItemSpacing);
            }
            this.mMenuView.setOnMenuItemClickListener(this.mMenuViewItemClickListener);
            this.mMenuView.setMenuCallbacks(this.mActionMenuPresenterCallback,
                    this.mMenuBuilderCallback);
            LayoutParams lp = this.generateDefaultLayoutParams();
            if (mIsTitleCenterStyle) {
                lp.width = LayoutParams.MATCH_PARENT;
            } else {
                lp.width = LayoutParams.WRAP_CONTENT;
            }
            lp.gravity = Gravity.END | this.mButtonGravity & 112;
            this.mMenuView.setLayoutParams(lp);
            this.addSystemView(this.mMenuView);
        }


    }

    private void ensureMenu() {
        this.ensureMenuView();
        // The presenter is registered only when the menu does not exist yet, so calling this
        // repeatedly does not add it twice; the strategy's overflow icon style is applied on every
        // call.
        if (this.mMenuView.peekMenu() == null) {
            MenuBuilder menu = (MenuBuilder) this.mMenuView.getMenu();
            if (this.mExpandedMenuPresenter == null) {
                this.mExpandedMenuPresenter = new NearToolbar.ExpandedMenuPresenter();
            }

            this.mMenuView.setExpandedActionViewsExclusive(true);
            menu.addMenuPresenter(this.mExpandedMenuPresenter, this.mPopupContext);
        }
        nearToolbarProxy.setOverflowIconStyle(mMenuView);

    }

    private void setChildVisibilityForExpandedActionView(boolean expand) {
        int childCount = this.getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Every child except expanded ones and the menu view is hidden while an action view is
            // expanded and shown again after collapse.
            if (lp.mViewType != LayoutParams.EXPANDED && child != this.mMenuView) {
                child.setVisibility(expand ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void updateChildVisibilityForExpandedActionView(View child) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        // Gives a newly added system child the visibility that matches the current expanded state.
        if (lp.mViewType != LayoutParams.EXPANDED && child != this.mMenuView) {
            child.setVisibility(
                    this.mExpandedActionView != null ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    private boolean shouldCollapse() {
        // Returns true only when collapsing is enabled and no laid-out child has both a positive
        // measured width and height.
        if (!this.mCollapsible) {
            return false;
        } else {
            int childCount = this.getChildCount();

            for (int i = 0; i < childCount; ++i) {
                View child = this.getChildAt(i);
                if (this.shouldLayout(child) && child.getMeasuredWidth() > 0
                        && child.getMeasuredHeight() > 0) {
                    return false;
                }

            }

            return true;
        }
    }

    public void setOverflowMenuItemTextColor(ColorStateList color) {
        // Reaches only an existing menu view; a menu view created later takes the color read from
        // attributes in the constructor instead.
        if (mMenuView != null) {
            mMenuView.setOverflowMenuItemTextColor(color);
        }
    }

    /**
     * Lets a menu item's action view expand inside the toolbar itself. It swaps in the collapse
     * button and the action view, and hides the other children until collapse.
     */
    public final class ExpandedMenuPresenter implements androidx.appcompat.view.menu.MenuPresenter {
        public MenuBuilder menu;
        public MenuItemImpl expandedItem;

        public ExpandedMenuPresenter() {
        }

        @Override
        public void initForMenu(Context context, MenuBuilder menu) {
            // When moving to a new menu, an item still expanded in the old menu is collapsed
            // first.
            if (this.menu != null && this.expandedItem != null) {
                this.menu.collapseItemActionView(this.expandedItem);
            }

            this.menu = menu;
        }

        @Override
        public void updateMenuView(boolean cleared) {
            // If the expanded item is no longer among the menu's items, it is collapsed so its
            // view does not stay in the toolbar.
            if (this.expandedItem != null) {
                boolean found = false;
                if (this.menu != null) {
                    int count = this.menu.size();

                    for (int i = 0; i < count; ++i) {
                        if (this.menu.getItem(i) == this.expandedItem) {
                            found = true;
                            break;
                        }
                    }
                }

                if (!found) {
                    this.collapseItemActionView(this.menu, this.expandedItem);
                }
            }

        }

        /** The expanded item's view lives in the toolbar itself, so there is no menu view. */
        @Override
        public androidx.appcompat.view.menu.MenuView getMenuView(android.view.ViewGroup root) {
            return null;
        }

        @Override
        public void setCallback(androidx.appcompat.view.menu.MenuPresenter.Callback cb) {
        }

        @Override
        public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
            return false;
        }

        @Override
        public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        }

        @Override
        public boolean flagActionItems() {
            return false;
        }

        @Override
        public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
            NearToolbar.this.ensureCollapseButtonView();
            // The collapse button is added only if it is not already a child, so repeated
            // expansion does not add it twice.
            if (NearToolbar.this.mCollapseButtonView.getParent() != NearToolbar.this) {
                NearToolbar.this.addView(NearToolbar.this.mCollapseButtonView);
            }

            NearToolbar.this.mExpandedActionView = item.getActionView();
            this.expandedItem = item;
            // The action view is added with EXPANDED params when it is not already a child of this
            // toolbar; it stays visible, like the collapse button, when the others are hidden
            // below.
            if (NearToolbar.this.mExpandedActionView.getParent() != NearToolbar.this) {
                LayoutParams lp = NearToolbar.this.generateDefaultLayoutParams();
                lp.gravity = Gravity.START | NearToolbar.this.mButtonGravity & 112;
                lp.mViewType = LayoutParams.EXPANDED;
                NearToolbar.this.mExpandedActionView.setLayoutParams(lp);
                NearToolbar.this.addView(NearToolbar.this.mExpandedActionView);
            }

            // Hiding runs after both views are added and marked EXPANDED, so only the other
            // children are hidden.
            NearToolbar.this.setChildVisibilityForExpandedActionView(true);
            NearToolbar.this.requestLayout();
            item.setActionViewExpanded(true);
            if (NearToolbar.this.mExpandedActionView instanceof CollapsibleActionView) {
                ((CollapsibleActionView) NearToolbar.this.mExpandedActionView)
                        .onActionViewExpanded();
            }

            return true;
        }

        @Override
        public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
            // The action view is told before removal, then both the action view and the collapse
            // button are removed and the other children are shown again.
            if (NearToolbar.this.mExpandedActionView instanceof CollapsibleActionView) {
                ((CollapsibleActionView) NearToolbar.this.mExpandedActionView)
                        .onActionViewCollapsed();
            }

            NearToolbar.this.removeView(NearToolbar.this.mExpandedActionView);
            NearToolbar.this.removeView(NearToolbar.this.mCollapseButtonView);
            NearToolbar.this.mExpandedActionView = null;
            NearToolbar.this.setChildVisibilityForExpandedActionView(false);
            this.expandedItem = null;
            NearToolbar.this.requestLayout();
            item.setActionViewExpanded(false);
            return true;
        }

        @Override
        public int getId() {
            return 0;
        }

        @Override
        public Parcelable onSaveInstanceState() {
            return null;
        }

        @Override
        public void onRestoreInstanceState(Parcelable state) {
        }
    }

    /**
     * mViewType is CUSTOM (0) for views added by callers, SYSTEM (1) for views this toolbar adds
     * itself, and EXPANDED (2) for the collapse button and expanded action view. mTypeSearch marks
     * the search view.
     */
    public static class LayoutParams extends Toolbar.LayoutParams {
        public static final int CUSTOM = 0;
        public static final int SYSTEM = 1;
        public static final int EXPANDED = 2;
        public int mViewType;
        public boolean mTypeSearch;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            this.mViewType = CUSTOM;
            this.mTypeSearch = false;
        }

        public LayoutParams(int width, int height) {
            super(width, height);
            this.mViewType = CUSTOM;
            this.mTypeSearch = false;
            // Children built from width and height alone default to start, center-vertical
            // gravity.
            this.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        }

        public LayoutParams(int width, int height, int gravity) {
            super(width, height);
            this.mViewType = CUSTOM;
            this.mTypeSearch = false;
            this.gravity = gravity;
        }

        public LayoutParams(int gravity) {
            // Wraps width and fills height with the given gravity.
            this(WRAP_CONTENT, MATCH_PARENT, gravity);
        }

        public LayoutParams(NearToolbar.LayoutParams source) {
            super(source);
            this.mViewType = CUSTOM;
            this.mTypeSearch = false;
            // Copies the view type but leaves mTypeSearch false; setSearchView sets it after
            // copying.
            this.mViewType = source.mViewType;
        }

        public LayoutParams(androidx.appcompat.app.ActionBar.LayoutParams source) {
            super(source);
            this.mViewType = CUSTOM;
            this.mTypeSearch = false;
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
            this.mViewType = CUSTOM;
            this.mTypeSearch = false;
            // Margins are copied explicitly from the margin source.
            this.copyMarginsFromCompat(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.mViewType = CUSTOM;
            this.mTypeSearch = false;
        }

        public void copyMarginsFromCompat(MarginLayoutParams source) {
            this.leftMargin = source.leftMargin;
            this.topMargin = source.topMargin;
            this.rightMargin = source.rightMargin;
            this.bottomMargin = source.bottomMargin;
        }
    }

    /**
     * 计算居中标题可用的左右边界，坐标为View坐标系。
     */
    private void calculateTitlePosition(int[] position) {
        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // Starts from the larger of inset and padding on each side. With one menu child, its width
        // plus spacing is reserved on the right; with more, the first child's share goes on the
        // left and the rest on the right, swapped in RTL. For example, insets of 16 in a 1080 px
        // view with three 48 px items and spacing 8 give bounds 72 and 952.
        final int MENU_ITEM_PADDING = getResources().getDimensionPixelSize(R.dimen.NXcolor_actionbar_menuitemview_item_spacing);
        position[0] = Math.max(this.mContentInsets.left, this.getPaddingLeft());//左侧可移动的区域
        position[1] = this.getMeasuredWidth() - Math.max(this.mContentInsets.right, this.getPaddingRight());//右侧可移动的区域
        if (this.shouldLayout(mMenuView) && mMenuView.getChildCount() != 0) {
            int leftInset = 0;
            int rightInset = 0;
            if (mMenuView.getChildCount() == 1) {
                rightInset += mMenuView.getChildAt(0).getMeasuredWidth() + MENU_ITEM_PADDING;
            } else {
                leftInset += mMenuView.getChildAt(0).getMeasuredWidth() + MENU_ITEM_PADDING;
                for (int i = 1; i < mMenuView.getChildCount(); i++) {
                    rightInset += mMenuView.getChildAt(i).getMeasuredWidth() + MENU_ITEM_PADDING;
                }
            }
            if (isRtl) {
                position[0] += rightInset;
                position[1] -= leftInset;
            } else {
                position[0] += leftInset;
                position[1] -= rightInset;
            }
        }
    }

    private void measureChildConstrained(View child, int parentWidthSpec, int widthUsed, int parentHeightSpec, int heightUsed, int heightConstraint) {
        MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
        // Width is measured as usual; only the height is limited afterward.
        int childWidthSpec = getChildMeasureSpec(parentWidthSpec, this.getPaddingLeft() + this.getPaddingRight() + lp.leftMargin + lp.rightMargin + widthUsed, lp.width);
        int childHeightSpec = getChildMeasureSpec(parentHeightSpec, this.getPaddingTop() + this.getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
        int childHeightMode = MeasureSpec.getMode(childHeightSpec);
        // A non-exact height is forced to EXACTLY the cap, or the smaller of the cap and the spec
        // for AT_MOST. For example, AT_MOST 168 with a cap of 112 becomes EXACTLY 112, and
        // UNSPECIFIED also becomes 112. A negative cap leaves the spec as it is.
        if (childHeightMode != MeasureSpec.EXACTLY && heightConstraint >= 0) {
            int size = childHeightMode != MeasureSpec.UNSPECIFIED ? Math.min(MeasureSpec.getSize(childHeightSpec), heightConstraint) : heightConstraint;
            childHeightSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }

        child.measure(childWidthSpec, childHeightSpec);
    }

    private int measureChildCollapseMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed, int[] collapsingMargins) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // Collapse values absorb the child's margins, and any excess is carried to the next child.
        // For example, collapse 16 against a 4 px margin leaves margin 0 and carries 12.
        int leftDiff = lp.leftMargin - collapsingMargins[0];
        int rightDiff = lp.rightMargin - collapsingMargins[1];
        int leftMargin = Math.max(0, leftDiff);
        int rightMargin = Math.max(0, rightDiff);
        int hMargins = leftMargin + rightMargin;
        boolean isTitle = false;
        if (lp instanceof NearToolbar.LayoutParams) {
            // Despite its name, isTitle marks the search child while search mode is on.
            if (((NearToolbar.LayoutParams) lp).mTypeSearch && mHasSearchViewFlag) {
                isTitle = true;
            }

        }

        collapsingMargins[0] = Math.max(0, -leftDiff);
        collapsingMargins[1] = Math.max(0, -rightDiff);
        int childWidthMeasureSpec;
        if (isTitle) {
            //搜索模式时，宽度只扣除内容边距，不计入其它子控件的宽度。
            childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, this.getContentInsetStart() + hMargins + this.getContentInsetStart(), lp.width);
        } else {
            childWidthMeasureSpec = getChildMeasureSpec(
                    parentWidthMeasureSpec, this.getPaddingLeft() + this.getPaddingRight()
                            + hMargins + widthUsed, lp.width);
        }

        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, this.getPaddingTop() + this.getPaddingBottom() + lp.topMargin + lp.bottomMargin + heightUsed, lp.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        if (isTitle) {
            return hMargins;
        }
        // Returns the horizontal space the child uses, its margins plus measured width; a search
        // child reports only its margins.
        return hMargins + child.getMeasuredWidth();
    }

    /**
     * 设置Menu Item的间距。
     *
     * @param itemSpacing 间距值
     */
    public void setItemSpacing(int itemSpacing) {
        // Stored only; it reaches the menu view only if that view is created after this call.
        mItemSpacing = itemSpacing;
    }

    /**
     * 设置更多按钮的起始边距
     *
     * @param padding 值
     */
    public void setMoreButtonMerginStart(float padding) {
        // Like item spacing, forwarded only when ensureMenuView creates the menu view.
        mMoreButtonMerginStart = padding;
    }

    /**
     * 设置更多菜单上的小红点。
     *
     * @param dots 小红点集合
     */
    public void setMoreMenuRedDots(List<PopupMenuDot> dots) {
        // Forwarded only to an existing menu view; with no menu view the dots are dropped.
        if (mMenuView != null) {
            mMenuView.setMoreMenuRedDots(dots);
        }
    }


    /**
     * 设置弹出窗口显示监听。
     *
     * @param listener 具体见{@link NearPopupListWindow.OnPopupListShowListener}
     */
    public void setOnPopListListener(NearPopupListWindow.OnPopupListShowListener listener) {
        // Forwarded only to an existing menu view.
        if (mMenuView != null) {
            mMenuView.setOnPopListShowListener(listener);
        }

    }


    public void tintNavigationIconDrawable(int color) {
        // Tints the drawable the button currently shows; an icon set later is not affected.
        if (mNavButtonView != null) {
            NearKitUtils.tintDrawable(mNavButtonView.getDrawable(), color);
        }
    }

    public void setMenuViewColor(int color) {
        if (mMenuView != null) {
            // The overflow icon is tinted, then set back so the menu view shows it.
            Drawable menuViewDrawable = mMenuView.getOverflowIcon();
            if (menuViewDrawable != null) {
                NearKitUtils.tintDrawable(menuViewDrawable, color);
                mMenuView.setOverflowIcon(menuViewDrawable);
            }
        }
    }

    /**
     * 设置标题最小的字体大小，不超过最大字体大小。
     *
     * @param minSize 最小的字体大小
     */
    public void setMinTitleTextSize(float minSize) {
        // The minimum is capped at the current maximum; for example, with a 72 px maximum, a
        // request of 80 stores 72.
        float m = minSize > mTextMaxSize ? mTextMaxSize : minSize;
        mTextMinSize = m;
    }


}
