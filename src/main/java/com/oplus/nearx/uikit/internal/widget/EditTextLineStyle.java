/*
 * Styles a NearEditText drawn with an underline. It reads stroke, hint, text and padding
 * attributes, applies text size and colors to the view, and sets its padding for the chosen hint
 * mode. It then hands two Paints to the view's UI-and-hint helper as its strokePaint and
 * focusStrokePaint. The fields keep the values last read, and the same two Paint objects are
 * reused on every call. A background mode of 2 stops the work once the top-padding and line-height
 * values are stored. Lifecycle callbacks do nothing.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.oplus.nearx.uikit.utils.SystemCompatUtils;
import com.oplus.nearx.uikit.widget.NearEditText;

import res.ColorIds;
import res.DrawableIds;
import res.NearToolbarStyleable;

import java.lang.reflect.Field;

public final class EditTextLineStyle implements EditTextStyleHandler {
	/**
	 * Unfocused then focused state sets for the fallback color lists below; both entries always
	 * get the same color, so focus does not change them.
	 */
	public int[][] stateColors = new int[][]{{-android.R.attr.state_focused}, {android.R.attr.state_focused}};
	/**
	 * Underline width in pixels, 2dp by default.
	 */
	public int strokeWidth;
	public int strokeColor;
	public boolean hintEnabled;
	public boolean enableTopHint;
	/**
	 * -1 means not requested, in which case top padding comes from the helper's
	 * calculateTopOffset.
	 */
	public int requestPaddingTop;
	/**
	 * normalPaint becomes the helper's focusStrokePaint and hintPaint its strokePaint.
	 */
	public Paint normalPaint = new Paint();
	public Paint hintPaint = new Paint();
	public boolean lineHeightSame;

	@Override
	public void applyAttributes(NearEditText editText, AttributeSet attrs) {
		Context context = editText.getContext();
		TypedArray typedArray = context
				.obtainStyledAttributes(attrs, NearToolbarStyleable.NearEditText, 0, 0);
		// The -1f default survives the int cast and marks the value as unset; an explicit -1px
		// reads the same way.
		this.requestPaddingTop = (int) typedArray.getDimension(NearToolbarStyleable.NearEditText_nxRequestPaddingTop, -1f);
		this.lineHeightSame = typedArray.getBoolean(NearToolbarStyleable.NearEditText_nxNormalAndFocusLineHeightIsSame, true);
		int backgroundStyle = typedArray.getInt(NearToolbarStyleable.NearEditText_nxBackgroundMode, 0);
		// Mode 2 returns here, leaving hint flags, colors, padding and paints as they were.
		if (backgroundStyle == 2) {
			return;
		}

		this.hintEnabled = typedArray.getBoolean(NearToolbarStyleable.NearEditText_nxHintEnabled, false);
		this.enableTopHint = typedArray.getBoolean(NearToolbarStyleable.NearEditText_nxEnableTopHint, true);

		this.strokeColor = typedArray.getColor(NearToolbarStyleable.NearEditText_nxStrokeColor, context
				.getResources().getColor(ColorIds.nx_edittext_color));
		this.strokeWidth = typedArray.getDimensionPixelOffset(NearToolbarStyleable.NearEditText_nxStrokeWidth, (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, editText.getResources().getDisplayMetrics()));

		int[] attr = new int[]{android.R.attr.textSize};
		// textSize and textColor are read from the framework attributes, not the NearEditText
		// styleable; the size falls back to 16sp converted to pixels, which is why setTextSize is
		// told the unit is px.
		TypedArray textSizeArray = context.obtainStyledAttributes(attrs, attr);
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeArray.getDimensionPixelSize(0, (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0F, (editText.getResources().getDisplayMetrics()))));
		textSizeArray.recycle();


		if (typedArray.hasValue(NearToolbarStyleable.NearEditText_nxHintColor)) {
			editText.setHintTextColor(typedArray.getColorStateList(NearToolbarStyleable.NearEditText_nxHintColor));
		} else {
			editText.setHintTextColor(new ColorStateList(stateColors, new int[]{
					context.getResources().getColor(ColorIds.nx_edit_hint_color_theme2),
					context.getResources().getColor(ColorIds.nx_edit_hint_color_theme2)}));
		}

		attr = new int[]{android.R.attr.textColor};
		TypedArray textColorArray = context.obtainStyledAttributes(attrs, attr);
		int textColor = textColorArray
				.getColor(0, context.getResources().getColor(ColorIds.nx_edit_text_title_text_color));
		editText.setTextColor(textColor);
		textColorArray.recycle();

		int collapsedTextSize = typedArray.getDimensionPixelSize(NearToolbarStyleable.NearEditText_nxCollapsedTextSize, (int) TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13.0F, (editText.
						getResources().getDisplayMetrics())));
		// The stroke color attribute doubles as the collapsed text color list; getColorStateList
		// gives null when it is absent, hence the fallback.
		ColorStateList colorStateList = typedArray.getColorStateList(NearToolbarStyleable.NearEditText_nxStrokeColor);
		if (colorStateList == null) {
			colorStateList = new ColorStateList(stateColors, new int[]{context.getResources().getColor(ColorIds.nx_edit_text_hint_color), context.getResources().getColor(ColorIds.nx_edit_text_hint_color)});
		}

		editText.setCollapsedTextAppearance(collapsedTextSize, colorStateList);

		float lineModePaddingSize = TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, editText.getResources().getDisplayMetrics());
		int lineModePadding = typedArray.getDimensionPixelOffset(NearToolbarStyleable.NearEditText_nxLineModeHorizontalPadding, (int) lineModePaddingSize);
		// Padding only changes when the hint is enabled; otherwise the view keeps its own padding.
		if (this.hintEnabled) {
			int lineModePaddingTop;
			// Top hint mode: the helper's line padding is a fixed 6dp, top padding is
			// requestPaddingTop or the helper's offset, bottom is 8dp and both sides use
			// lineModePadding.
			if (this.enableTopHint) {
				editText.getUiAndHintUtil().linePaddingTop = (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, editText.getResources().getDisplayMetrics());
				lineModePaddingTop = this.requestPaddingTop == -1
						? editText.getUiAndHintUtil().calculateTopOffset() : this.requestPaddingTop;
				int lineModePaddingBottom = (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0F, editText.getResources().getDisplayMetrics());
				editText.setPaddingRelative(lineModePadding, lineModePaddingTop, lineModePadding, lineModePaddingBottom);
			} else {
				TypedArray paddingArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.paddingStart});
				// nxLineModeHorizontalPadding wins when set; otherwise the view's paddingStart is
				// used, and without that 24dp, since the framework value is the fallback passed to
				// getDimensionPixelOffset.
				int paddingStart = typedArray.getDimensionPixelOffset(NearToolbarStyleable.NearEditText_nxLineModeHorizontalPadding, (int) paddingArray.getDimension(0, lineModePaddingSize));
				paddingArray.recycle();
				paddingArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.paddingTop});
				float hintPaddingTop = paddingArray
						.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, editText.getResources().getDisplayMetrics()));
				paddingArray.recycle();
				paddingArray = context
						.obtainStyledAttributes(attrs, new int[]{android.R.attr.paddingEnd});
				int paddingEnd = typedArray.getDimensionPixelOffset(NearToolbarStyleable.NearEditText_nxLineModeHorizontalPadding, (int) paddingArray.getDimension(0, lineModePaddingSize));
				paddingArray.recycle();
				paddingArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.paddingBottom});
				float paddingBottom = paddingArray
						.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.0F, editText.getResources().getDisplayMetrics()));
				paddingArray.recycle();

				// In this mode the helper's line padding follows the view's paddingTop, 3dp by
				// default, instead of the fixed 6dp.
				editText.getUiAndHintUtil().linePaddingTop = (int) hintPaddingTop;
				lineModePaddingTop = this.requestPaddingTop == -1
						? editText.getUiAndHintUtil().calculateTopOffset() : this.requestPaddingTop;
				editText.setPaddingRelative(paddingStart, lineModePaddingTop, paddingEnd, (int) paddingBottom);
				editText.setHint(editText.getUiAndHintUtil().getHintText());
				editText.setTopHint("");
			}
		}

		editText.getUiAndHintUtil().refreshTextColors();

		// Only night mode decides the unfocused line color.
		int lineColor = SystemCompatUtils.isNightMode(context) ? 788529151 : 771751936;
		this.hintPaint.setColor(lineColor);
		// Shifting right by one halves the width, rounding down: 6px gives 3 and 5px gives 2.
		this.hintPaint.setStrokeWidth(this.strokeWidth >> 1);
		// A disabled view gets a dashed unfocused line, 10px on and 5px off; for an enabled view
		// the Paint keeps whatever path effect it already holds.
		if (!editText.isEnabled()) {
			this.hintPaint.setPathEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
		}

		this.normalPaint.setColor(this.strokeColor);
		// With lineHeightSame, the default, the focus line is the full width and so twice the
		// unfocused line; otherwise both are halved.
		if (this.lineHeightSame) {
			this.normalPaint.setStrokeWidth(this.strokeWidth);
		} else {
			this.normalPaint.setStrokeWidth(this.strokeWidth >> 1);
		}
		editText.getUiAndHintUtil().strokePaint = this.hintPaint;
		editText.getUiAndHintUtil().focusStrokePaint = this.normalPaint;
		// horizontalInset stays untouched when the hint is disabled.
		if (this.hintEnabled) {
			// The inset is lineModePadding even when the no-top-hint branch padded the sides from
			// paddingStart and paddingEnd.
			editText.getUiAndHintUtil().horizontalInset = lineModePadding;
		}

		// setTextCursorDrawable exists only from API 29; older releases set the private TextView
		// field by reflection.
		if (Build.VERSION.SDK_INT <= 28) {
			try {
				Field cursorField = TextView.class.getDeclaredField("mCursorDrawableRes");
				cursorField.setAccessible(true);
				cursorField.set(editText, DrawableIds.nx_cursor_default);
			} catch (Exception e) {
				// The cursor drawable field is not accessible; keep the default cursor.
			}
		} else {
			editText.setTextCursorDrawable(DrawableIds.nx_cursor_default);
		}

		typedArray.recycle();
	}

	@Override
	public int getPrimaryColor(Context context) {
		// A fixed color resource, not a theme attribute as in the basic handler.
		return context.getResources().getColor(ColorIds.nx_edittext_color);
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onStop() {

	}

	@Override
	public void onResume() {

	}

	@Override
	public void onPause() {

	}

	@Override
	public void onDestroy() {

	}
}
