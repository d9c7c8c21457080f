/*
 * Robolectric tests build NearEditText in an AppCompatActivity that has AppBaseTheme set and
 * NearManager initialized with the same style. The field's options are passed as attribute sets:
 * the floating hint, nxBackgroundMode and quick delete. The tests check four things: a tap at the
 * right edge clears the text, a compound drawable is kept when quick delete is off, the stroke
 * color after two state changes, and where the collapsed label sits. In each test, the theme and
 * the manager are set before the widget is constructed.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.internal.CollapsingTextHelper;
import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.internal.utils.edittext.NearEditTextUIAndHintUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearEditTextTest {

    /** A boxed edit text with a floating hint builds in the kit's theme; its delete icon clears it. */
    @Test
    public void quickDeleteClearsTheText() {
        // The activity is set up before the theme and manager calls, and only then is the widget
        // created from it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        // The doc comment calls background mode "2" boxed, and quick delete is switched on only
        // here.
        NearEditText edit = new NearEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nxHintEnabled, "true").addAttribute(R.attr.nxBackgroundMode, "2")
                .addAttribute(R.attr.nxQuickDelete, "true").addAttribute(android.R.attr.hint, "Name").build());
        activity.setContentView(edit);
        // A 600 by 120 layout puts the touch point at x 590 ten pixels in from the right edge and
        // at y 60, the vertical middle.
        edit.layout(0, 0, 600, 120);
        // Focus and non-empty text are set before idling, so the field is in that state when the
        // tap arrives.
        edit.requestFocus();
        edit.setText("hello");
        shadowOf(Looper.getMainLooper()).idle();

        // A down and an up at the same point, 10 ms apart, make one tap.
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 590, 60, 0));
        edit.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 590, 60, 0));
        assertEquals("", edit.getText().toString());
    }

    /** A field without quick delete keeps the compound drawable set on it. */
    @Test
    public void compoundDrawableStaysWithoutQuickDelete() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        // No attribute set is passed, so quick delete is never switched on for this field.
        NearEditText edit = new NearEditText(activity);
        Drawable icon = new ColorDrawable(Color.RED);
        icon.setBounds(0, 0, 24, 24);
        edit.setCompoundDrawables(icon, null, null, null);
        // assertSame requires the very object that was set, not just an equal drawable.
        assertSame(icon, edit.getCompoundDrawables()[0]);
    }

    /** A boxed field's stroke follows the second of two state changes in one pass (pressed cleared, then focus taken). */
    @Test
    public void strokeFollowsEachStateChangeInOnePass() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        NearEditText edit = new NearEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nxHintEnabled, "true").addAttribute(R.attr.nxBackgroundMode, "2")
                .addAttribute(android.R.attr.hint, "Name").build());
        activity.setContentView(edit);
        edit.layout(0, 0, 600, 120);
        // Pressed is applied and idled first, so the later changes start from a settled pressed
        // state.
        edit.setPressed(true);
        shadowOf(Looper.getMainLooper()).idle();

        // Both changes happen with no idle between them, so the stroke has to end on the focus
        // color rather than the color for the unpressed state.
        edit.setPressed(false);
        edit.requestFocus();
        NearEditTextUIAndHintUtil util = edit.getUiAndHintUtil();
        assertEquals(util.focusStrokeColor, util.currentStrokeColor);
    }

    /** A field of the default style that holds text floats its label clear above the text. */
    @Test
    public void labelFloatsClearOfTheText() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        NearEditText edit = new NearEditText(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nxHintEnabled, "true").addAttribute(android.R.attr.hint, "City").build());
        // The text is set before the view is attached, and the idle then runs its layout.
        edit.setText("Paris");
        activity.setContentView(edit);
        shadowOf(Looper.getMainLooper()).idle();

        CollapsingTextHelper helper = edit.getUiAndHintUtil().collapsingHelper;
        RectF label = new RectF();
        // The label bounds are computed for the field's current width and gravity.
        helper.getCollapsedTextActualBounds(label, edit.getWidth(), edit.getGravity());
        // An expansion fraction of 1 means the hint is fully collapsed into the label.
        assertEquals(1f, helper.getExpansionFraction(), 0f);
        // The label's bottom, its top plus the collapsed text size, must not reach below the top
        // compound padding where the text begins.
        assertTrue(label.top + helper.getCollapsedTextSize() <= edit.getCompoundPaddingTop());
    }
}
