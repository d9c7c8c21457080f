/*
 * A ScrollView whose measured height is limited by a cap read from the nxScrollViewMaxHeight
 * attribute, and which reports each scroll change to an optional listener. All constructors lead
 * to the three-argument one, which reads the attribute; a cap of 0 leaves measuring unchanged.
 */
package com.oplus.nearx.uikit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import app.resources2.StyleableRes;

public class NearMaxHeightScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;
    /**
     * Pixel cap from XML, 0 when the attribute is unset; only values above 0 take effect.
     */
    private int maxHeight;

    public NearMaxHeightScrollView(Context context) {
        this(context, null);
        this.scrollViewListener = null;
    }

    public NearMaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.scrollViewListener = null;
    }

    public NearMaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.scrollViewListener = null;
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.NearMaxHeightScrollView);
        this.maxHeight = ta.getDimensionPixelOffset(StyleableRes.NearMaxHeightScrollView_nxScrollViewMaxHeight, 0);
        ta.recycle();
    }

    @Override // android.widget.ScrollView, android.view.View
    public void onMeasure(int widthSpec, int heightSpec) {
        int limitedHeightSpec;
        int expandSpec;
        if (this.maxHeight > 0) {
            // An UNSPECIFIED parent gives no usable size, so the cap itself becomes the available
            // height. The resulting spec is always AT_MOST, even when the parent asked for
            // EXACTLY.
            int availableHeight = View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.UNSPECIFIED ? this.maxHeight : View.MeasureSpec.getSize(heightSpec);
            // Example: cap 600 with an incoming size of
            // 900 gives AT_MOST 600. With an incoming size of 400 it gives AT_MOST 400.
            limitedHeightSpec = View.MeasureSpec.makeMeasureSpec(Math.min(this.maxHeight, availableHeight), View.MeasureSpec.AT_MOST);
            expandSpec = limitedHeightSpec;
        } else {
            expandSpec = heightSpec;
        }
        super.onMeasure(widthSpec, expandSpec);
    }

    @Override // android.view.View
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional, and passing null to setScrollViewListener stops the callbacks;
        // the callback carries no scroll offsets.
        if (this.scrollViewListener != null) {
            this.scrollViewListener.onScrollChanged();
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged();
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }
}
