/*
 * Wraps one androidx AlertDialog that the constructor creates and the setters change in place
 * until show(). The message is rebuilt from summary, sizeText and dialogType whenever any of them
 * changes, so the setters can be called in any order. The button labels come from setButtonsType.
 * Each button's click reaches onButtonClickListener as DialogInterface.BUTTON_POSITIVE or
 * BUTTON_NEGATIVE.
 */
package com.oplus.sauaar.core.support;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.oplus.appplatform.R;
import com.oplus.sauaar.client.SauSelfUpdateAgent;

/**
 * The update dialog: title, summary and size, with a positive button that downloads or installs and
 * a negative one that declines. The dialog exists from construction on, so a caller can set its
 * window type before show(); clicks go to whatever onButtonClickListener is set at click time.
 */
public final class DialogBuilder {
    public interface OnButtonClickListener {
        void onDialogButtonClick(int which);
    }

    public AlertDialog alertDialog;
    public OnButtonClickListener onButtonClickListener;
    private final Context context;
    private final Integer color;
    private String summary;
    private String sizeText;
    private int dialogType;

    /** color tints the buttons; null keeps the theme's colour. */
    public DialogBuilder(Context context, Integer color) {
        this.context = context;
        this.color = color;
        alertDialog = new AlertDialog.Builder(context, SauSelfUpdateAgent.themeResId)
                .setTitle(R.string.sau_dialog_title)
                .create();
        // The dialog starts as the plain download dialog, with download and later, until a caller
        // sets another type.
        setButtonsType(9);
    }

    public void setTitle(String title) {
        // A null title keeps the title set in the constructor.
        if (title != null) {
            alertDialog.setTitle(title);
        }
    }

    public void setSummary(String summary) {
        this.summary = summary;
        updateMessage();
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
        updateMessage();
    }

    /** 2 is the install-only prompt, which says the update is downloaded. */
    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
        updateMessage();
    }

    /** 6 forced install, 7 install, 8 forced download, 9 download. */
    public void setButtonsType(int buttonsType) {
        // Example: 6 gives install and exit, 8 gives download and exit, and 9 gives download and
        // later; any value not listed also gives download and later.
        boolean install = buttonsType == 6 || buttonsType == 7;
        boolean forced = buttonsType == 6 || buttonsType == 8;
        setButton(DialogInterface.BUTTON_POSITIVE, install ? R.string.sau_dialog_install : R.string.sau_dialog_download);
        setButton(DialogInterface.BUTTON_NEGATIVE, forced ? R.string.sau_dialog_exit : R.string.sau_dialog_later);
    }

    public void setCancelable(boolean cancelable) {
        alertDialog.setCancelable(cancelable);
    }

    public void show() {
        alertDialog.show();
        if (color != null) {
            // getButton returns null before the dialog has built its views, which is why the tint
            // comes after show(); the null check skips a button the dialog did not create.
            for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE}) {
                Button button = alertDialog.getButton(which);
                if (button != null) {
                    button.setTextColor(color);
                }
            }
        }
    }

    public void dismiss() {
        alertDialog.dismiss();
    }

    private void setButton(int which, int label) {
        // The listener field is read at click time, so onButtonClickListener may be set or changed
        // after the buttons exist. AlertDialog still dismisses itself after the click.
        alertDialog.setButton(which, context.getString(label), (dialog, clicked) -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onDialogButtonClick(clicked);
            }
        });
    }

    private void updateMessage() {
        // Example: summary "Fixes", size "12 MB" and type 2 give the summary, a newline, the size
        // line, a newline and the downloaded line. With all three unset, the message is empty.
        StringBuilder message = new StringBuilder();
        if (summary != null) {
            message.append(summary).append('\n');
        }
        if (sizeText != null) {
            message.append(context.getString(R.string.sau_dialog_size, sizeText));
        }
        if (dialogType == 2) {
            message.append('\n').append(context.getString(R.string.sau_dialog_downloaded));
        }
        alertDialog.setMessage(message);
    }
}
