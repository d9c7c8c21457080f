/*
 * Adds a spare line when the last line of text reaches the space kept for the "count/max" label.
 * WordLimitHelper posts it after each text change, so it runs after the layout has been updated.
 */
package com.oplus.nearx.uikit.internal.utils.edittext;

import android.text.Layout;

/**
 * Description: 行数调整
 */
public final class LineCountAdjuster implements Runnable {

    public final WordLimitHelper helper;

    public LineCountAdjuster(WordLimitHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        Layout layout = helper.editText.getLayout();
        int line = helper.editText.getLineCount();
        double width = layout.getLineWidth(line - 1);

        if (width >= helper.editText.getWidth() - (int) helper.countPaint.measureText(helper.formatCount()) * 1.5 - helper.editText.getPaddingStart() - helper.editText.getPaddingEnd()) {
            helper.editText.setLines(line + 1);
        } else {
            helper.editText.setLines(line);
        }
    }
}
