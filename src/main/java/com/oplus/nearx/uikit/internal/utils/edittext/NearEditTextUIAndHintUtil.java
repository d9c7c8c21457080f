/*
 * Draws the NearEditText's floating hint and its box background. A CollapsingTextHelper draws the
 * hint and moves it between expansion fractions 0 and 1 as text, focus and enabled state change. A
 * GradientDrawable, or a NearCutoutDrawable in rect mode, is sized, stroked and rounded according
 * to backgroundMode. The constructor reads the styled attributes, builds the paints and
 * background, applies the first hint state and the top padding, and then registers a text watcher
 * and a layout listener. drawableStateChanged re-runs the hint placement, the line-mode focus
 * animators, the box bounds and the stroke color. The flags hintCollapsed and focusAnimating let
 * repeated calls skip work that is already done.
 */
package com.oplus.nearx.uikit.internal.utils.edittext;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CollapsingTextHelper;
import com.oplus.nearx.uikit.R;
import com.oplus.nearx.uikit.internal.widget.NearCutoutDrawable;
import com.oplus.nearx.uikit.utils.NearKitUtils;
import com.oplus.nearx.uikit.widget.NearEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * edittext ui界面以及hint回弹动画调整
 */
public final class NearEditTextUIAndHintUtil {
    public CharSequence hintText;
    public boolean hintEnabled;
    public boolean hintApplied;
    public int rectModePaddingTop;
    public boolean hintAnimationEnabled;
    private static final int DEFAULT_LABEL_ANIM_DURATION = 200;
    private static final int DEFAULT_FOCUS_ANIM_DURATION = 250;
    /**
     * Stays 0 until the end of the constructor sets it to 200. The first updateHintState there
     * runs without animation, so this duration is not used yet.
     */
    public int labelAnimDuration = 0;
    public boolean hintVisible = true;
    public int strokeWidth = 3;
    public float cornerRadiusTopLeft;
    public float cornerRadiusTopRight;
    public float cornerRadiusBottomLeft;
    public float cornerRadiusBottomRight;
    public Paint strokePaint;
    public Paint focusStrokePaint;
    public int focusStrokeColor;
    public int backgroundColor;
    public int focusAnimDuration = 0;
    /**
     * Width in pixels of the line-mode focus line, animated from 0 to the view width by
     * focusInAnimator.
     */
    public int focusLineExtent;
    /**
     * Alpha of the focus line: set to 255 on focus in and animated from 255 to 0 on focus out.
     */
    public int focusAlpha;
    /**
     * True once the focus-in animation has started. It stops drawableStateChanged from restarting
     * it on every state change while focused, and is cleared when the focus-out animation starts.
     */
    public boolean focusAnimating;
    public int currentStrokeColor;
    public int initialStrokeWidth;
    public RectF cutoutRect = new RectF();
    public int cutoutPadding;
    public ValueAnimator hintAnimator;
    public PathInterpolator hintInterpolator;
    public PathInterpolator focusInterpolator;
    public ValueAnimator focusInAnimator;
    public ValueAnimator focusOutAnimator;
    public CollapsingTextHelper collapsingHelper;
    public GradientDrawable boxBackground;
    /**
     * Set true by the empty-and-inactive branch of updateHintState (fraction 0) and false by the
     * other branch. It lets a non-forced call skip a state that is already applied.
     */
    public boolean hintCollapsed;
    public int linePaddingTop;
    /** How far the line mode's lines stay from the start and end (nxLineModeHorizontalPadding). */
    public int horizontalInset;
    public int linePaddingMiddle;
    /**
     * 0 means no box, 1 the line mode and 2 the rect mode. Every background, padding and stroke
     * method branches on it.
     */
    public int backgroundMode;
    public NearEditText editText;
    public ColorStateList hintTextColor;
    public ColorStateList focusTextColor;
    public int defaultStrokeColor;
    public int disabledStrokeColor;
    /**
     * Re-entry guard for drawableStateChanged, held true from before the super call until the end
     * of its work.
     */
    public boolean inDrawableStateChange;
    /**
     * While true, drawableStateChanged returns before doing anything, once hints are enabled.
     */
    public boolean suppressDrawableState;
    /**
     * -1 means derive the top padding from calculateTopOffset. Any other value is used as given.
     */
    public int requestPaddingTop = -1;
    public int fallbackColor = 0;

