/*
 * Holds the dialog's title, message, custom view, button texts and listeners in fields.
 * installContent sets the layout, and setupWindow then binds those fields into the window's views
 * and hides panels left empty. Buttons are indexed by -which - 1, so BUTTON_POSITIVE (-1),
 * BUTTON_NEGATIVE (-2) and BUTTON_NEUTRAL (-3) map to slots 0, 1 and 2. Before installContent the
 * view getters return null; afterwards setTitle and setMessage update the views directly.
 */
package com.oplus.nearx.uikit.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.resources2.AttrRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes;
import app.resources2.StyleableRes;

/**
 * Lays out the kit's alert dialogs: inflates {@link #selectLayout()} into the window and binds the
 * title, message, custom view and the three buttons. A click only reports to the button's
 * listener; the caller dismisses.
 */
public class AlertController {
    final Context mContext;
    final AppCompatDialog mDialog;
    final Window mWindow;
    int mAlertDialogLayout;
    View mWindowView;
    Button mButtonPositive;
    Button mButtonNegative;
    Button mButtonNeutral;
    TextView mTitleView;
    private CharSequence mTitle;
    private CharSequence mMessage;
    private View mView;
    private final CharSequence[] mButtonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] mButtonListeners = new DialogInterface.OnClickListener[3];

    public AlertController(Context context, AppCompatDialog di, Window window) {
        mContext = context;
        mDialog = di;
        mWindow = window;
        TypedArray a = context.obtainStyledAttributes(null, StyleableRes.AlertDialog, AttrRes.alertDialogStyle, 0);
        // The layout comes from the alertDialogStyle's android:layout, defaulting to
        // abc_alert_dialog_material when the theme gives none.
        mAlertDialogLayout = a.getResourceId(StyleableRes.AlertDialog_android_layout, LayoutRes.abc_alert_dialog_material);
        a.recycle();
        // Requested here, before installContent sets the content view, since window features must
        // be requested before content is set.
        di.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The click style is the dialog's (NearAlertDialog reads it); the layout is the same. */
    public AlertController(Context context, AppCompatDialog di, Window window, int clickStyle) {
        this(context, di, window);
    }

    public void installContent() {
        // setContentView must precede setupWindow, which looks up the views in the inflated
        // layout.
        mDialog.setContentView(selectLayout());
        setupWindow();
    }

    protected int selectLayout() {
        // Subclasses may return another layout. setupWindow still looks for the same view ids and
        // skips any that are missing.
        return mAlertDialogLayout;
    }

    protected void setupWindow() {
        mWindowView = mWindow.getDecorView();
        mTitleView = mWindow.findViewById(IdRes.alertTitle);
        if (mTitleView != null) {
            mTitleView.setText(mTitle);
        }
        hideUnless(IdRes.topPanel, !TextUtils.isEmpty(mTitle));
        TextView messageView = mWindow.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setText(mMessage);
        }
        hideUnless(IdRes.scrollView, !TextUtils.isEmpty(mMessage));
        // The message panels are hidden here but never shown, because hideUnless only sets GONE.
        hideUnless(IdRes.contentPanel, !TextUtils.isEmpty(mMessage));
        FrameLayout custom = mWindow.findViewById(IdRes.custom);
        if (custom != null && mView != null) {
            custom.addView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            // The custom panel is hidden when there is no view to add or no custom frame to hold
            // it.
            hideUnless(IdRes.customPanel, false);
        }
        mButtonPositive = setupButton(android.R.id.button1, DialogInterface.BUTTON_POSITIVE);
        mButtonNegative = setupButton(android.R.id.button2, DialogInterface.BUTTON_NEGATIVE);
        mButtonNeutral = setupButton(android.R.id.button3, DialogInterface.BUTTON_NEUTRAL);
        boolean hasButton = false;
        for (CharSequence text : mButtonTexts) {
            // The button panel stays visible only when at least one of the three texts is
            // non-empty.
            hasButton |= !TextUtils.isEmpty(text);
        }
        hideUnless(IdRes.buttonPanel, hasButton);
    }

    private void hideUnless(int id, boolean shown) {
        View view = mWindow.findViewById(id);
        if (view != null && !shown) {
            view.setVisibility(View.GONE);
        }
    }

    private Button setupButton(int id, int which) {
        Button button = mWindow.findViewById(id);
        if (button == null) {
            return null;
        }
        // Text and listener are read now, so a setButton call after setupWindow does not reach
        // this button.
        CharSequence text = mButtonTexts[-which - 1];
        DialogInterface.OnClickListener listener = mButtonListeners[-which - 1];
        button.setText(text);
        button.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // A button without a listener is still shown but does nothing on click.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(mDialog, which);
            }
        });
        return button;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
        // Before the window is set up only the field changes; setupWindow applies it later.
        if (mWindowView != null) {
            TextView messageView = mWindow.findViewById(android.R.id.message);
            if (messageView != null) {
                messageView.setText(message);
            }
            // Unlike setupWindow, this can show the message panels again for a non-empty message.
            int visibility = TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE;
            for (int id : new int[] {IdRes.scrollView, IdRes.contentPanel}) {
                View panel = mWindow.findViewById(id);
                if (panel != null) {
                    panel.setVisibility(visibility);
                }
            }
        }
    }

    public void setView(View view) {
        mView = view;
    }

    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // whichButton must be -1 to -3; any other value falls outside the three slots and throws
        // ArrayIndexOutOfBoundsException.
        mButtonTexts[-whichButton - 1] = text;
        mButtonListeners[-whichButton - 1] = listener;
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public CharSequence getMessage() {
        return mMessage;
    }

    public TextView getTitleText() {
        return mTitleView;
    }

    public Button getPositiveButton() {
        return mButtonPositive;
    }

    public Button getNegativeButton() {
        return mButtonNegative;
    }

    public AppCompatDialog getDialog() {
        return mDialog;
    }
}
