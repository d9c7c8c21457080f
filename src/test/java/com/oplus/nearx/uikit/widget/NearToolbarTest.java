package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearToolbarTest {

    /** A toolbar of each theme kind is as tall as its content and hands menu clicks to its listener. */
    @Test
    public void menuClickReachesTheListenerInEveryTheme() {
        for (int theme : new int[]{R.style.NXTheme_Theme1, R.style.NXTheme_Theme2,
                R.style.NXTheme_Theme3, R.style.NXTheme_Theme4}) {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
            activity.setTheme(theme);
            NearManager.init(activity, theme);
            NearToolbar toolbar = new NearToolbar(activity);
            toolbar.setTitle("Title");
            toolbar.getMenu().add(0, 1, 0, "Search").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            List<Integer> clicked = new ArrayList<>();
            toolbar.setOnMenuItemClickListener(item -> clicked.add(item.getItemId()));
            activity.setContentView(toolbar);
            shadowOf(Looper.getMainLooper()).idle();
            toolbar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            toolbar.layout(0, 0, 1080, toolbar.getMeasuredHeight());
            assertEquals(toolbar.getMinimumHeight(), toolbar.getMeasuredHeight());

            assertTrue(toolbar.getMenu().performIdentifierAction(1, 0));
            assertEquals(1, clicked.size());
        }
    }
}
