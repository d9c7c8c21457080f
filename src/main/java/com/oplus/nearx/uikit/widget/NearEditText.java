/*
 * An EditText subclass that adds a floating top hint with an underline or outline box, and
 * optionally a word counter, a quick-delete icon or an operate button. The constructor picks a
 * theme-specific EditTextStyleHandler and then runs init, which reads the custom attributes and
 * creates the helper objects. Drawing, layout, touch, key and hover overrides read and write the
 * helpers' fields directly. The helpers reach the plain AppCompatEditText behaviour through the
 * superXxx bridge methods, so they do not re-enter these overrides. The error, enabled and
 * hint-toggle calls are passed on to the style handler as onDestroy, onStart, onPause and
 * onResume.
 */
package com.oplus.nearx.uikit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import com.oplus.nearx.uikit.utils.NearKitUtils;
import com.google.android.material.internal.ViewUtils;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.customview.widget.ExploreByTouchHelper;

import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.internal.utils.edittext.ResetJumpStateTask;
import com.oplus.nearx.uikit.internal.utils.edittext.NearEditTextDeleteUtil;
import com.oplus.nearx.uikit.internal.utils.edittext.NearEditTextOperateUtil;
import com.oplus.nearx.uikit.internal.utils.edittext.NearEditTextUIAndHintUtil;
import com.oplus.nearx.uikit.internal.utils.edittext.WordLimitHelper;
import com.oplus.nearx.uikit.internal.widget.EditTextBasicStyle;
import com.oplus.nearx.uikit.internal.widget.EditTextLineStyle;
import com.oplus.nearx.uikit.internal.widget.EditTextPrimaryStyle;
import com.oplus.nearx.uikit.internal.widget.EditTextStyleHandler;
import com.oplus.nearx.uikit.internal.widget.EditTextThemeStyle;
import com.oplus.nearx.uikit.utils.SystemCompatUtils;

import app.resources2.AttrRes;
import app.resources2.DrawableIds;
import app.resources2.StyleableRes;

/**
 * Each helper field stays null when its feature is not configured, so every public method
 * null-checks the helper before using it and otherwise returns a neutral value such as false, 0,
 * null or Integer.MAX_VALUE.
 */
public class NearEditText extends AppCompatEditText {
    /**
     * Argument values accepted by setRightButton; any other value is ignored there.
     */
    public static final int QUICK_DELETE = 1;
    public static final int OPERATE_BUTTON = 2;
    /**
     * Set by forceFinishDetach and never cleared afterwards, so every later
     * dispatchStartTemporaryDetach also calls onStartTemporaryDetach.
     */
    private boolean mForceFinishDetach = false;
    /**
     * Created from the nxQuickDelete attribute, by setQuickDeleteDrawable or by
     * setRightButton(QUICK_DELETE); while present it takes over hover, key and touch handling.
     */
    private NearEditTextDeleteUtil mDeleteUtil;
    private NearEditTextOperateUtil mOperateUtil;
    private WordLimitHelper limitedWordsUtil;
    private NearEditTextUIAndHintUtil uiAndHintUtil;
    /**
     * Assigned only after super(...) returns. An overridden method invoked from inside the
     * superclass constructor would see it null, which is why setEnabled checks it.
     */
    private EditTextStyleHandler mDelegate;
    /**
     * Holds the attribute drawable or the last one passed to setQuickDeleteDrawable;
     * getQuickDeleteDrawable falls back to a default resource when this is null.
     */
    private Drawable quickDeleteDrawable;
    /**
     * When true, every drawable state change refreshes the delete icon using isFocused().
     */
    private boolean deletableDependOnFocus = false;
    /**
     * Read only from the nxQuickDelete attribute. setQuickDeleteDrawable does not change it, so
     * getQuickDeleteDrawable can return null even after a drawable has been set.
     */
    private boolean quickDelete;
    /**
     * When false, both startActionMode overrides return null, so no selection or copy action mode
     * starts.
     */
    private boolean mIsActionModeEnable = true;

    public NearEditText(Context context) {
        this(context, null);
    }

    public NearEditText(Context context, AttributeSet attrs) {
        // Single-argument constructors route here with NearEditTextLineStyle as the default style
        // attribute.
        this(context, attrs, AttrRes.NearEditTextLineStyle);
    }

