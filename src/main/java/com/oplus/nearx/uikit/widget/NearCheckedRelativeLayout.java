/*
 * Makes a RelativeLayout act as a Checkable by forwarding isChecked, setChecked and toggle to the
 * first direct child that itself implements Checkable. That child is looked up once, in
 * onFinishInflate, so children added after inflation are never considered.
 */
package com.oplus.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;

class NearCheckedRelativeLayout extends RelativeLayout implements Checkable {
    public NearCheckedRelativeLayout(Context context) {
        super(context);
    }

    public NearCheckedRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NearCheckedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Delegate chosen in onFinishInflate; it stays null when no direct child is Checkable, and
     * then the layout reports unchecked and ignores set and toggle calls.
     */
    private Checkable mCheckable;

    @Override // android.view.ViewGroup, android.view.View
    public void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        if (childCount > 0) {
            int i = 0;
            // The loop stops at the first match, so with two Checkable children only the earlier
            // one in child order is driven.
            while (true) {
                if (i >= childCount) {
                    break;
                }
                View childAt = getChildAt(i);
                if (childAt instanceof Checkable) {
                    this.mCheckable = (Checkable) childAt;
                    break;
                }
                i++;
            }
        }
    }


    @Override // android.widget.Checkable
    public boolean isChecked() {
        Checkable checkable = this.mCheckable;
        return checkable != null && checkable.isChecked();
    }

    @Override // android.widget.Checkable
    public void setChecked(boolean checked) {
        Checkable checkable = this.mCheckable;
        if (checkable != null) {
            checkable.setChecked(checked);
        }
    }

    @Override // android.widget.Checkable
    public void toggle() {
        Checkable checkable = this.mCheckable;
        if (checkable != null) {
            checkable.toggle();
        }
    }
}
