package com.oplus.nearx.uikit.internal.widget;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

/** The box of a NearEditText in rect mode, with a gap cut out of its outline for the label. */
public class NearCutoutDrawable extends GradientDrawable {
    private final Paint cutoutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cutoutBounds = new RectF();

    public NearCutoutDrawable() {
        cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        cutoutPaint.setColor(Color.WHITE);
        cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    public boolean hasCutout() {
        return !cutoutBounds.isEmpty();
    }

    public void setCutout(RectF bounds) {
        cutoutBounds.set(bounds);
        invalidateSelf();
    }

    public void removeCutout() {
        setCutout(new RectF());
    }

    @Override
    public void draw(Canvas canvas) {
        int layer = canvas.saveLayer(getBounds().left, getBounds().top, getBounds().right, getBounds().bottom, null);
        super.draw(canvas);
        canvas.drawRect(cutoutBounds, cutoutPaint);
        canvas.restoreToCount(layer);
    }

    /**
     * The floating label of a NearEditText: Material's collapsing text, which draws the hint at
     * full size inside the field and shrinks it to the top as the fraction goes to 1.
     */
    public static class CollapsingTextHelper {
        private final View view;
        private final com.google.android.material.internal.CollapsingTextHelper helper;

        public CollapsingTextHelper(View view) {
            this.view = view;
            helper = new com.google.android.material.internal.CollapsingTextHelper(view);
        }

        public void setTextSizeInterpolator(TimeInterpolator interpolator) {
            helper.setTextSizeInterpolator(interpolator);
        }

        public void setPositionInterpolator(TimeInterpolator interpolator) {
            helper.setPositionInterpolator(interpolator);
        }

        public void setCollapsedTextGravity(int gravity) {
            helper.setCollapsedTextGravity(gravity);
        }

        public int getExpandedTextGravity() {
            return helper.getExpandedTextGravity();
        }

        public void setExpandedTextGravity(int gravity) {
            helper.setExpandedTextGravity(gravity);
        }

        public void setExpandedTextSize(float size) {
            helper.setExpandedTextSize(size);
        }

        public void setCollapsedTextSize(float size) {
            helper.setCollapsedTextSize(size);
        }

        public float getCollapsedTextSize() {
            return helper.getCollapsedTextSize();
        }

        public float getCollapsedTextHeight() {
            return helper.getCollapsedTextHeight();
        }

        public void setCollapsedTextColor(ColorStateList color) {
            helper.setCollapsedTextColor(color);
        }

        public ColorStateList getCollapsedTextColor() {
            return helper.getCollapsedTextColor();
        }

        public void setExpandedTextColor(ColorStateList color) {
            helper.setExpandedTextColor(color);
        }

        public void setCollapsedTypeface(Typeface typeface) {
            helper.setCollapsedTypeface(typeface);
        }

        public void setExpandedTypeface(Typeface typeface) {
            helper.setExpandedTypeface(typeface);
        }

        public void setExpansionFraction(float fraction) {
            helper.setExpansionFraction(fraction);
        }

        public float getExpansionFraction() {
            return helper.getExpansionFraction();
        }

        public void setExpandedBounds(int left, int top, int right, int bottom) {
            helper.setExpandedBounds(left, top, right, bottom);
        }

        public void setCollapsedBounds(int left, int top, int right, int bottom) {
            helper.setCollapsedBounds(left, top, right, bottom);
        }

        /** The bounds of the collapsed label across the view's width. */
        public void getCollapsedTextBounds(RectF bounds) {
            int gravity = view instanceof TextView ? ((TextView) view).getGravity() : helper.getCollapsedTextGravity();
            helper.getCollapsedTextActualBounds(bounds, view.getWidth(), gravity);
        }

        public void setText(CharSequence text) {
            helper.setText(text);
        }

        public boolean setState(int[] state) {
            return helper.setState(state);
        }

        public void recalculate() {
            helper.recalculate();
        }

        public void draw(Canvas canvas) {
            helper.draw(canvas);
        }
    }
}
