/*
 * Draws a rounded fill under the button's text and can darken that fill while the button is
 * pressed. The constructor takes the fill colour from the theme and sets a 4 dp radius.
 * startAnimColorMode records the paint's current colour as the base, and drawableStateChanged then
 * switches between the base and darker(base). A caller that recolours through getFillPaint has to
 * call startAnimColorMode afterwards, or the next state change brings back the old base.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import com.oplus.nearx.uikit.utils.NearKitUtils;

import app.resources2.AttrRes;

/**
 * The kit's button: a rounded rectangle filled in the theme's control tint under the text. In
 * colour mode the fill darkens while the button is pressed. Disabled, the text takes its style's
 * (disabled) colours.
 */
public class InnerButton extends AppCompatButton {
    private float radius;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int fillColor;
    private boolean animColorMode;
    /**
     * Field initialisers run after the superclass constructor has applied the style, so this holds
     * the style's text colours.
     */
    private final ColorStateList styleTextColors = getTextColors();

    public InnerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        fillColor = NearKitUtils.getAttrColor(context, AttrRes.nxTintControlNormal);
        fillPaint.setColor(fillColor);
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    /** Turns the pressed darkening of the fill on or off. */
    public void startAnimColorMode(boolean enabled) {
        animColorMode = enabled;
        fillColor = fillPaint.getColor();
        refreshDrawableState();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Outside colour mode the paint is left alone.
        if (animColorMode) {
            fillPaint.setColor(isPressed() ? darker(fillColor) : fillColor);
            invalidate();
        }
        // Disabled, the button goes back to those colours, which undoes any setTextColor made
        // since.
        if (!isEnabled() && styleTextColors != null) {
            setTextColor(styleTextColors);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn before super.onDraw, so the text lies on top of the fill.
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, fillPaint);
        super.onDraw(canvas);
    }

    private static int darker(int color) {
        // Each RGB channel keeps 4/5, using integer division, and alpha stays as it is: 200, 100,
        // 50 becomes 160, 80, 40.
        return Color.argb(Color.alpha(color), Color.red(color) * 4 / 5, Color.green(color) * 4 / 5,
                Color.blue(color) * 4 / 5);
    }
}
