/*
 * Lists what a NearEditText calls on a theme: apply its attributes, forward lifecycle steps, and
 * read its primary colour from a Context.
 */
package com.oplus.nearx.uikit.internal.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.oplus.nearx.uikit.widget.NearEditText;

/**
 * The theme's look of a NearEditText: its attributes, its primary colour, and hooks at the error
 * state's start, stop, resume, pause and end.
 */
public interface EditTextStyleHandler {
    void applyAttributes(NearEditText editText, AttributeSet attrs);

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    int getPrimaryColor(Context context);
}
