/*
 * Extends the draggable panel with a height cap that onMeasure applies to every bounded height
 * spec. The cap comes from the window utility at construction and is recomputed when the
 * orientation flips. In multi-window mode it is also refreshed by a global layout listener that is
 * registered on attach and removed on detach. layoutAtMaxHeight can pin the layout height to the
 * cap outright.
 */
package com.oplus.nearx.uikit.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.oplus.nearx.uikit.utils.NearNavigationBarUtil;
import com.oplus.nearx.uikit.utils.NearWindowUtil;

public class NearMaxHeightDraggableVerticalLinearLayout extends NearDraggableVerticalLinearLayout {
    private int mCurrentWindowViewHeight;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;
    /**
     * Orientation at the last cap computation; onConfigurationChanged compares against it so that
     * other configuration changes do not recompute the cap.
     */
    private boolean mIsPortrait;
    /**
     * Height cap in pixels; a value of 0 or less disables capping in onMeasure.
     */
    private int mMaxHeight;

    public NearMaxHeightDraggableVerticalLinearLayout(Context context) {
        super(context);
        this.mCurrentWindowViewHeight = 0;
        this.mMaxHeight = 0;
        initMaxHeight();
    }

    public NearMaxHeightDraggableVerticalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mCurrentWindowViewHeight = 0;
        this.mMaxHeight = 0;
        initMaxHeight();
    }

    public NearMaxHeightDraggableVerticalLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mCurrentWindowViewHeight = 0;
        this.mMaxHeight = 0;
        initMaxHeight();
    }

    public NearMaxHeightDraggableVerticalLinearLayout(Context context, AttributeSet attrs, int defStyle, int style) {
        super(context, attrs, defStyle, style);
        this.mCurrentWindowViewHeight = 0;
        this.mMaxHeight = 0;
        initMaxHeight();
    }

    public void initMaxHeight() {
        this.mIsPortrait = NearWindowUtil.isPortrait(getContext());
        this.mMaxHeight = NearWindowUtil.getPanelMaxHeight(getContext(), null);
    }

    /**
     * Layout params must already exist. The cap is written as an exact height, so the panel takes
     * the full cap even when its content is shorter.
     */
    public void layoutAtMaxHeight() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = this.mMaxHeight;
        setLayoutParams(lp);
    }

    public int getMaxHeight() {
        return this.mMaxHeight;
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = NearWindowUtil.getActivity(getContext());
        // The listener is installed only if the activity is already in multi-window mode at attach
        // time; entering that mode later while attached does not add it.
        if (activity != null && NearWindowUtil.isInMultiWindowMode(activity)) {
            this.mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
                public void onGlobalLayout() {
                    Activity activity2 = NearWindowUtil.getActivity(NearMaxHeightDraggableVerticalLinearLayout.this.getContext());
                    int windowViewHeight = NearWindowUtil.getWindowViewHeight(activity2, null);
                    int contentContainerHeight = NearWindowUtil.getScreenHeight(NearMaxHeightDraggableVerticalLinearLayout.this.getContext());
                    // The usable height is the screen height minus the navigation bar when the bar
                    // is shown; for example, 2400 with a 120 bar gives 2280.
                    int maxAvailableHeight = contentContainerHeight - (NearNavigationBarUtil.isNavigationBarShow(NearMaxHeightDraggableVerticalLinearLayout.this.getContext()) ? NearNavigationBarUtil.getNavigationBarHeight(NearMaxHeightDraggableVerticalLinearLayout.this.getContext()) : 0);
                    // Zero heights, and heights below a quarter of the usable height, leave the
                    // cap unchanged; with 2280 usable, any window below 570 is ignored.
                    if (NearWindowUtil.isInMultiWindowMode(activity2) && windowViewHeight != 0 && windowViewHeight != NearMaxHeightDraggableVerticalLinearLayout.this.mCurrentWindowViewHeight && windowViewHeight >= maxAvailableHeight / 4) {
                        int newMaxHeight = NearWindowUtil.getPanelMaxHeightInWindow(activity2, windowViewHeight);
                        // A layout is requested only when the cap changes to a nonzero value and
                        // the view is still attached, so repeated callbacks with the same height
                        // do not trigger further layouts.
                        if (NearMaxHeightDraggableVerticalLinearLayout.this.mMaxHeight != newMaxHeight && newMaxHeight != 0 && NearMaxHeightDraggableVerticalLinearLayout.this.isAttachedToWindow()) {
                            NearMaxHeightDraggableVerticalLinearLayout.this.mMaxHeight = newMaxHeight;
                            NearMaxHeightDraggableVerticalLinearLayout.this.requestLayout();
                        }
                    }
                }
            };
            getViewTreeObserver().addOnGlobalLayoutListener(this.mGlobalLayoutListener);
        }
    }

    @Override // android.view.View
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The cap is recomputed only when the orientation actually flips.
        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        if (this.mIsPortrait != isPortrait) {
            this.mIsPortrait = isPortrait;
            this.mMaxHeight = NearWindowUtil.getPanelMaxHeight(getContext(), newConfig);
        }
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    public void onDetachedFromWindow() {
        // The listener is removed before the superclass detach, and the field is cleared so the
        // next attach can register a fresh listener.
        if (this.mGlobalLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this.mGlobalLayoutListener);
            this.mGlobalLayoutListener = null;
        }
        super.onDetachedFromWindow();
    }

    @Override // android.widget.LinearLayout, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mode = View.MeasureSpec.getMode(heightMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // Mode 0 is UNSPECIFIED and passes through unchanged. For AT_MOST and EXACTLY the size is
        // clamped and the mode is kept; for example, cap 1500 with EXACTLY 2000 measures at
        // EXACTLY 1500.
        if (this.mMaxHeight > 0 && mode != 0) {
            int maxHeight = View.MeasureSpec.makeMeasureSpec(Math.min(this.mMaxHeight, height), mode);
            super.onMeasure(widthMeasureSpec, maxHeight);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
