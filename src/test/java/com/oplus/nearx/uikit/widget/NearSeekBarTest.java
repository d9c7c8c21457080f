/*
 * Robolectric tests of the two seek bars. One reads NearAbsorbSeekBar's private stretch value by
 * reflection during a fast drag and after release. One checks NearSeekBar's move type 1 against a
 * drag. One checks that an accessibility scroll forward steps both bars. Touch is fed as synthetic
 * MotionEvents through dispatchTouchEvent, with event times a few ms apart. Before that, each bar
 * is laid out at 600 by 80 px so the x coordinates fall along its track.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.widget.seekbar.NearAbsorbSeekBar;
import com.oplus.nearx.uikit.widget.seekbar.NearSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearSeekBarTest {

    /** A fast drag stretches the absorb seek bar's thumb through its spring; release relaxes it. */
    @Test
    public void fastDragStretchesThenRelaxes() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppBaseTheme);
        NearAbsorbSeekBar bar = new NearAbsorbSeekBar(activity);
        activity.setContentView(bar);
        bar.layout(0, 0, 600, 80);
        // The private field is read by name. Renaming it in NearAbsorbSeekBar makes this line
        // throw NoSuchFieldException.
        Field stretch = NearAbsorbSeekBar.class.getDeclaredField("mFastMoveScaleOffsetX");
        stretch.setAccessible(true);

        // The arguments are downTime, eventTime, action, x, y and meta state. y 40 is mid-height
        // of the 80 px bar, and the two moves cover 290 px each in 10 ms, which makes a fast drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 40, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 40, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 590, 40, 0));
        // 16 ms, about one frame, lets the spring advance once before the stretch is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertTrue((float) stretch.get(bar) > 0);

        bar.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 590, 40, 0));
        // A second of virtual time lets the spring settle back to exactly zero after the finger
        // lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, (float) stretch.get(bar), 0f);
    }

    /** In finger-follow mode a drag to the middle of the track sets half the range. */
    @Test
    public void fingerFollowDragTakesTheValueUnderTheFinger() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        NearSeekBar bar = new NearSeekBar(activity);
        bar.setMoveType(1);
        activity.setContentView(bar);
        // The bar is laid out directly, without a measure, so it has fixed bounds for mapping
        // touch x to progress.
        bar.layout(0, 0, 600, 80);

        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 40, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 40, 0));
        // x 300 is the middle of a 600 px bar, and the expected 50 is half of a 0 to 100 range.
        // The check relies on the bar's default range and on where the track sits within it.
        assertEquals(50, bar.getProgress());
    }

    /** A screen reader's scroll forward, which both seek bars offer, moves each a step. */
    @Test
    public void accessibilityScrollForwardMovesTheBars() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        NearAbsorbSeekBar absorb = new NearAbsorbSeekBar(activity);
        NearSeekBar bar = new NearSeekBar(activity);
        // Both bars start at 10 so that one step forward gives 11. Neither bar is attached or laid
        // out, so the action must work without layout.
        absorb.setProgress(10);
        bar.setProgress(10);
        // ViewCompat routes the action to the view's own performAccessibilityAction.
        ViewCompat.performAccessibilityAction(absorb, AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, null);
        ViewCompat.performAccessibilityAction(bar, AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD, null);
        assertEquals(11, absorb.getProgress());
        assertEquals(11, bar.getProgress());
    }
}
