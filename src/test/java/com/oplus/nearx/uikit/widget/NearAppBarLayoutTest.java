package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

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
        bar.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        bar.layout(0, 0, 480, bar.getMeasuredHeight());

        assertEquals(144, bar.getTotalScrollRange());
        assertTrue(Arrays.stream(bar.getDrawableState()).anyMatch(s -> s == R.attr.NXcolorStateCollapsible));
    }
}