    public NearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Checks theme1, theme2 and theme3 in that order and falls back to EditTextPrimaryStyle
        // when none matches.
        mDelegate = NearManager.isTheme1() ? new EditTextBasicStyle() : NearManager.isTheme2() ? new EditTextLineStyle() : NearManager.isTheme3() ? new EditTextThemeStyle() : new EditTextPrimaryStyle();
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        SystemCompatUtils.disableForceDark(this);

        // Default style attribute and resource are both 0, so these custom values come from the
        // layout attributes, an explicit style and the theme, not from defStyleAttr.
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.NearEditText, 0, 0);
        boolean enableTopHint = ta.getBoolean(StyleableRes.NearEditText_nxEnableTopHint, true);
        // -1 is the "no limit" default; only a value above 0 creates the counter below.
        int limitedWords = ta.getInteger(StyleableRes.NearEditText_nxLimitedWords, -1);
        int limitedWordsTextColor = ta.getColor(StyleableRes.NearEditText_nxLimitedWordsTextColor, Color.parseColor("#4b000000"));
        String operateButtonText = ta.getString(StyleableRes.NearEditText_nxOperateButtonText);
        int operateButtonTextColor = ta.getColor(StyleableRes.NearEditText_nxOperateButtonTextColor, Color.WHITE);
        // Converts 14sp to pixels for the current display and truncates; with scaled density 3.0
        // this gives 42.
        int defaultOperateButtonTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, getResources().getDisplayMetrics());
        int operateButtonTextSize = ta.getDimensionPixelSize(StyleableRes.NearEditText_nxOperateButtonTextSize, defaultOperateButtonTextSize);
        // When the attribute is absent, the button background uses the theme's nxTintControlNormal
        // color.
        int operateButtonBackgroundColor = ta.getColor(StyleableRes.NearEditText_nxOperateButtonBackground, NearKitUtils.getAttrColor(context, AttrRes.nxTintControlNormal));
        boolean operateButtonBold = ta.getBoolean(StyleableRes.NearEditText_nxOperateButtonBold, false);
        boolean operateButton = ta.getBoolean(StyleableRes.NearEditText_nxOperateButton, false);
        quickDelete = ta.getBoolean(StyleableRes.NearEditText_nxQuickDelete, false);
        quickDeleteDrawable = NearKitUtils.getDrawable(context, ta, StyleableRes.NearEditText_nxQuickDeleteDrawable);
        // Every attribute is read before recycling, because the TypedArray must not be used once
        // recycled.
        ta.recycle();

        // The hint helper is always created, and before the right-side helpers; it receives the
        // style handler's primary color.
        uiAndHintUtil = new NearEditTextUIAndHintUtil(this, attrs, defStyleAttr, enableTopHint, mDelegate.getPrimaryColor(getContext()));

        // The features are mutually exclusive at inflation, in priority order: a word limit wins
        // over quick delete, which wins over the operate button. For example, nxLimitedWords=20
        // together with nxQuickDelete=true gives only the counter.
        if (limitedWords > 0) {
            limitedWordsUtil = new WordLimitHelper(this, attrs, limitedWords, limitedWordsTextColor);
        } else {
            if (quickDelete) {
                mDeleteUtil = new NearEditTextDeleteUtil(this, quickDelete);
            } else if (operateButton) {
                mOperateUtil = new NearEditTextOperateUtil(this, attrs, operateButton);
                // A null attribute keeps the operate helper's own default text; the other button
                // properties are always applied.
                if (operateButtonText != null) {
                    mOperateUtil.setButtonText(operateButtonText);
                }
                mOperateUtil.setButtonTextColor(operateButtonTextColor);
                mOperateUtil.setButtonBold(operateButtonBold);
                mOperateUtil.setButtonTextSize(operateButtonTextSize);
                mOperateUtil.setButtonBackgroundColor(operateButtonBackgroundColor);
            }
        }

        // Runs after all helpers exist, so the style handler sees the fully set-up view before
        // onStop is called.
        mDelegate.applyAttributes(this, attrs);
        mDelegate.onStop();
    }

    public boolean cutoutIsOpen() {
        return uiAndHintUtil != null && uiAndHintUtil.shouldDrawCutout();
    }

    @Override
    public boolean dispatchHoverEvent(MotionEvent event) {
        // With a delete helper, hover goes first to its accessibility helper while the icon is
        // shown, so the icon can be explored as a virtual view; any unhandled event goes to
        // superDispatchHoverEvent, which avoids recursing into this method.
        if (mDeleteUtil != null) {
            if (mDeleteUtil.shouldShowDelete()) {
                ExploreByTouchHelper helper = mDeleteUtil.accessibilityHelper;
                if (helper != null && helper.dispatchHoverEvent(event)) {
                    return true;
                }
            }
            return mDeleteUtil.editText.superDispatchHoverEvent(event);
        }
        return super.dispatchHoverEvent(event);
    }

    /**
     * 使 dispatchStartTemporaryDetach 时强制调用 onStartTemporaryDetach
     */
    public void forceFinishDetach() {
        mForceFinishDetach = true;
    }

    @Override
    public void dispatchStartTemporaryDetach() {
        // The normal dispatch runs first; the extra onStartTemporaryDetach call only adds to it
        // when forced.
        super.dispatchStartTemporaryDetach();
        if (mForceFinishDetach) {
            onStartTemporaryDetach();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Text is drawn first, so the hint, box, underline and counter are painted over it.
        super.draw(canvas);
        
        if (uiAndHintUtil != null && uiAndHintUtil.hintEnabled) {
            // Translating by the scroll offsets keeps these overlays fixed to the view while the
            // text scrolls; restoreToCount at the end undoes the translation.
            int saveCount = canvas.save();
            canvas.translate(uiAndHintUtil.editText.getScrollX(), uiAndHintUtil.editText.getScrollY());
            uiAndHintUtil.collapsingHelper.draw(canvas);

            // 2: outline box
            if (uiAndHintUtil.boxBackground != null && uiAndHintUtil.backgroundMode == 2) {
                // The box bounds are recomputed whenever the text is scrolled horizontally, before
                // the outline is drawn.
                if (uiAndHintUtil.editText.getScrollX() != 0) {
                    uiAndHintUtil.updateBoxBounds();
                }

                uiAndHintUtil.boxBackground.draw(canvas);
            }
            // 1: underline
            if (uiAndHintUtil.backgroundMode == 1) {
                // Moves the underline up by half the stroke width, rounded, so the stroke is not
                // clipped at the bottom edge. For example, a width of 3 gives (int)(1.5 + 0.5) =
                // 2, and a width of 2 gives (int)1.5 = 1.
                int inset = (int) (uiAndHintUtil.initialStrokeWidth / 2.0D + 0.5D);
                int hStart = 0;
                int hEnd = uiAndHintUtil.editText.getWidth();
                int vStart = uiAndHintUtil.editText.getHeight() - inset;
                int vEnd = vStart;

                // The unfocused line spans the full width minus horizontalInset on both sides.
                hStart += uiAndHintUtil.horizontalInset;
                hEnd -= uiAndHintUtil.horizontalInset;
                canvas.drawLine(hStart, vStart, hEnd, vEnd, uiAndHintUtil.strokePaint);

                // The focus line is drawn over the base line from the inset to focusLineExtent
                // minus the inset. With an extent of 200 and an inset of 16 it spans 16 to 184.
                // With an extent of 10 the end would be -6, so it is clamped to 16, giving a
                // zero-length line.
                uiAndHintUtil.focusStrokePaint.setAlpha(uiAndHintUtil.focusAlpha);
                hStart = 0;
                hStart += uiAndHintUtil.horizontalInset;
                hEnd = uiAndHintUtil.focusLineExtent - uiAndHintUtil.horizontalInset;
                if (hEnd < 0) {
                    hEnd = uiAndHintUtil.horizontalInset;
                }
                vStart = uiAndHintUtil.editText.getHeight() - inset;
                vEnd = vStart;
                canvas.drawLine(hStart, vStart, hEnd, vEnd, uiAndHintUtil.focusStrokePaint);
            }

            canvas.restoreToCount(saveCount);
        }
        
        // The counter sits at the end edge: in RTL its x is paddingEnd from the left, otherwise it
        // is right-aligned against paddingEnd. Its baseline is centred on the last text line; with
        // height 100, bottom padding 10, text size 40 and counter size 20, y is 100 - 10 - 20 + 10
        // = 80.
        if (limitedWordsUtil != null) {
            if (limitedWordsUtil.editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                String showWords = limitedWordsUtil.formatCount();
                float x = limitedWordsUtil.editText.getPaddingEnd();
                float y = limitedWordsUtil.editText.getHeight() - limitedWordsUtil.editText.getPaddingBottom() - limitedWordsUtil.editText.getTextSize() / 2 + limitedWordsUtil.countPaint.getTextSize() / 2;
                canvas.drawText(showWords, x, y, limitedWordsUtil.countPaint);
            } else {
                String showWords = limitedWordsUtil.formatCount();
                // The measured counter width is truncated to an int before being subtracted from
                // the width.
                float x = limitedWordsUtil.editText.getWidth() - (int) limitedWordsUtil.countPaint.measureText(limitedWordsUtil.formatCount()) - limitedWordsUtil.editText.getPaddingEnd();
                float y = limitedWordsUtil.editText.getHeight() - limitedWordsUtil.editText.getPaddingBottom() - limitedWordsUtil.editText.getTextSize() / 2 + limitedWordsUtil.countPaint.getTextSize() / 2;
                canvas.drawText(showWords, x, y, limitedWordsUtil.countPaint);
            }
        }
    }

    @Override
    public void drawableStateChanged() {
        // The platform state update runs first; the hint helper then reacts to the new state.
        super.drawableStateChanged();
        final NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            util.drawableStateChanged();
        }
        if (mDeleteUtil != null && deletableDependOnFocus) {
            mDeleteUtil.updateDeleteIcon(isFocused());
        }
    }

    /**
     * Returns null unless the mode is underline (1) or outline (2). The result comes from
     * Drawable.getBounds, which may be the drawable's own Rect instance.
     */
    public Rect getBackgroundRect() {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        Rect rect = null;
        if (util != null) {
            int backgroundMode = util.backgroundMode;
            if (backgroundMode == 1 || backgroundMode == 2) {
                rect = util.getBackgroundDrawable().getBounds();
            }
        }
        return rect;
    }

    public int getBoxStrokeColor() {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            return util.focusStrokeColor;
        }
        return 0;
    }

    public int getLabelMarginTop() {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        // Half the collapsed hint height, truncated, or 0 when the hint is disabled; onLayout uses
        // the same amount to raise the outline label.
        return util != null && util.hintEnabled ? (int) (util.collapsingHelper.getCollapsedTextHeight() / 2.0F) : 0;
    }

    public int getMaxWords() {
        if (limitedWordsUtil != null) {
            return limitedWordsUtil.maxLength;
        }
        return Integer.MAX_VALUE;
    }

    public Drawable getQuickDeleteDrawable() {
        if (quickDelete) {
            // The default delete icon resource is used only when nxQuickDelete was set and no
            // custom drawable is stored.
            return quickDeleteDrawable == null ? AppCompatResources.getDrawable(getContext(), DrawableIds.nx_color_edit_text_delete_icon_normal)
                    : quickDeleteDrawable;
        }
        return null;
    }

    public CharSequence getTopHint() {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            return util.getHintText();
        }
        return null;
    }

    public boolean haveOperateButton() {
        if (mOperateUtil != null) {
            return mOperateUtil.operateButtonShown;
        }
        return false;
    }

    public boolean isFastDeletable() {
        if (mDeleteUtil != null) {
            return mDeleteUtil.isQuickDeleteEnabled;
        }
        return false;
    }

    public boolean isHintEnabled() {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            return util.hintEnabled;
        }
        return false;
    }

    public boolean isProvidingHint() {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            return util.hintApplied;
        }
        return false;
    }

    public boolean ismHintAnimationEnabled() {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            return util.hintAnimationEnabled;
        }
        return false;
    }

    /**
     * 改变BoxBackground的显示
     *
     * @param backgroundMode  设置BoxBackground的模式，1 为下划线，2 为轮廓
     */
    public void setBoxBackgroundMode(int backgroundMode) {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            // An unchanged mode returns early, so the box background is only rebuilt on a real
            // change.
            if (backgroundMode == util.backgroundMode) {
                return;
            }
            util.backgroundMode = backgroundMode;

            util.createBoxBackground();
        }
    }

    /**
     * 设置折叠提示文本的颜色。
     *
     * @param colors 提示的颜色。
     */
    public void setCollapsedHintColor(ColorStateList colors) {
        final NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            util.collapsingHelper.setCollapsedTextColor(colors);
            // The focus text color is read back from the collapsing helper after setting, so it
            // matches what that helper resolved from the list.
            util.focusTextColor = util.collapsingHelper.getCollapsedTextColor();
        }
    }

    /**
     * 设置折叠提示文本的外观。
     *
     * @param resId 文本外观资源的ID。
     */
    public void setCollapsedTextAppearance(int resId, ColorStateList mErrorStateColorList) {
        final NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            util.setCollapsedTextStyle(resId, mErrorStateColorList);
        }
    }

    /**
     * 以相对方向设置复合图标
     *
     * @param left   左
     * @param top    顶
     * @param right  右
     * @param bottom 底
     */
    @Override
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Without a delete helper, this call is passed to super. With one, the
        // drawables are applied as relative start/end drawables. Drawable state updates are
        // suppressed before that, and ResetJumpStateTask is posted to run later.
        if (mDeleteUtil == null) {
            super.setCompoundDrawables(left, top, right, bottom);
        } else {
            mDeleteUtil.editText.setJumpStateChanged(true);
            mDeleteUtil.editText.setCompoundDrawablesRelative(left, top, right, bottom);
            mDeleteUtil.editText.post(new ResetJumpStateTask(mDeleteUtil));
            if (right != null) {
                // The right drawable's bounds width becomes the width of the touch target in
                // onTouchEvent. A drawable whose bounds are not set yet gives 0, and a null one
                // resets the width to 0.
                mDeleteUtil.deleteIconWidth = right.getBounds().width();
            } else {
                mDeleteUtil.deleteIconWidth = 0;
            }
        }
    }

    /**
     * 设置默认边框颜色，未选中的边框颜色
     *
     * @param color 设置默认边框颜色
     */
    public void setDefaultStrokeColor(int color) {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            // Only a new value updates the paint and calls updateStrokeColor; an equal color does
            // nothing.
            if (util.defaultStrokeColor != color) {
                util.defaultStrokeColor = color;
                util.strokePaint.setColor(color);
                util.updateStrokeColor();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (mDelegate != null) {
            // Every enable or disable call, including one that does not change the state, notifies
            // the style handler through onPause.
            mDelegate.onPause();
        }
    }

    /**
     * 设置展开的提示文本的颜色。
     *
     * @param color 展开提示的颜色。
     */
    public void setExpandedHintColor(@Nullable ColorStateList color) {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            // Stores the list on the hint helper and also passes it to the collapsing helper; null
            // is passed through unchanged.
            util.hintTextColor = color;
            util.collapsingHelper.setExpandedTextColor(color);
        }
    }

    /**
     * 设置可快速删除文字
     */
    public void setFastDeletable(boolean isFastDeletable) {
        if (mDeleteUtil != null) {
            // Has no effect until a delete helper exists; use setRightButton or
            // setQuickDeleteDrawable to create one.
            mDeleteUtil.setQuickDeleteEnabled(isFastDeletable);
        }
    }

    /**
     * 设置获取焦点时的选框颜色
     *
     * @param color 设置获取焦点时的选框颜色
     */
    public void setFocusedStrokeColor(int color) {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            if (util.focusStrokeColor != color) {
                util.focusStrokeColor = color;
                util.focusStrokePaint.setColor(color);
                util.updateStrokeColor();
            }
        }
    }

    /**
     * 设置顶部tips标签可见性
     *
     * @param enabled true show ,false hide
     */
    public void setHintEnabled(boolean enabled) {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            // Moves the hint between the platform hint and the top hint. Enabling removes the
            // background, copies a non-empty platform hint into the top hint when none is set, and
            // clears the platform hint. Disabling restores the stored hint text to the platform
            // hint if that is empty, then clears the top hint.
            if (enabled != util.hintEnabled) {
                util.hintEnabled = enabled;
                if (!enabled) {
                    util.hintApplied = false;
                    if (!TextUtils.isEmpty(util.hintText) && TextUtils.isEmpty(util.getHintText())) {
                        util.editText.setHint(util.hintText);
                    }
                    util.setHintText(null);
                } else {
                    util.editText.setBackgroundDrawable(null);
                    CharSequence currentHint = util.editText.getHint();
                    if (!TextUtils.isEmpty(currentHint)) {
                        if (TextUtils.isEmpty(util.hintText)) {
                            util.editText.setTopHint(currentHint);
                        }
                        util.editText.setHint(null);
                    }
                    util.hintApplied = true;
                }
            }
        }

        // Runs on every call, even when the hint helper is missing or the value is unchanged.
        mDelegate.onResume();
    }

    public void setJumpStateChanged(boolean suppress) {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            // While true, the hint helper holds back drawable state changes; setCompoundDrawables
            // sets it and a posted ResetJumpStateTask runs afterwards.
            util.suppressDrawableState = suppress;
        }
    }

    /**
     * 设置最大输入字数
     *
     * @param maxWords       最大字数
     * @param textColor          文本颜色
     */
    public void setLimitWords(int maxWords, int textColor) {
        // A zero or negative limit is ignored and leaves any existing counter as it is.
        if (maxWords <= 0) {
            return;
        }
        // A new counter is created only when neither quick delete nor the operate button is
        // active. If one of them is active and there is no counter, the call does nothing;
        // otherwise the existing counter's limit and color are updated.
        if (!isFastDeletable() && !haveOperateButton() && limitedWordsUtil == null) {
            limitedWordsUtil = new WordLimitHelper(this, null, maxWords, textColor);
        } else {
            if (limitedWordsUtil != null) {
                limitedWordsUtil.setMaxLength(maxWords);
                limitedWordsUtil.countPaint.setColor(textColor);
            }
        }
    }

    public void setOnTextDeletedListener(OnDeleteInterceptor onTouchListener) {
        if (mDeleteUtil != null) {
            mDeleteUtil.onTouchListener = onTouchListener;
        }
    }

    public void setOperateButtonBackgroundColor(@ColorInt int color) {
        if (mOperateUtil != null) {
            mOperateUtil.setButtonBackgroundColor(color);
        }
    }

    public void setOperateButtonClickListener(View.OnClickListener listener) {
        if (mOperateUtil != null) {
            mOperateUtil.onClickListener = listener;
        }
    }

    public void setOperateButtonText(String text) {
        if (mOperateUtil != null) {
            mOperateUtil.setButtonText(text);
        }
    }

    public void setOperateButtonTextColor(@ColorInt int color) {
        if (mOperateUtil != null) {
            mOperateUtil.setButtonTextColor(color);
        }
    }

    public void setOperateButtonTextSize(int sp) {
        if (mOperateUtil != null) {
            mOperateUtil.setButtonTextSize(sp);
        }
    }

    /**
     * 设置快速删除图标
     *
     * @param drawable 可绘制对象
     */
    public void setQuickDeleteDrawable(Drawable drawable) {
        // The drawable is stored even when it is null, which restores the default in
        // getQuickDeleteDrawable.
        this.quickDeleteDrawable = drawable;
        if (this.mDeleteUtil == null) {
            // A newly created delete helper hides any operate button, so only one right-side
            // control handles touches.
            this.mDeleteUtil = new NearEditTextDeleteUtil(this, true);
            applyQuickDeleteDrawable(this.mDeleteUtil, drawable);
            if (this.mOperateUtil != null)
                this.mOperateUtil.operateButtonShown = false;
        } else {
            applyQuickDeleteDrawable(this.mDeleteUtil, drawable);
            this.mDeleteUtil.setQuickDeleteEnabled(true);
        }
    }

    private void applyQuickDeleteDrawable(NearEditTextDeleteUtil util, Drawable drawable) {
        // A null drawable keeps the helper's current icon. Otherwise the bounds are made square
        // from the intrinsic width, and that width becomes the touch target.
        if (drawable != null) {
            util.quickDeleteDrawable = drawable;
            int size = drawable.getIntrinsicWidth();
            util.deleteIconWidth = size;
            util.quickDeleteDrawable.setBounds(0, 0, size, size);
        }
    }

    /**
     * 设置右侧按钮
     *
     * @param designRightButton 1、快速删除 2、操作按钮
     */
    public void setRightButton(int designRightButton) {
        // The two checks are independent. QUICK_DELETE only creates a missing helper and does not
        // re-enable an existing one. OPERATE_BUTTON creates a missing button helper and switches
        // quick delete off.
        if (designRightButton == QUICK_DELETE && mDeleteUtil == null) {
            mDeleteUtil = new NearEditTextDeleteUtil(this, true);
            if (mOperateUtil != null) {
                mOperateUtil.operateButtonShown = false;
            }
        }
        if (designRightButton == OPERATE_BUTTON && mOperateUtil == null) {
            mOperateUtil = new NearEditTextOperateUtil(this, null, true);
            if (mDeleteUtil != null) {
                mDeleteUtil.setQuickDeleteEnabled(false);
            }
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Moves the cursor to the end after every text change; setting "abc" leaves the selection
        // at offset 3.
        Selection.setSelection(getText(), length());
    }

    public void setTextDeletedListener(OnTextDeletedListener listener) {
        if (mDeleteUtil != null) {
            mDeleteUtil.deleteListener = listener;
        }
    }

    /**
     * 设置提示文本。
     *
     * @param hint 文本
     */
    public void setTopHint(CharSequence hint) {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            util.setHintText(hint);
        }
    }

    public void setmHintAnimationEnabled(boolean enabled) {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            util.hintAnimationEnabled = enabled;
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        // Returns null while action mode is disabled, which prevents the selection toolbar from
        // starting.
        return mIsActionModeEnable ? super.startActionMode(callback) : null;
    }

    public void updateDeletableStatus() {
        if (mDeleteUtil != null) {
            // Refreshes the icon's visibility from the current focus; call this after changing
            // text or focus rules from outside.
            mDeleteUtil.updateDeleteIcon(hasFocus());
        }
    }

    public void updateLabelState(boolean animate) {
        NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null) {
            // Passes the animate flag through and always passes false as the second argument.
            util.updateHintState(animate, false);
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        return mIsActionModeEnable ? super.startActionMode(callback, type) : null;
    }

    /**
     * 设置快速删除图标
     *
     * @param drawableId 可绘制资源id
     */
    public void setQuickDeleteDrawable(int drawableId) {
        this.setQuickDeleteDrawable(AppCompatResources.getDrawable(getContext(), drawableId));
    }

    public NearEditTextUIAndHintUtil getUiAndHintUtil() {
        return uiAndHintUtil;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 重置错误状态
     */
    public void resetErrorStatus() {
        // Clears the error look through the style handler's onStart; setErrorStatus sets it
        // through onDestroy.
        mDelegate.onStart();
    }

    /**
     * 设置是否可以选择文本
     * @param isEnable true 则可以选择,false 则不可以
     */
    public void setActionModeEnable(Boolean isEnable) {
        mIsActionModeEnable = isEnable;
    }

    public void setDeletableDependOnFocus(boolean deletableDependOnFocus) {
        this.deletableDependOnFocus = deletableDependOnFocus;
    }

    public void setErrorStatus() {
        mDelegate.onDestroy();
    }

    @Override
    public void setTextCursorDrawable(int textCursorDrawable) {
        super.setTextCursorDrawable(textCursorDrawable);
    }

    /**
     * Bridges to the AppCompatEditText implementations. The overrides and the helpers use them to
     * get default behaviour without recursing into this class's overrides.
     */
    public boolean superDispatchHoverEvent(MotionEvent event) {
        return super.dispatchHoverEvent(event);
    }

    public void superDrawableStateChanged() {
        super.drawableStateChanged();
    }

    public boolean superOnKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    public boolean superOnTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With quick delete enabled, the delete key runs the default deletion and then notifies
        // the listener. It reports the key as handled whatever super returned, and ignores the
        // listener's return value.
        if (mDeleteUtil != null) {
            if (mDeleteUtil.isQuickDeleteEnabled && keyCode == KeyEvent.KEYCODE_DEL) {
                mDeleteUtil.editText.superOnKeyDown(keyCode, event);
                OnTextDeletedListener listener = mDeleteUtil.deleteListener;
                if (listener != null) {
                    listener.onTextDeleted();
                }
                return true;
            }
            return mDeleteUtil.editText.superOnKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // After the normal layout, the hint bounds are recomputed from the compound paddings. The
        // expanded hint fills the text area, and the collapsed hint's top depends on the box mode.
        super.onLayout(changed, left, top, right, bottom);
        final NearEditTextUIAndHintUtil util = uiAndHintUtil;
        if (util != null && util.hintEnabled) {
            if (util.boxBackground != null) {
                util.updateBoxBounds();
            }

            util.updatePaddingTop();
            int left_ = util.editText.getCompoundPaddingLeft();
            int right_ = util.editText.getWidth() - util.editText.getCompoundPaddingRight();
            int right_cutout = right_;
            int top_;
            switch (util.backgroundMode) {
                case 2:
                    // In outline mode the collapsed label is raised by half its height so it
                    // straddles the outline; a box top of 30 with a hint height of 20 gives 20.
                    top_ = util.getBackgroundDrawable().getBounds().top - (util.hintEnabled ? (int) (util.collapsingHelper.getCollapsedTextHeight() / 2.0F) : 0);
                    break;
                case 1:
                    top_ = util.getBackgroundDrawable().getBounds().top;
                    break;
                default:
                    top_ = util.editText.getPaddingTop();
            }
            util.collapsingHelper.setExpandedBounds(left_, (util.editText.getCompoundPaddingTop()), right_, util.editText.getHeight() - util.editText.getCompoundPaddingBottom());
            util.collapsingHelper.setCollapsedBounds(left_, top_, right_cutout, util.editText.getHeight() - util.editText.getCompoundPaddingBottom());
            // Recalculates after both bounds are set, so the hint position reflects the new size.
            util.collapsingHelper.recalculate();

            // The outline cutout is refreshed only while the hint is not collapsed.
            if (util.shouldDrawCutout() && !util.hintCollapsed) {
                util.updateCutout();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDeleteUtil != null && mDeleteUtil.isQuickDeleteEnabled) {
            NearEditText editText = mDeleteUtil.editText;
            if (!TextUtils.isEmpty(editText.getText()) && editText.hasFocus()) {
                // right - left equals the width, so the icon area starts at width - paddingRight -
                // iconWidth; width 300, padding 20 and icon 40 give 240. A view narrower than both
                // paddings plus the icon returns false without handling the event.
                int deleteAreaStart = editText.getRight() - editText.getLeft() - editText.getPaddingRight()
                        - mDeleteUtil.deleteIconWidth;
                if (editText.getWidth() < editText.getPaddingLeft() + editText.getPaddingRight() + mDeleteUtil.deleteIconWidth) {
                    return false;
                }
                int x = (int) event.getX();
                // whether the touch falls on the delete icon, mirrored for RTL
                boolean inDeleteArea;
                // In RTL the icon is on the left, so the area becomes x < paddingLeft + iconWidth.
                if (ViewUtils.isLayoutRtl(editText)) {
                    inDeleteArea = x < editText.getPaddingLeft() + mDeleteUtil.deleteIconWidth;
                } else {
                    inDeleteArea = x > deleteAreaStart;
                }
                int action = event.getAction();
                // A down press on a visible icon is consumed and marked. A later up, cancel or
                // outside event in the area clears the text unless the interceptor returns true;
                // every other event goes to the default handler.
                if (action == MotionEvent.ACTION_DOWN) {
                    if (inDeleteArea && mDeleteUtil.isDeleteIconShown) {
                        mDeleteUtil.isHovered = true;
                        return true;
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                        || action == MotionEvent.ACTION_OUTSIDE) {
                    if (inDeleteArea && mDeleteUtil.isDeleteIconShown && mDeleteUtil.isHovered) {
                        OnDeleteInterceptor interceptor = mDeleteUtil.onTouchListener;
                        if (interceptor == null || !interceptor.shouldIntercept()) {
                            mDeleteUtil.clearText();
                            mDeleteUtil.isHovered = false;
                            return true;
                        }
                    }
                }
            }
            return editText.superOnTouchEvent(event);
        }
        // This is reached only when quick delete is absent or disabled; a shown operate button
        // then handles the event in place of the default.
        if (mOperateUtil != null && mOperateUtil.operateButtonShown) {
            return mOperateUtil.handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 点击删除图标时的拦截器。
     */
    public interface OnDeleteInterceptor {
        /**
         * 是否应该拦截当前删除操作。
         *
         * @return 如果想要拦截，则返回true，否则返回false
         */
        boolean shouldIntercept();
    }

    /**
     * Notified by onKeyDown after a delete-key press while quick delete is enabled; this class
     * does not use the boolean result.
     */
    public interface OnTextDeletedListener {
        /**
         * 点击删除添加回调
         *
         * @return 一个布尔值
         */
        boolean onTextDeleted();
    }
}
