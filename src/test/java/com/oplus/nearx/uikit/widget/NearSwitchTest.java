/*
 * Robolectric tests build NearSwitch and NearLoadingSwitch in an activity that is constructed but
 * never set up, with AppBaseTheme set and NearManager initialized before each view is made. Sizes
 * are checked in pixels, converted from dp at the activity's display density and rounded the same
 * way as the expected values. Waits of 600 ms on the main looper let animations finish before the
 * checks. The tests cover the thumb's size and slide after a tap, a right-to-left check without
 * animation, the loading indicator's fade, and a mouse hover exit.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.TypedValue;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearSwitchTest {

    /** A switch of the kit's theme draws its thumb at full size; a tap checks it and slides the thumb to the far end. */
    @Test
    public void tapChecksAndSlidesTheThumb() {
        // get() only constructs the activity, without driving it through its lifecycle.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        NearSwitch view = new NearSwitch(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        // Zero (unspecified) specs let the switch pick its own size, and the layout then uses
        // exactly that size.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // dp holds the number of pixels in one dp at this density.
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                activity.getResources().getDisplayMetrics());
        // The thumb rectangle and scale are read after a real draw into a bitmap of the view's
        // size.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(Math.round(20 * dp), view.getCircleRect().width(), 0f);
        assertEquals(1f, view.getCircleScale(), 0f);

        view.performClick();
        // 600 ms on the main clock lets the slide animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.isChecked());
        // At a density of 1, the expected translation is 40 − 2·2 − 20 = 16 pixels, the track
        // width less both insets less the thumb.
        assertEquals(Math.round(40 * dp) - 2 * Math.round(2 * dp) - Math.round(20 * dp), view.getCircleTranslation());
    }

    /** In a right-to-left layout, a switch checked without animation puts its thumb at the start (translation 0). */
    @Test
    public void rtlSwitchCheckedWithoutAnimationSitsAtTheStart() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // Without FLAG_SUPPORTS_RTL, Android resolves every view as left-to-right, and the RTL
        // direction set below would have no effect.
        activity.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        NearSwitch view = new NearSwitch(activity);
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();

        // The second argument is false, for the check without animation that the doc comment
        // describes.
        view.setChecked(true, false);
        assertEquals(0, view.getCircleTranslation());
    }

    /** Loading fades the indicator in, and stopping it toggles the switch. */
    @Test
    public void loadingShowsTheIndicatorThenToggles() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        NearLoadingSwitch view = new NearLoadingSwitch(activity);
        view.startLoading();
        // 600 ms lets the indicator's fade-in finish, so its alpha reaches 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1f, view.getLoadingAlpha(), 0f);
        view.stopLoading(true);
        // Another 600 ms lets the toggle and the fade-out finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.isChecked());
        assertEquals(0f, view.getLoadingAlpha(), 0f);
    }

    /** A mouse pointer leaving a loading switch starts no loading. */
    @Test
    public void hoverExitStartsNoLoading() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        NearLoadingSwitch view = new NearLoadingSwitch(activity);
        MotionEvent exit = MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_EXIT, 0, 0, 0);
        // The event is marked as coming from a mouse, so it is handled as a mouse pointer leaving
        // the view.
        exit.setSource(InputDevice.SOURCE_MOUSE);
        view.dispatchGenericMotionEvent(exit);
        assertFalse(view.isLoading());
    }
}
