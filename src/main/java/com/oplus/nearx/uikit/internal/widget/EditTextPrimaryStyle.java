/*
 * Applies a NearEditText's XML attributes exactly as EditTextBasicStyle does. A given hint color
 * is set, and the helper's hint text moved into the plain hint, only when the hint is on and the
 * top hint is off. The cursor then gets a fixed drawable. Lifecycle callbacks are empty and the
 * primary color is read from a theme attribute.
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
 * Styling handler for the primary color theme of the NearEditText component.
 */
public final class EditTextPrimaryStyle implements EditTextStyleHandler {

	@Override
	public void applyAttributes(NearEditText editText, AttributeSet attrs) {
		Context context = editText.getContext();
		TypedArray attributes = context.obtainStyledAttributes(attrs,
				NearToolbarStyleable.NearEditText, 0, 0);
		// Without nxHintColor the hint flags are not even read.
		if (attributes.hasValue(NearToolbarStyleable.NearEditText_nxHintColor)) {
			boolean hintEnabled = attributes.getBoolean(NearToolbarStyleable.NearEditText_nxHintEnabled,
					false);
			boolean topHintEnabled = attributes.getBoolean(NearToolbarStyleable.NearEditText_nxEnableTopHint,
					true);
			// Hint defaults off and top hint defaults on, so both need explicit values here.
			if (hintEnabled && !topHintEnabled) {
				ColorStateList hintColor = attributes.getColorStateList(
						NearToolbarStyleable.NearEditText_nxHintColor);
				editText.setHintTextColor(hintColor);
				// The hint text is taken from the helper before its top hint is cleared on the
				// next line.
				editText.setHint(editText.getUiAndHintUtil().getHintText());
				editText.setTopHint("");
			}
		}

		if (Build.VERSION.SDK_INT <= 28) {
			try {
				Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
				mCursorDrawableRes.setAccessible(true);
				mCursorDrawableRes.set(editText, DrawableIds.nx_cursor_default);
			} catch (Exception e) {
				// NOOP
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
