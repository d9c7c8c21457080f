/*
 * Three Robolectric tests of NearAppBarLayout, all after NearManager.init with theme 1. The first
 * measures a lone bar and checks its scroll range and drawable state. The second puts the bar and
 * a NestedScrollView with ScrollingViewBehavior in a CoordinatorLayout, feeds a nested pre-scroll
 * and then calls setExpanded. The third switches the static SystemVersionUtils.version to turn
 * blur on and reads the shared BlurProcessor's output bitmap.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.internal.utils.blur.BlurProcessor;
import com.oplus.nearx.uikit.utils.SystemVersionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearAppBarLayoutTest {

    /** A child that scrolls until collapsed makes the bar collapsible, over its height less its minimum. */
    @Test
    public void exitUntilCollapsedChildMakesTheBarCollapsible() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.NXTheme_Theme1);
        NearManager.init(activity, R.style.NXTheme_Theme1);
        NearAppBarLayout bar = new NearAppBarLayout(activity);
        View header = new View(activity);
        header.setMinimumHeight(56);
        bar.addView(header, new NearAppBarLayout.LayoutParams(-1, 200));
        ((NearAppBarLayout.LayoutParams) header.getLayoutParams()).setScrollFlags(
                NearAppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | NearAppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        // An UNSPECIFIED height lets the bar take its child's full 200 px.
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 480, bar.getMeasuredHeight());

        // Range is the child's height less its minimum: 200 - 56 = 144.
        assertEquals(144, bar.getTotalScrollRange());
        assertTrue(Arrays.stream(bar.getDrawableState()).anyMatch(s -> s == R.attr.NXcolorStateCollapsible));
    }

    /**
     * In a CoordinatorLayout the content's scroll moves the bar: scrolled up, the bar takes its
     * scroll range first and collapses, with the content below it and its offset listener told;
     * setExpanded(true) brings it back.
     */
    @Test
    public void barFollowsTheContentScrollAndSetExpanded() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearManager.init(activity, R.style.NXTheme_Theme1);
        CoordinatorLayout root = new CoordinatorLayout(activity);
        NearAppBarLayout bar = new NearAppBarLayout(activity);
        View header = new View(activity);
        header.setMinimumHeight(56);
        NearAppBarLayout.LayoutParams flags = new NearAppBarLayout.LayoutParams(-1, 200);
        flags.setScrollFlags(NearAppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | NearAppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        bar.addView(header, flags);
        root.addView(bar, new CoordinatorLayout.LayoutParams(-1, -2));
        NestedScrollView content = new NestedScrollView(activity);
        content.addView(new View(activity), new FrameLayout.LayoutParams(-1, 3000));
        CoordinatorLayout.LayoutParams below = new CoordinatorLayout.LayoutParams(-1, -1);
        below.setBehavior(new NearAppBarLayout.ScrollingViewBehavior());
        root.addView(content, below);
        List<Integer> heard = new ArrayList<>();
        // The listener records the bar's top at each offset change, so the last entry is the
        // latest offset.
        bar.addOnOffsetChangedListener(() -> heard.add(bar.getTop()));
        activity.setContentView(root);
        // Running the main looper's pending work attaches and lays out the tree before any scroll
        // is sent.
        shadowOf(Looper.getMainLooper()).idle();

        // The content's drag of 400 px up, as NestedScrollView offers it to its parent first.
        int[] consumed = new int[2];
        content.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
        // Of the 400 px offered, the bar can take only its 144 px range; the other 256 px stay
        // with the content.
        content.dispatchNestedPreScroll(0, 400, consumed, null, ViewCompat.TYPE_TOUCH);
        content.stopNestedScroll(ViewCompat.TYPE_TOUCH);
        assertEquals(144, consumed[1]);
        assertEquals(-144, bar.getTop());
        // The behavior keeps the content just under the bar: 200 - 144 = 56 px from the top.
        assertEquals(bar.getBottom(), content.getTop());
        assertEquals(-144, (int) heard.get(heard.size() - 1));
        assertTrue(Arrays.stream(bar.getDrawableState()).anyMatch(s -> s == R.attr.NXcolorStateCollapsed));

        bar.setExpanded(true);
        // Advancing the main looper by a second lets any posted or timed expansion run to its end
        // before positions are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, bar.getTop());
        // Fully expanded again, the content sits under the whole 200 px bar.
        assertEquals(200, content.getTop());
    }

    /** From ROM 11 on the bar draws a blurred capture of the view behind it; below, blur stays off. */
    @Test
    public void blurFollowsTheRomVersion() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearManager.init(activity, R.style.NXTheme_Theme1);
        FrameLayout root = new FrameLayout(activity);
        View content = new View(activity);
        content.setBackgroundColor(Color.RED);
        root.addView(content, new FrameLayout.LayoutParams(480, 800));
        NearAppBarLayout bar = new NearAppBarLayout(activity);
        root.addView(bar, new FrameLayout.LayoutParams(480, 100));
        activity.setContentView(root);
        bar.setBlurView(content);
        // At the default version, below 11, this call leaves no blur helper, which the next line
        // checks.
        bar.setGaussianBlurEffect(true);
        assertNull(bar.getColorBlurUtil());
        try {
            // The version is a static field shared by every test, so the finally block puts it
            // back to 0 even when an assertion fails.
            SystemVersionUtils.version = 11;
            bar.setGaussianBlurEffect(true);
            // The helper appears later, not within the call, so the test polls every 10 ms for up
            // to about one second.
            for (int i = 0; i < 100 && bar.getColorBlurUtil() == null; i++) Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            bar.draw(new Canvas(Bitmap.createBitmap(480, 100, Bitmap.Config.ARGB_8888)));
            // The view behind is a solid red, and blurring a uniform colour leaves it unchanged,
            // so a red pixel shows the capture came from content.
            assertEquals(Color.RED, BlurProcessor.getInstance().blurredBitmap.getPixel(10, 10));
        } finally {
            SystemVersionUtils.version = 0;
            // Releases the blur resources in the finally block, so a failed assertion does not
            // leave them held.
            bar.destroyBlurResource();
        }
    }
}