    /**
     * Applies the same rule as the text watcher after each layout: when hintVisible is false, the
     * helper's text is blank while the field has content and is hintText while it is empty.
     */
    public View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (!hintVisible) {
                if (editText.getText() != null && editText.getText().length() > 0) {
                    collapsingHelper.setText("");
                } else {
                    collapsingHelper.setText(hintText);
                }
            }
        }
    };


    /**
     * Only onTextChanged acts. When hintVisible is false, it hides the drawn hint as soon as any
     * text is typed and shows it again when the field is emptied.
     */
    public TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!hintVisible) {
                if (s != null && s.length() > 0) {
                    collapsingHelper.setText("");
                } else {
                    collapsingHelper.setText(hintText);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public NearEditTextUIAndHintUtil(NearEditText editText, AttributeSet attrs, int defStyleAttr, boolean isHintAlwaysShown, int backgroundColor) {
        this.editText = editText;
        // Each interpolator setter is followed by recalculate so the helper's cached positions
        // match the new settings.
        this.collapsingHelper = new CollapsingTextHelper(editText);
        collapsingHelper.setTextSizeInterpolator(new LinearInterpolator());
        collapsingHelper.recalculate();
        collapsingHelper.setPositionInterpolator(new LinearInterpolator());
        collapsingHelper.recalculate();
        collapsingHelper.setCollapsedTextGravity(Gravity.TOP | Gravity.START);
        this.backgroundColor = backgroundColor;
        Context context = editText.getContext();
        this.hintInterpolator = new PathInterpolator(0.3F, 0F, 0.1F, 1F);
        this.focusInterpolator = new PathInterpolator(0F, 0F, 0.1F, 1F);
        // Falls back to the NX_Widget_EditText_HintAnim_Line style when neither the attributes nor
        // the theme give a value.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NearEditText, defStyleAttr, R.style.NX_Widget_EditText_HintAnim_Line);
        requestPaddingTop = (int) a.getDimension(R.styleable.NearEditText_nxRequestPaddingTop, -1);
        hintEnabled = a.getBoolean(R.styleable.NearEditText_nxHintEnabled, false);//默认关闭
        // With the floating hint on, the view's own background is dropped because the box drawable
        // takes its place. With it off, the existing background is only tinted with
        // backgroundColor.
        if (hintEnabled) {
            editText.setBackgroundDrawable(null); //开启后就取消背景
        } else {
            Drawable bg = editText.getBackground();
            if (bg != null) {
                NearKitUtils.tintDrawable(bg, backgroundColor);
                editText.setBackground(bg);
            }
        }
        setHintText(a.getText(R.styleable.NearEditText_android_hint));
        hintAnimationEnabled = a.getBoolean(R.styleable.NearEditText_nxHintAnimationEnabled, true);
        rectModePaddingTop = a.getDimensionPixelOffset(R.styleable.NearEditText_nxRectModePaddingTop, 0);
        // A single nxCornerRadius value feeds all four corners.
        cornerRadiusTopLeft = cornerRadiusTopRight = a.getDimension(R.styleable.NearEditText_nxCornerRadius, 0);
        cornerRadiusBottomLeft = cornerRadiusBottomRight = cornerRadiusTopLeft;
        focusStrokeColor = a.getColor(R.styleable.NearEditText_nxStrokeColor, backgroundColor);
        strokeWidth = a.getDimensionPixelOffset(R.styleable.NearEditText_nxStrokeWidth, 0);
        // Keeps the styled width, because applyBoxBackground sets strokeWidth to 0 in line mode.
        initialStrokeWidth = strokeWidth;

        cutoutPadding = context.getResources().getDimensionPixelOffset(R.dimen.nx_text_input_label_cutout_padding);
        linePaddingTop = context.getResources().getDimensionPixelOffset(R.dimen.nx_text_input_line_padding_top);
        linePaddingMiddle = context.getResources().getDimensionPixelOffset(R.dimen.nx_text_input_line_padding_middle);
        context.getResources().getDimensionPixelOffset(R.dimen.nx_text_input_rect_padding_middle);

        // backgroundMode starts at 0, so the box is built here only for modes 1 and 2. It is built
        // again unconditionally after the paints exist.
        int bgMode = a.getInt(R.styleable.NearEditText_nxBackgroundMode, 0);
        if (bgMode != backgroundMode) {
            backgroundMode = bgMode;
            createBoxBackground();
        }
        if (a.hasValue(R.styleable.NearEditText_android_textColorHint)) {
            hintTextColor = a.getColorStateList(R.styleable.NearEditText_android_textColorHint);
            focusTextColor = hintTextColor;
        }
        defaultStrokeColor = context.getResources().getColor(R.color.nx_text_input_stroke_color_default);
        disabledStrokeColor = context.getResources().getColor(R.color.nx_text_input_stroke_color_disabled);
        int labelTextAppearance = a.getDimensionPixelSize(R.styleable.NearEditText_nxCollapsedTextSize, 0);
        ColorStateList labelTextColor = a.getColorStateList(R.styleable.NearEditText_nxStrokeColor);
        setCollapsedTextStyle(labelTextAppearance, labelTextColor); //线条变色...
        // In rect mode, both label positions use the sans-serif-medium typeface.
        if (bgMode == 2) { //修改 rect模式的hint字体
            Typeface tfLight = Typeface.create("sans-serif-medium", Typeface.NORMAL);
            Intrinsics.checkNotNullParameter(tfLight, "typeface");
            collapsingHelper.setCollapsedTypeface(tfLight);
            collapsingHelper.setExpandedTypeface(tfLight);
            collapsingHelper.recalculate();
        }
        a.recycle();

        strokePaint = new Paint();
        strokePaint.setColor(defaultStrokeColor);
        strokePaint.setStrokeWidth(strokeWidth);

        focusStrokePaint = new Paint();
        focusStrokePaint.setColor(focusStrokeColor);
        focusStrokePaint.setStrokeWidth(strokeWidth);
        createBoxBackground();
        collapsingHelper.setExpandedTextSize(editText.getTextSize());
        int editTextGravity = editText.getGravity();
        // Keeps the field's horizontal gravity and forces the top for the collapsed label. For
        // example, CENTER_VERTICAL|START becomes TOP|START.
        collapsingHelper.setCollapsedTextGravity((editTextGravity & ~Gravity.VERTICAL_GRAVITY_MASK) | Gravity.TOP);
        if (collapsingHelper.getExpandedTextGravity() != editTextGravity) {
            collapsingHelper.setExpandedTextGravity(editTextGravity);
            collapsingHelper.recalculate();
        }
        // Without android:textColorHint, the field's own hint colors are used.
        if (hintTextColor == null) {
            hintTextColor = editText.getHintTextColors();
        }
        // The view's own hint is cleared so that only the collapsing helper draws the hint text.
        if (hintEnabled) {
            editText.setHint(null);
            if (TextUtils.isEmpty(hintText)) {
                CharSequence tmpHint = getHintText();
                editText.setTopHint(tmpHint);
                editText.setHint(null);
            }
            hintApplied = true;
        }
        // Forced and not animated, so the first hint position is applied even though hintCollapsed
        // is still false. hintVisible still holds its default of true at this point, and the
        // constructor argument replaces it only afterwards.
        updateHintState(false, true);
        updatePaddingTop();
        hintVisible = isHintAlwaysShown;
        labelAnimDuration = DEFAULT_LABEL_ANIM_DURATION;
        focusAnimDuration = DEFAULT_FOCUS_ANIM_DURATION;
        editText.addTextChangedListener(textWatcher);
        editText.addOnLayoutChangeListener(layoutChangeListener);
    }


    /**
     * Top padding that leaves room for the label. For example, in line mode, 10 + a collapsed size
     * of 12 + 4 gives 26. In rect mode, 8 + half of a 20-pixel label height gives 18. Mode 0 gives
     * 0.
     */
    public final int calculateTopOffset() {
        int topOffset = 0;
        //线条
        if (backgroundMode == 1) {
            topOffset = linePaddingTop + (int) collapsingHelper.getCollapsedTextSize() + linePaddingMiddle;

        } else if (backgroundMode == 2) { //矩形
            topOffset = rectModePaddingTop + (int) (collapsingHelper.getCollapsedTextHeight() / 2.0F); //顶部位移
        }
        return topOffset;

    }

    /**
     * Sets the collapsed label's size and color list, then takes the helper's resulting collapsed
     * color as the focused color. It finishes with a non-forced updateHintState.
     */
    public final void setCollapsedTextStyle(int textSize, ColorStateList strokeColor) {
        Intrinsics.checkNotNullParameter(strokeColor, "collapsedTextColor");
        collapsingHelper.setCollapsedTextColor(strokeColor);
        collapsingHelper.setCollapsedTextSize(textSize);
        collapsingHelper.recalculate();
        focusTextColor = collapsingHelper.getCollapsedTextColor();
        updateHintState(false, false);
    }

    /**
     * Re-reads the field's current text size and hint colors into the helper's expanded style.
     */
    public final void refreshTextColors() {
        collapsingHelper.setExpandedTextSize(editText.getTextSize());
        hintTextColor = editText.getHintTextColors();
        collapsingHelper.setExpandedTextColor(editText.getHintTextColors());
    }

    /**
     * Ignored while hints are disabled or when the text is unchanged. The cutout is refreshed only
     * when the label is not at fraction 0.
     */
    public final void setHintText(CharSequence hint) {
        if ((hintEnabled) && (!TextUtils.equals(hint, this.hintText))) {
            this.hintText = hint;
            collapsingHelper.setText(hint);
            if (!this.hintCollapsed) {
                updateCutout();
            }
        }
    }


    /**
     * A cutout needs hints enabled, a non-empty hint and a box that is a NearCutoutDrawable, which
     * only rect mode with hints creates.
     */
    public final boolean shouldDrawCutout() {
        return ((((hintEnabled) && (!TextUtils.isEmpty(hintText))) && ((boxBackground instanceof NearCutoutDrawable))));
    }

    public final CharSequence getHintText() {
        return hintEnabled ? hintText : null;
    }

    /**
     * inDrawableStateChange blocks nested calls from the super call and the work below. It is
     * cleared at the end, so the next state change is handled again.
     */
    public final void drawableStateChanged() {
        // With hints off, the state change is only passed to the view's super implementation.
        if (!hintEnabled) { //hint关闭状态下的操作则不执行后续操作
            editText.superDrawableStateChanged();
            return;
        }
        if (inDrawableStateChange) {
            return;
        }
        if (suppressDrawableState) {
            return;
        }

        // Nothing is updated while the hosting Activity is finishing.
        if (editText.getContext() instanceof Activity) {
            if (((Activity) editText.getContext()).isFinishing()) {
                return;
            }
        }
        inDrawableStateChange = true;
        editText.superDrawableStateChanged();
        int[] drawableState = editText.getDrawableState();
        boolean changed = false;
        // Animates only when the view is already laid out and enabled, so early state changes jump
        // straight to the target position.
        updateHintState(ViewCompat.isLaidOut(editText) && editText.isEnabled(), false);

        if (backgroundMode == 1) {
            if (editText.isEnabled()) {
                if (editText.hasFocus()) {
                    if (!focusAnimating) {
                        if (focusInAnimator == null) {
                            focusInAnimator = new ValueAnimator();
                            focusInAnimator.setInterpolator(focusInterpolator);
                            focusInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    focusLineExtent = ((Integer) animation.getAnimatedValue()).intValue();
                                    editText.invalidate();
                                }
                            });
                        }
                        focusInAnimator.setDuration(focusAnimDuration);
                        // A running focus-out animation is ended first so that its last update
                        // does not override the alpha set next.
                        if ((focusOutAnimator != null) && (focusOutAnimator.isRunning())) {
                            focusOutAnimator.end();
                        }
                        focusAlpha = 255;
                        // A width of 0 means the view is not measured yet. The animation is posted
                        // so that it reads the width after layout.
                        if (editText.getWidth() == 0) {
                            editText.post(new Runnable() {
                                public void run() {
                                    focusInAnimator.setIntValues(new int[]{0, editText.getWidth()});
                                    focusInAnimator.start();
                                    focusAnimating = true;
                                }
                            });
                        } else {
                            focusInAnimator.setIntValues(new int[]{0, editText.getWidth()});
                            focusInAnimator.start();
                            focusAnimating = true;
                        }
                    }
                } else {
                    // Focus-out runs only if a focus-in ran, fading the line's alpha from 255 to 0
                    // over focusAnimDuration.
                    if (focusAnimating) {
                        if (focusOutAnimator == null) {
                            focusOutAnimator = new ValueAnimator();
                            focusOutAnimator.setInterpolator(focusInterpolator);
                            focusOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                public void onAnimationUpdate(ValueAnimator animation) {
                                    focusAlpha = ((Integer) animation.getAnimatedValue()).intValue();
                                    editText.invalidate();
                                }
                            });
                        }
                        focusOutAnimator.setDuration(focusAnimDuration);
                        focusOutAnimator.setIntValues(new int[]{255, 0});
                        focusOutAnimator.start();
                        focusAnimating = false;
                    }
                }
            } else {
                // A disabled field has no focus line.
                focusLineExtent = 0;
            }
        }
        updateBoxBounds();
        updateStrokeColor();
        if (collapsingHelper != null) {
            // setState returns whether the helper's colors changed for the new drawable state, and
            // only then is a redraw requested.
            changed |= collapsingHelper.setState(drawableState);
        }
        if (changed) {
            editText.invalidate();
        }
        inDrawableStateChange = false;
    }


    /**
     * Animates the helper's expansion fraction from its current value to toValue, using one lazily
     * built animator. Starting from the live value keeps a reversal continuous: for example, 0.4
     * heading to 1 after a half-run animation.
     */
    public final void animateHintTo(float toValue) {
        if (collapsingHelper.getExpansionFraction() == toValue) { //0 收起  1 展开
            return;
        }
        if (hintAnimator == null) {
            hintAnimator = new ValueAnimator();
            hintAnimator.setInterpolator(hintInterpolator);
            hintAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                public void onAnimationUpdate(ValueAnimator animation) {
                    collapsingHelper.setExpansionFraction((Float) animation.getAnimatedValue());
                }
            });
        }
        hintAnimator.setDuration(labelAnimDuration);
        hintAnimator.setFloatValues(new float[]{collapsingHelper.getExpansionFraction(), toValue});
        hintAnimator.start();
    }


    /**
     * First picks the label colors. Disabled overrides both with disabledStrokeColor, and focus
     * overrides only the collapsed color. Then it places the label at fraction 0 or 1.
     */
    public final void updateHintState(boolean animated, boolean force) {
        boolean enabled = editText.isEnabled();
        boolean hasText = !TextUtils.isEmpty(editText.getText());
        if (hintTextColor != null) {
            collapsingHelper.setCollapsedTextColor(hintTextColor);//hint字体颜色
            collapsingHelper.setExpandedTextColor(hintTextColor);
        }
        if (!enabled) {
            collapsingHelper.setCollapsedTextColor(ColorStateList.valueOf(disabledStrokeColor));
            collapsingHelper.setExpandedTextColor(ColorStateList.valueOf(disabledStrokeColor));
        } else {
            if (editText.hasFocus()) {
                if (focusTextColor != null) {
                    collapsingHelper.setCollapsedTextColor(focusTextColor);
                }
            }
        }
        // Fraction 0 is used when the field is empty and either disabled or unfocused. Any text,
        // or focus on an enabled empty field, takes the other branch. For example, an empty
        // focused field goes to fraction 1.
        if ((!hasText) && ((!editText.isEnabled()) || (!editText.hasFocus()))) {
            //是否有内容
            if ((!force) && (hintCollapsed)) {
                return;
            }
            // A running animation is cancelled so the new target starts from where the label
            // stopped.
            if ((hintAnimator != null) && (hintAnimator.isRunning())) {
                hintAnimator.cancel();
            }
            if ((animated) && (hintAnimationEnabled)) {
                animateHintTo(0.0F);
            } else {
                collapsingHelper.setExpansionFraction(0.0F); //收起hint
            }
            // At fraction 0 the label sits over the field, so any cutout in the rect box is
            // removed.
            if ((shouldDrawCutout()) && (((NearCutoutDrawable) boxBackground).hasCutout())) {
                if (shouldDrawCutout()) {
                    ((NearCutoutDrawable) boxBackground).removeCutout();
                }
            }
            hintCollapsed = true;
        } else {
            // A non-forced call returns when the label is already in this state.
            if ((!force) && (!hintCollapsed)) {
                return;
            }
            if ((hintAnimator != null) && (hintAnimator.isRunning())) {
                hintAnimator.cancel();
            }
            // When hintVisible is false, the label is still held at fraction 0, while the watchers
            // blank its text once the field has content.
            if (hintVisible) {
                if ((animated) && (hintAnimationEnabled)) {
                    animateHintTo(1.0F);
                } else {
                    collapsingHelper.setExpansionFraction(1.0F);
                }
            } else {
                collapsingHelper.setExpansionFraction(0.0F);
            }
            hintCollapsed = false;
            if (shouldDrawCutout()) {
                updateCutout();
            }
        }
    }


    /**
     * Fills the reused cutoutRect with the collapsed label's bounds for the current width and
     * gravity, then widens it by cutoutPadding on every side. For example, a label spanning 20 to
     * 80 with padding 4 becomes 16 to 84.
     */
    public final void updateCutout() {
        if (shouldDrawCutout()) {
            RectF cutoutBounds = cutoutRect;
            collapsingHelper.getCollapsedTextActualBounds(cutoutBounds, editText.getWidth(), editText.getGravity());
            cutoutBounds.left -= cutoutPadding;
            cutoutBounds.top -= cutoutPadding;
            cutoutBounds.right += cutoutPadding;
            cutoutBounds.bottom += cutoutPadding;
            ((NearCutoutDrawable) boxBackground).setCutout(cutoutBounds);
        }
    }

    /**
     * Changes only the top padding. In RTL the right padding is passed as start and the left as
     * end, so both sides keep their current values.
     */
    public final void updatePaddingTop() {
        int topPadding = requestPaddingTop == -1 ? calculateTopOffset() : requestPaddingTop;
        ViewCompat.setPaddingRelative(editText, editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? editText.getPaddingRight() : editText.getPaddingLeft(), topPadding,
                editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? editText.getPaddingLeft() : editText.getPaddingRight(),
                editText.getPaddingBottom());
    }

    /**
     * Modes 1 and 2 return the box, and any other mode returns null.
     */
    public final Drawable getBackgroundDrawable() {
        if (backgroundMode == 1 || backgroundMode == 2) {
            return boxBackground;
        }
        return null;
    }


    /**
     * Mode 0 drops the box. Rect mode with hints gets a NearCutoutDrawable unless it already has
     * one. Otherwise an existing box is kept and a GradientDrawable is made only when none exists.
     */
    public final void createBoxBackground() {
        if (backgroundMode == 0) {
            boxBackground = null;
        } else {
            if ((backgroundMode == 2) && (hintEnabled) && (!(boxBackground instanceof NearCutoutDrawable))) {
                boxBackground = new NearCutoutDrawable();
            } else {
                if (boxBackground == null) {
                    boxBackground = new GradientDrawable();
                }
            }
        }
        updateBoxBounds();
    }

    /**
     * Only rect mode picks a stroke color, in the order disabled, then focused, then default. In
     * line mode currentStrokeColor is left as it is.
     */
    public final void updateStrokeColor() {
        if ((boxBackground != null) && (backgroundMode != 0)) {
            if ((backgroundMode == 2)) {
                if (!editText.isEnabled()) {
                    //不可用
                    currentStrokeColor = disabledStrokeColor;
                } else {
                    if (editText.hasFocus()) {
                        //有焦点
                        currentStrokeColor = focusStrokeColor;
                    } else {
                        currentStrokeColor = defaultStrokeColor;
                    }
                }
                applyBoxBackground();
            }
        }
    }

    public final void updateBoxBounds() {
        // Skipped before the view has been laid out, since getRight is still 0 then.
        if ((backgroundMode == 0) || (boxBackground == null) || (editText.getRight() == 0)) {
            return;
        }
        int top = 0;
        if (backgroundMode == 1) {
            top = linePaddingTop;
        } else if (backgroundMode == 2) {
            // Rect mode starts the box halfway down the collapsed label, so the top stroke runs
            // through its middle. For example, a 20-pixel label gives top 10.
            top = (int) (collapsingHelper.getCollapsedTextHeight() / 2.0F);
        }
        boxBackground.setBounds(0, top, editText.getWidth(), editText.getHeight());
        applyBoxBackground();
    }

    /**
     * Applies stroke and corner radii to the box and redraws.
     */
    public final void applyBoxBackground() {
        if (boxBackground == null) {
            return;
        }
        if (backgroundMode == 1) {
            // Line mode draws no box stroke, and this overwrites the field for later calls too.
            strokeWidth = 0;
        } else if (backgroundMode == 2) {
            // With no stroke color set, the focused label color for the current drawable state is
            // used instead.
            if (focusStrokeColor == 0) {
                focusStrokeColor = focusTextColor.getColorForState(editText.getDrawableState(), focusTextColor.getDefaultColor());
            }

        }

        // A current color of 0, as in line mode where it is never picked, leaves the stroke
        // unchanged.
        if ((strokeWidth > -1) && (currentStrokeColor != 0)) {
            boxBackground.setStroke(strokeWidth, currentStrokeColor);
        }
        // GradientDrawable takes x and y radius pairs in the order top-left, top-right,
        // bottom-right, bottom-left.
        boxBackground.setCornerRadii(new float[]{cornerRadiusTopLeft, cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusTopRight, cornerRadiusBottomRight, cornerRadiusBottomRight, cornerRadiusBottomLeft, cornerRadiusBottomLeft});

        editText.invalidate();
    }
}
