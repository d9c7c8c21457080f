/*
 * Robolectric tests of the kit's dialogs. They cover the bottom alert's title, gravity and button
 * dispatch, and a message set after show. They also cover the image dialog's close, the security
 * builder's layout, and the spinner dialog's progress and cancel. activity(theme) returns a
 * created activity with that theme set and NearManager inited. Every dialog is built on it and
 * shown, so its views can be looked up by id.
 */
package com.oplus.nearx.uikit.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearDialogsTest {

    private AppCompatActivity activity(int theme) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(theme);
        NearManager.init(activity, theme);
        return activity;
    }

    /** The bottom alert shows its title, message and button; a click reaches the listener. */
    @Test
    public void alertDialogShowsAtBottomAndReportsClicks() {
        NearAlertDialog dialog = new NearAlertDialog(activity(R.style.NXTheme_Theme1), 0, true, 1);
        // A one-element array lets the lambda record which button was pressed, since the lambda
        // cannot assign to a local variable.
        int[] clicked = {0};
        dialog.setTitle("Title");
        dialog.setMessage("Message");
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (d, which) -> clicked[0] = which);
        dialog.show();
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // Masking with VERTICAL_GRAVITY_MASK drops horizontal bits such as center_horizontal, so
        // only the bottom placement is compared.
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK);
        // button1 is the positive button's id in the alert layout, so clicking it should pass
        // BUTTON_POSITIVE to the listener.
        dialog.findViewById(android.R.id.button1).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked[0]);
    }

    /** A message set while the alert shows appears in it. */
    @Test
    public void alertDialogShowsAMessageSetWhileShowing() {
        NearAlertDialog dialog = new NearAlertDialog(activity(R.style.NXTheme_Theme1), 0, true, 1);
        dialog.setTitle("Title");
        dialog.show();
        dialog.setMessage("Message");
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals("Message", message.getText().toString());
        // isShown is true only when the message view and all its ancestors are visible and
        // attached. A message set after show must therefore make its view appear, not just hold
        // the text.
        assertTrue(message.isShown());
    }

    /** The image dialog opens its own window with the header hidden; its close icon dismisses it. */
    @Test
    public void imageDialogClosesFromItsHeader() {
        for (int theme : new int[]{R.style.NXTheme_Theme1, R.style.NXTheme_Theme2}) {
            NearImageDialog dialog = new NearImageDialog(activity(theme));
            dialog.setTitle("Title");
            dialog.show();
            assertEquals(View.GONE, dialog.findViewById(R.id.top_img).getVisibility());
            // Clicking this close icon must dismiss the dialog under both themes.
            dialog.findViewById(R.id.no_heard_close).performClick();
            assertFalse(dialog.isShowing());
        }
    }

    /** The security builder shows its layout (with the check box) in a dialog. */
    @Test
    public void securityBuilderShowsItsLayout() {
        // AlertDialog is not imported, so it resolves to the class of this same package, which the
        // security builder's show() returns.
        AlertDialog dialog = new NearSecurityAlertBuilder(activity(R.style.NXTheme_Theme1)).show();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.color_security_alertdailog_checkbox).isShown());
    }

    /** Each theme's bar takes the max and progress set before show; cancel reports and resets it. */
    @Test
    public void spinnerDialogCarriesProgressAndCancels() {
        for (int theme : new int[]{R.style.NXTheme_Theme1, R.style.NXTheme_Theme2, R.style.NXTheme_Theme3}) {
            int[] cancelled = {0};
            NearProgressSpinnerDialog dialog = new NearProgressSpinnerDialog(activity(theme), true, d -> cancelled[0]++);
            dialog.setTitle("Loading");
            // Max and progress are set before show, and the bar found after show must carry 200
            // and 50.
            dialog.setMax(200);
            dialog.setProgress(50);
            dialog.show();
            // Runs the work that show() posted, so the progress bar has received its values before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle();
            ProgressBar bar = dialog.findViewById(R.id.progress);
            assertEquals(200, bar.getMax());
            assertEquals(50, bar.getProgress());
            // button3 is the neutral button's id. Clicking it must call the cancel listener once
            // and reset the progress to 0, while the dialog stays showing.
            dialog.findViewById(android.R.id.button3).performClick();
            assertEquals(1, cancelled[0]);
            assertEquals(0, dialog.getProgress());
            assertTrue(dialog.isShowing());
        }
    }
}
