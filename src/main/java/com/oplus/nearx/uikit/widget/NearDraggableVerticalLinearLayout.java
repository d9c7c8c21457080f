/*
 * Builds a panel container that always lays out vertically and has a centered drag handle image,
 * which the constructor adds as its first child. Each constructor resets the fields, reads the
 * shadow flag from XML when an AttributeSet is given, and then calls initDragView, so that flag
 * decides which panel background is set. Padding and elevation are recorded right after the handle
 * is added, and they are restored when setHasShadowNinePatchDrawable later turns the shadow flag
 * off.
 */
package com.oplus.nearx.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;

import app.resources2.DimenRes;
import app.resources2.DrawableIds;
import app.resources2.StyleableRes;

public class NearDraggableVerticalLinearLayout extends LinearLayout {
    private ImageView mDragView;
    /**
     * Comes from the nxHasShadowNinePatchDrawable attribute (default false) or from the setter;
     * true selects the shadow background and zero elevation.
     */
    private boolean mHasShadowNinePatchDrawable;

    /**
     * Snapshot of elevation and padding taken in recordPaddingAndElevation and restored when the
     * shadow flag is turned off.
     */
    private float mElevation;
    private int mPaddingBottom;
    private int mPaddingLeft;

    private int mPaddingRight;

    private int mPaddingTop;

    public NearDraggableVerticalLinearLayout(Context context) {
        super(context);
        this.mHasShadowNinePatchDrawable = false;
        this.mElevation = 0.0f;
        this.mPaddingLeft = 0;
        this.mPaddingTop = 0;
        this.mPaddingRight = 0;
        this.mPaddingBottom = 0;
        initDragView();
    }

    public NearDraggableVerticalLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mHasShadowNinePatchDrawable = false;
        this.mElevation = 0.0f;
        this.mPaddingLeft = 0;
        this.mPaddingTop = 0;
        this.mPaddingRight = 0;
        this.mPaddingBottom = 0;
        getTypeArray(attrs);
        initDragView();
    }

    public NearDraggableVerticalLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mHasShadowNinePatchDrawable = false;
        this.mElevation = 0.0f;
        this.mPaddingLeft = 0;
        this.mPaddingTop = 0;
        this.mPaddingRight = 0;
        this.mPaddingBottom = 0;
        getTypeArray(attrs);
        initDragView();
    }

    public NearDraggableVerticalLinearLayout(Context context, AttributeSet attrs, int defStyle, int style) {
        super(context, attrs, defStyle, style);
        this.mHasShadowNinePatchDrawable = false;
        this.mElevation = 0.0f;
        this.mPaddingLeft = 0;
        this.mPaddingTop = 0;
        this.mPaddingRight = 0;
        this.mPaddingBottom = 0;
        getTypeArray(attrs);
        initDragView();
    }

    /**
     * Reads only the shadow flag, and it must run before initDragView because that method chooses
     * the background from the flag.
     */
    private void getTypeArray(AttributeSet attrs) {
        if (getContext() != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleableRes.NearDraggableVerticalLinearLayout);
            this.mHasShadowNinePatchDrawable = ta.getBoolean(StyleableRes.NearDraggableVerticalLinearLayout_nxHasShadowNinePatchDrawable, false);
            ta.recycle();
        }
    }

    private void initDragView() {
        setOrientation(LinearLayout.VERTICAL);
        this.mDragView = new ImageView(getContext());
        // getDimension returns a float and the cast truncates it, so for example 24.6px becomes a
        // 24px square handle.
        int dragViewSize = (int) getResources().getDimension(DimenRes.nx_color_panel_drag_view_size);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dragViewSize, dragViewSize);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        this.mDragView.setLayoutParams(lp);
        // setForceDarkAllowed exists only from API 29. Turning it off stops the system's
        // force-dark pass from recoloring the handle image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.mDragView.setForceDarkAllowed(false);
        }
        this.mDragView.setImageDrawable(AppCompatResources.getDrawable(getContext(), DrawableIds.nx_panel_new_drag_view));
        addView(this.mDragView);
        // This runs before the background is set, so it saves the view's own padding and not any
        // padding a nine-patch background applies.
        recordPaddingAndElevation();
        if (this.mHasShadowNinePatchDrawable) {
            setBackground(AppCompatResources.getDrawable(getContext(), DrawableIds.nx_color_panel_bg_with_shadow));
        } else {
            setBackground(AppCompatResources.getDrawable(getContext(), DrawableIds.nx_bg_panel));
        }
    }

    private void recordPaddingAndElevation() {
        this.mElevation = getElevation();

        this.mPaddingLeft = getPaddingLeft();
        this.mPaddingTop = getPaddingTop();
        this.mPaddingRight = getPaddingRight();
        this.mPaddingBottom = getPaddingBottom();
    }

    public void setHasShadowNinePatchDrawable(boolean hasShadow) {
        this.mHasShadowNinePatchDrawable = hasShadow;
        if (this.mHasShadowNinePatchDrawable) {
            if (getContext() != null) {
                setBackground(AppCompatResources.getDrawable(getContext(), DrawableIds.nx_color_panel_bg_with_shadow));
            }
            setElevation(0.0f);
        } else {
            if (getContext() != null) {
                setBackground(AppCompatResources.getDrawable(getContext(), DrawableIds.nx_bg_panel));
            }
            // Padding is restored from the snapshot because replacing the background can replace
            // the padding with the drawable's padding.
            setPadding(this.mPaddingLeft, this.mPaddingTop, this.mPaddingRight, this.mPaddingBottom);
            setElevation(this.mElevation);
        }
        invalidate();
    }

    public ImageView getDragView() {
        return this.mDragView;
    }

    public boolean isHasShadowNinePatchDrawable() {
        return this.mHasShadowNinePatchDrawable;
    }

    /**
     * Any requested orientation is ignored, so the layout stays vertical with the handle stacked
     * above the content.
     */
    @Override // android.widget.LinearLayout
    public void setOrientation(int orientation) {
        super.setOrientation(LinearLayout.VERTICAL);
    }
}
