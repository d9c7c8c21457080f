/*
 * Limits a NearEditText to a maximum number of characters and tracks the current count. The count
 * is shown as "count/max" text whose paint is set up here. Each text change records the length,
 * keeps the current line count and posts a LineCountAdjuster, which may add a line so the text
 * leaves room for the count label.
 */
package com.oplus.nearx.uikit.internal.utils.edittext;

import android.content.res.TypedArray;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.oplus.nearx.uikit.widget.NearEditText;

/**
 * Description: NearEditText控制文本输入数量
 */
public final class WordLimitHelper {
    public Paint countPaint = new Paint();
    public final NearEditText editText;
    public int wordCount = 0;
    /**
     * Default that is replaced by the constructor's maxLength through setMaxLength.
     */
    public int maxLength = 50;


    public WordLimitHelper(final NearEditText editText, AttributeSet attrs, int maxLength, int wordLimitTextColor) {

        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        int paddingLeft = editText.getPaddingLeft();
        int paddingTop = editText.getPaddingTop();
        int paddingRight = editText.getPaddingRight();
        int paddingBottom = editText.getPaddingBottom();
        // The bottom padding grows by 6dp; on a 3x density display that is 18 pixels.
        editText.setPadding(paddingLeft, paddingTop, paddingRight, (int) (paddingBottom + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0f, editText.getResources().getDisplayMetrics())));
        this.editText = editText;
        countPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, editText.getResources().getDisplayMetrics()));
        countPaint.setColor(wordLimitTextColor);


        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The line count is kept at once, then corrected after the next layout by the
                // posted LineCountAdjuster, which reads the updated last line.
                wordCount = s.length();
                int line = editText.getLineCount();
                editText.setLines(line);
                editText.post(new LineCountAdjuster(WordLimitHelper.this));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // setFilters replaces any earlier filters, so the field ends up with only the length
        // filter that setMaxLength installs next.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        setMaxLength(maxLength);
        if (attrs != null) {
            TypedArray a = editText.getContext().obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.textSize
            });
            // Unit 0 is pixels, taken from android:textSize, with 16sp converted to pixels as the
            // default.
            editText.setTextSize(0, a.getDimensionPixelSize(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, editText.getResources().getDisplayMetrics())));
            a.recycle();
        } else {
            editText.setTextSize(16f);
        }
    }


    public final String formatCount() {
        // For example, 12 characters with a limit of 50 gives "12/50".
        return String.valueOf("" + wordCount + "/" + maxLength);
    }


    public final void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
    }
}
