/*
 * Picks the dialog theme, then calls createDialog from the constructor to make the controller, so
 * every setter can forward to mAlert at once. Values set before the dialog is shown are held by
 * the controller and bound when onCreate runs installContent.
 */
package com.oplus.nearx.uikit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.resources2.AttrRes;

/**
 * The kit's alert dialog: AppCompat's is closed to subclasses' controllers, so this one holds an
 * {@link AlertController} that subclasses pick in {@link #createDialog(int)}.
 */
public class AlertDialog extends AppCompatDialog {
    protected AlertController mAlert;

    public AlertDialog(Context context) {
        this(context, 0);
    }

    public AlertDialog(Context context, int themeResId) {
        this(context, themeResId, true, 0);
    }

    /** clickStyle goes to {@link #createDialog(int)}, which subclasses override to style the dialog. */
    public AlertDialog(Context context, int themeResId, boolean createThemeContextWrapper, int clickStyle) {
        // createDialog runs inside this constructor, so a subclass override runs before that
        // subclass's own field initialisers.
        super(context, createThemeContextWrapper ? resolveDialogTheme(context, themeResId) : themeResId);
        createDialog(clickStyle);
    }

    protected AlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        this(context, 0);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    protected void createDialog(int clickStyle) {
        mAlert = new AlertController(getContext(), this, getWindow(), clickStyle);
    }

    /** A full theme id is kept; otherwise the context theme's alertDialogTheme is used. */
    protected static int resolveDialogTheme(Context context, int resid) {
        // The top byte of a resource id is its package id, so any non-zero top byte marks a full
        // id. An id of 0 resolves to the theme's alertDialogTheme, and if that attribute is absent
        // the fresh TypedValue leaves resourceId at 0.
        if (((resid >>> 24) & 0x000000ff) >= 0x00000001) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(AttrRes.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // super sets the window title, and mAlert shows the same text in the layout's title view.
        mAlert.setTitle(title);
    }

    public void setMessage(CharSequence message) {
        mAlert.setMessage(message);
    }

    public void setView(View view) {
        mAlert.setView(view);
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        mAlert.setButton(whichButton, text, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated only here, at the dialog's first creation, so setView and
        // setButton must come before it.
        mAlert.installContent();
    }
}
