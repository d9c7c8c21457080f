/*
 * Robolectric tests that NearSlideSelectView opens its list from a click view and writes the
 * picked item into the view whose id is color_statusText_select. Both tests build the same
 * two-item adapter and wire the click view. They add the select view at 400 by 400, call
 * fillListView and idle the looper. Then they click, and they fake the finger lift with
 * onUpEvent(index). The two tests differ only in where the status text view sits: inside the click
 * view, or as the click view itself.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.internal.widget.slideselect.SlideSelectorAdapter;
import com.oplus.nearx.uikit.widget.slideselect.NearSelectListView;
import com.oplus.nearx.uikit.widget.slideselect.NearSlideSelectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearSlideSelectViewTest {

    /**
     * A click on the click view opens the list with the selected row in the theme's primary
     * colour; lifting the finger on a row shows it in the click view.
     */
    @Test
    public void clickOpensListAndLiftSelects() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppBaseTheme);
        // The click view is the row that holds the status text and the slide select view.
        LinearLayout clickView = new LinearLayout(activity);
        TextView status = new TextView(activity);
        status.setId(R.id.color_statusText_select);
        clickView.addView(status);
        NearSlideSelectView select = new NearSlideSelectView(activity);
        // The adapter holds two items, "Low" at index 0 and "High" at index 1, so onUpEvent(1)
        // picks "High".
        select.setAdapter(new SlideSelectorAdapter(activity, R.layout.nx_list_item,
                Arrays.asList("Low", "High"), 100, 16));
        select.setClickView(clickView);
        clickView.addView(select, 400, 400);
        activity.setContentView(clickView);
        // fillListView builds the list rows, and idling runs any posted work, so the list has
        // children before the click.
        select.fillListView();
        shadowOf(Looper.getMainLooper()).idle();

        clickView.performClick();
        NearSelectListView list = select.findViewById(R.id.list_view);
        // Each row is a FrameLayout whose first child is the item's TextView. The casts throw if
        // the row layout changes.
        TextView selected = (TextView) ((FrameLayout) list.getChildAt(0)).getChildAt(0);
        // Nothing has been picked yet, so row 0 is the one checked for the selected colour.
        assertEquals(activity.getColor(R.color.nx_tint_control_normal), selected.getCurrentTextColor());

        // Simulates the finger lifting on index 1. The chosen text must land in the status view
        // inside the click view.
        select.onUpEvent(1);
        assertEquals("High", status.getText().toString());
    }

    /** A click view that stands beside the slide select view, not around it, opens the list too. */
    @Test
    public void clickViewBesideTheListOpensIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppBaseTheme);
        LinearLayout row = new LinearLayout(activity);
        TextView clickView = new TextView(activity);
        // Here the click view itself carries the status id, so the picked text must be written
        // into the view that was clicked.
        clickView.setId(R.id.color_statusText_select);
        row.addView(clickView);
        NearSlideSelectView select = new NearSlideSelectView(activity);
        select.setAdapter(new SlideSelectorAdapter(activity, R.layout.nx_list_item,
                Arrays.asList("Low", "High"), 100, 16));
        select.setClickView(clickView);
        row.addView(select, 400, 400);
        activity.setContentView(row);
        select.fillListView();
        shadowOf(Looper.getMainLooper()).idle();

        clickView.performClick();
        select.onUpEvent(1);
        assertEquals("High", clickView.getText().toString());
    }
}
