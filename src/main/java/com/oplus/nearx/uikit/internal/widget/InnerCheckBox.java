/*
 * Adds a three-valued selection state to a check box and shows the middle value as an extra
 * drawable state. setState stores the value, refreshes the drawable state so that
 * onCreateDrawableState can add STATE_PART, and then tells the listener. setChecked is never
 * called here, so the checked flag stays as it was.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.resources2.AttrRes;

/**
 * A check box with three states: none, part or all selected. The state has no initial value
 * here, so one set while the button is being constructed stays. Part selected adds the drawable
 * state NXcolorStatePart.
 */
public class InnerCheckBox extends AppCompatCheckBox {
    /**
     * setState accepts any int, but only SELECT_PART changes the drawables.
     */
    public static final int SELECT_NONE = 0;
    public static final int SELECT_PART = 1;
    public static final int SELECT_ALL = 2;

    private static final int[] STATE_PART = {AttrRes.NXcolorStatePart};

    private int mState;
    private OnStateChangeWidgetListener mListener;

    public InnerCheckBox(Context context) {
        super(context);
    }

    public InnerCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        // Setting the same value again does nothing, so the listener hears only real changes.
        if (mState == state) {
            return;
        }
        mState = state;
        refreshDrawableState();
        if (mListener != null) {
            mListener.onStateChanged(this, state);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is always reserved, so mergeDrawableStates has room for STATE_PART.
        int[] state = super.onCreateDrawableState(extraSpace + 1);
        return mState == SELECT_PART ? mergeDrawableStates(state, STATE_PART) : state;
    }

    public void setOnStateChangeWidgetListener(OnStateChangeWidgetListener listener) {
        mListener = listener;
    }

    public interface OnStateChangeWidgetListener {
        void onStateChanged(InnerCheckBox buttonView, int state);
    }
}
