/*
 * Extends the kit's AlertDialog with a max and a progress value kept in fields and passed through
 * setMax and setProgress again at two points of the dialog's life: the max after the base
 * onCreate, the progress after the base onStart. mHasStarted is true only between onStart and
 * onStop.
 */
package com.oplus.nearx.uikit.widget.dialog;

import android.content.Context;
import android.os.Bundle;

/**
 * An alert dialog around a progress bar. Max and progress set before the bar exists are kept in
 * mMax and mProgressVal; the max reaches the bar on create, the progress once the dialog starts.
 */
public class SpinnerDialog extends AlertDialog {
    protected int mMax;
    protected int mProgressVal;
    protected boolean mHasStarted;

    public SpinnerDialog(Context context) {
        super(context);
    }

    public SpinnerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a positive max is passed on again; with 0 or less, setMax is not called on create.
        if (mMax > 0) {
            setMax(mMax);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mHasStarted = true;
        // Only positive progress is passed on again, so a dialog started at 0 makes no setProgress
        // call.
        if (mProgressVal > 0) {
            setProgress(mProgressVal);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mHasStarted = false;
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
    }

    public int getProgress() {
        return mProgressVal;
    }

    public void setProgress(int value) {
        mProgressVal = value;
    }
}
