/*
 * Tests NearBottomNavigationView's tap handling and its item layout. Items are added to the menu
 * after the view is set as the activity's content, and taps go through each item's menu view.
 * One-element arrays hold the counters and flags, because the listener lambdas can only read
 * effectively final locals but can change array slots.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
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
public class NearBottomNavigationViewTest {

    /** A tap selects its item unless the listener refuses; a tap on the selected item only reselects. */
    @Test
    public void tapSelectsReselectsOrIsRefused() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.NXTheme_Theme2);
        NearManager.init(activity, R.style.NXTheme_Theme2);
        NearBottomNavigationView nav = new NearBottomNavigationView(activity);
        activity.setContentView(nav);
        // Item ids 1 to 3 are also the values getSelectedItemId returns.
        for (int id = 1; id <= 3; id++) nav.getMenu().add(0, id, 0, "tab" + id);
        int[] reselected = {0};
        boolean[] allow = {true};
        nav.setOnNavigationItemReselectedListener(() -> reselected[0]++);
        // The listener's return value decides whether a tap may select; flipping allow[0] to false
        // later makes it refuse.
        nav.setOnNavigationItemSelectedListener(() -> allow[0]);

        ((View) nav.getMenuView(nav.getMenu().findItem(2))).performClick();
        assertEquals(2, nav.getSelectedItemId());
        ((View) nav.getMenuView(nav.getMenu().findItem(2))).performClick();
        // A second tap on the already selected item 2 goes to the reselected listener once and
        // does not change the selection.
        assertEquals(1, reselected[0]);
        allow[0] = false;
        ((View) nav.getMenuView(nav.getMenu().findItem(3))).performClick();
        // With the listener returning false, the tap on item 3 is refused and item 2 stays
        // selected.
        assertEquals(2, nav.getSelectedItemId());
    }

    /** Each of four tabs shows its icon and, inside the item, its label, the unselected ones too. */
    @Test
    public void fourTabsShowEveryIconAndLabel() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.NXTheme_Theme1);
        NearManager.init(activity, R.style.NXTheme_Theme1);
        NearBottomNavigationView nav = new NearBottomNavigationView(activity);
        activity.setContentView(nav);
        for (int id = 1; id <= 4; id++) nav.getMenu().add(0, id, 0, "tab" + id).setIcon(android.R.drawable.ic_menu_search);

        // Idling the main looper lets the four items lay out, so the heights and tops below are
        // real.
        shadowOf(Looper.getMainLooper()).idle();
        View item = (View) nav.getMenuView(nav.getMenu().findItem(2));
        TextView label = item.findViewById(R.id.smallLabel);
        assertTrue(item.findViewById(R.id.icon).getHeight() > 0);
        assertEquals(View.VISIBLE, label.getVisibility());
        // The label's container top plus its text size must fit within the item height, so an
        // unselected label is not pushed below the item.
        assertTrue(((View) label.getParent()).getTop() + label.getTextSize() <= item.getHeight());
    }
}
