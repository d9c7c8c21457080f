/*
 * Applies a NearEditText's XML attributes. With nxHintColor present, the hint enabled and the top
 * hint disabled, it sets that hint color, copies the helper's hint text into the plain hint and
 * clears the top hint. It then points the cursor at a fixed drawable. Lifecycle callbacks do
 * nothing, and the primary color is a fixed color resource rather than a theme attribute.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.oplus.nearx.uikit.widget.NearEditText;

import res.ColorIds;
import res.DrawableIds;
import res.NearToolbarStyleable;

import java.lang.reflect.Field;

/**
 * Styling handler for the theme3 text color of the NearEditText component.
 */
public final class EditTextThemeStyle implements EditTextStyleHandler {

	@Override
	public void applyAttributes(NearEditText editText, AttributeSet attrs) {
			Context context = editText.getContext();

			TypedArray typedArray = context
					.obtainStyledAttributes(attrs, NearToolbarStyleable.NearEditText, 0, 0);

			if (typedArray.hasValue(NearToolbarStyleable.NearEditText_nxHintColor)) {
				boolean hintEnabled = typedArray
						.getBoolean(NearToolbarStyleable.NearEditText_nxHintEnabled, false);
				boolean enableTopHint = typedArray
						.getBoolean(NearToolbarStyleable.NearEditText_nxEnableTopHint, true);
				// Both flags default the other way (hint off, top hint on), so this runs only when
				// XML sets both.
				if (hintEnabled && !enableTopHint) {
					ColorStateList hintTextColor = typedArray
							.getColorStateList(NearToolbarStyleable.NearEditText_nxHintColor);
					editText.setHintTextColor(hintTextColor);
					editText.setHint(editText.getUiAndHintUtil().getHintText());
					editText.setTopHint("");
				}
			}
			// On API 28 and below the cursor resource is written to the private TextView field by
			// reflection, as setTextCursorDrawable only arrives in API 29.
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
	public int getPrimaryColor(Context context) {
		return context.getResources().getColor(ColorIds.nx_theme3_edit_text_color);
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
