/*
 * Applies a NearEditText's XML attributes. When a hint color is given, the hint is enabled and the
 * top hint is turned off, it sets that hint color and moves the helper's hint text into the plain
 * hint. It then gives the view a fixed cursor drawable. Lifecycle callbacks do nothing, and the
 * primary color comes from a theme attribute.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.oplus.nearx.uikit.utils.NearKitUtils;

import com.oplus.nearx.uikit.widget.NearEditText;

import res.AttrIds;
import res.DrawableIds;
import res.NearToolbarStyleable;

import java.lang.reflect.Field;

/**
 * Styling handler for the basic NearEditText component.
 */
public final class EditTextBasicStyle implements EditTextStyleHandler {

	@Override
	public void applyAttributes(NearEditText editText, AttributeSet attrs) {
		Context context = editText.getContext();
		TypedArray typedArray = context
				.obtainStyledAttributes(attrs, NearToolbarStyleable.NearEditText, 0, 0);
		// Nothing about the hint changes unless nxHintColor is set.
		if (typedArray.hasValue(NearToolbarStyleable.NearEditText_nxHintColor)) {
			boolean hintEnabled = typedArray
					.getBoolean(NearToolbarStyleable.NearEditText_nxHintEnabled, false);
			boolean enableTopHint = typedArray
					.getBoolean(NearToolbarStyleable.NearEditText_nxEnableTopHint, true);
			// Defaults are hint off and top hint on, so both must be set explicitly for this
			// branch to run.
			if (hintEnabled && !enableTopHint) {
				ColorStateList hintColor = typedArray
						.getColorStateList(NearToolbarStyleable.NearEditText_nxHintColor);
				editText.setHintTextColor(hintColor);
				editText.setHint(editText.getUiAndHintUtil().getHintText());
				editText.setTopHint("");
			}
		}

		// setTextCursorDrawable exists only from API 29, so older releases set the private
		// TextView field by reflection and ignore any failure.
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

	@Override
	public int getPrimaryColor(Context context) {
		return NearKitUtils.getAttrColor(context, AttrIds.NXcolorPrimaryColor);
	}
}
