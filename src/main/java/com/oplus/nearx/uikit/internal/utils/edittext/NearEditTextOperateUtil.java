/*
 * Draws a text button as the end compound drawable of a NearEditText and routes taps on it.
 * refresh recomputes the button's size from the text paint and padding, and puts the drawable in
 * or takes it out of the field's end slot according to operateButtonShown. It runs from the
 * constructor and from the text, bold and size setters. The field must pass its touch events to
 * handleTouch: a press and a release both on the button make a click, and everything else falls
 * through to the field's superOnTouchEvent.
 */
package com.oplus.nearx.uikit.internal.utils.edittext;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.oplus.nearx.uikit.widget.NearEditText;

/**
 * The operate button of a NearEditText: a rounded button with a short text, drawn at the end of
 * the field. A tap on it goes to onClickListener; other touches reach the field.
 */
public final class NearEditTextOperateUtil {
    public final NearEditText editText;
    /**
     * Read only by refresh, so a change takes effect at the next text, bold or size change.
     */
    public boolean operateButtonShown;
    public View.OnClickListener onClickListener;
    private final ButtonDrawable button = new ButtonDrawable();
    /**
     * Whether the current gesture began on the button. While it is true, events are consumed here
     * and the field does not see them.
     */
    private boolean pressedOnButton;

    public NearEditTextOperateUtil(NearEditText editText, AttributeSet attrs, boolean shown) {
        this.editText = editText;
        this.operateButtonShown = shown;
        button.textPaint.setTextSize(editText.getTextSize());
        // 8 dp in pixels: at density 3 this is 24 px.
        button.padding = Math.round(8 * editText.getResources().getDisplayMetrics().density);
        refresh();
    }

    public void setButtonText(String text) {
        button.text = text == null ? "" : text;
        refresh();
    }

    public void setButtonTextColor(int color) {
        button.textPaint.setColor(color);
        // A colour change leaves the size as it is, so only a redraw is needed, not refresh.
        button.invalidateSelf();
    }

    public void setButtonBold(boolean bold) {
        button.textPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        refresh();
    }

    /** The text size in pixels. */
    public void setButtonTextSize(int size) {
        button.textPaint.setTextSize(size);
        refresh();
    }

    public void setButtonBackgroundColor(int color) {
        button.backgroundPaint.setColor(color);
        button.invalidateSelf();
    }

    /** Clicks on the button go to onClickListener; the rest of the touch goes to the field. */
    public boolean handleTouch(MotionEvent event) {
        // The hit test uses x only, so a touch at any height in the button's strip counts.
        boolean onButton = isOnButton(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedOnButton = onButton;
                break;
            case MotionEvent.ACTION_UP:
                if (pressedOnButton && onButton) {
                    pressedOnButton = false;
                    if (onClickListener != null) {
                        onClickListener.onClick(editText);
                    }
                    // The release is consumed, so the field does not also react to the tap.
                    return true;
                }
                pressedOnButton = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                pressedOnButton = false;
                break;
            default:
                break;
        }
        // After a press on the button, moves and other events are consumed. Otherwise the field's
        // own handling decides.
        return pressedOnButton || editText.superOnTouchEvent(event);
    }

    private boolean isOnButton(float x) {
        // The strip is the button width plus the drawable padding, measured in from the end
        // padding. With width 600, paddingRight 20, button 80 and padding 10, any x > 490 hits.
        int width = button.getBounds().width() + editText.getCompoundDrawablePadding();
        // In RTL the end slot is on the left, so the strip is measured from the left padding
        // instead.
        boolean rtl = editText.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        return rtl ? x < editText.getPaddingLeft() + width : x > editText.getWidth() - editText.getPaddingRight() - width;
    }

    private void refresh() {
        Paint.FontMetrics metrics = button.textPaint.getFontMetrics();
        // With text of 52 px and padding 24, the width is 52 + 48 = 100. The height is the font's
        // line height plus one padding.
        int width = Math.round(button.textPaint.measureText(button.text)) + 2 * button.padding;
        int height = Math.round(metrics.descent - metrics.ascent) + button.padding;
        button.setBounds(0, 0, width, height);
        Drawable[] drawables = editText.getCompoundDrawablesRelative();
        // Only the end slot changes. The start, top and bottom drawables are put back as they
        // were.
        editText.setCompoundDrawablesRelative(drawables[0], drawables[1], operateButtonShown ? button : null, drawables[3]);
    }

    private static final class ButtonDrawable extends Drawable {
        final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final RectF rect = new RectF();
        String text = "";
        int padding;

        @Override
        public void draw(Canvas canvas) {
            rect.set(getBounds());
            // A radius of half the height gives fully round ends.
            float radius = rect.height() / 2;
            canvas.drawRoundRect(rect, radius, radius, backgroundPaint);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // Ascent is negative, so subtracting the midpoint of ascent and descent moves the
            // baseline down until the glyphs are centred on the rect.
            float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2;
            // The text starts one padding in, which matches the padding refresh added on each
            // side.
            canvas.drawText(text, rect.left + padding, baseline, textPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            backgroundPaint.setAlpha(alpha);
            textPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            backgroundPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT, because the rounded corners leave pixels uncovered.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
