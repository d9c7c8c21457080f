/*
 * Robolectric tests of NearToolbar across the kit's themes. They check its measured height and
 * menu click dispatch under each theme. They check that a title size set in sp holds at font scale
 * 2, and that an overflow item keeps its icon in the popup. Each test inits NearManager with a
 * theme before building the toolbar. Where it measures, it gives exactly 1080 px of width and at
 * most 1920 px of height.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.internal.widget.menu.InnerActionMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearToolbarTest {

    /** A toolbar of each theme kind is as tall as its content and hands menu clicks to its listener. */
    @Test
    public void menuClickReachesTheListenerInEveryTheme() {
        // Each of the four themes gets a fresh activity and toolbar, so one theme's setup cannot
        // leak into the next.
        for (int theme : new int[]{R.style.NXTheme_Theme1, R.style.NXTheme_Theme2,
                R.style.NXTheme_Theme3, R.style.NXTheme_Theme4}) {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
            activity.setTheme(theme);
            NearManager.init(activity, theme);
            NearToolbar toolbar = new NearToolbar(activity);
            toolbar.setTitle("Title");
            // Item id 1 is always shown as an action, so it sits in the bar rather than in the
            // overflow.
            toolbar.getMenu().add(0, 1, 0, "Search").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            List<Integer> clicked = new ArrayList<>();
            toolbar.setOnMenuItemClickListener(item -> clicked.add(item.getItemId()));
            activity.setContentView(toolbar);
            shadowOf(Looper.getMainLooper()).idle();
            // The height spec is AT_MOST, so the measured height comes from the content. It must
            // then equal the toolbar's minimum height.
            toolbar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            toolbar.layout(0, 0, 1080, toolbar.getMeasuredHeight());
            assertEquals(toolbar.getMinimumHeight(), toolbar.getMeasuredHeight());

            // performIdentifierAction finds item 1 and returns whether it was handled. The
            // listener returns what ArrayList.add returns, which is always true here.
            assertTrue(toolbar.getMenu().performIdentifierAction(1, 0));
            assertEquals(1, clicked.size());
        }
    }

    /** A title size in sp is kept through a measure at font scale 2; set before any title, it does not crash. */
    @Test
    public void titleTextSizeStaysInScaledPixels() {
        // The font scale is set before the activity is built, so its configuration and display
        // metrics carry the scale of 2.
        RuntimeEnvironment.setFontScale(2f);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        NearManager.init(activity, R.style.NXTheme_Theme1);
        NearToolbar toolbar = new NearToolbar(activity);
        // Called before any title exists, which is the case that must not crash. It is called
        // again after the title is set, so the size that gets checked is applied to a real title
        // view.
        toolbar.setTitleTextSize(20);
        toolbar.setTitle("Title");
        toolbar.setTitleTextSize(20);
        toolbar.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        ArrayList<View> title = new ArrayList<>();
        // Collects every view whose text contains "Title". The title's TextView is taken as the
        // first match.
        toolbar.findViewsWithText(title, "Title", View.FIND_VIEWS_WITH_TEXT);
        TextView plain = new TextView(activity);
        // A plain TextView's setTextSize treats 20 as sp, giving 20 × density × 2. At density 1
        // that is 40 px, and the toolbar title must match it within 0.01 px.
        plain.setTextSize(20);
        assertEquals(plain.getTextSize(), ((TextView) title.get(0)).getTextSize(), 0.01f);
    }

    /** An overflow item with an icon and no red dot keeps its icon in the overflow popup. */
    @Test
    public void overflowItemKeepsItsIcon() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearManager.init(activity, R.style.NXTheme_Theme1);
        NearToolbar toolbar = new NearToolbar(activity);
        // SHOW_AS_ACTION_NEVER sends the item to the overflow, so it appears only in the overflow
        // popup.
        toolbar.getMenu().add(0, 1, 0, "Settings").setIcon(R.drawable.nx_ic_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        activity.setContentView(toolbar);
        shadowOf(Looper.getMainLooper()).idle();
        InnerActionMenuView menuView = null;
        // The menu view is found by type among the toolbar's children. If none is found, menuView
        // stays null and the next line throws.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof InnerActionMenuView) menuView = (InnerActionMenuView) toolbar.getChildAt(i);
        }
        // The last child of the menu view is clicked as the overflow button, which opens the popup
        // checked below.
        menuView.getChildAt(menuView.getChildCount() - 1).performClick();
        assertNotNull(menuView.mOverflowPopup.getItemList().get(0).getIcon());
    }
}
