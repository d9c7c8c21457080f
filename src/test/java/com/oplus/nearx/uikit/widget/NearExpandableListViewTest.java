/*
 * Robolectric tests of how NearExpandableListView under theme 2 collapses groups. list() builds a
 * fresh activity and an adapter of two groups of three rows, and it wires the collapse listener
 * into the instance's counter array. Each test drives the list by item clicks or by direct expand
 * and collapse calls. It then calls slide() so that the row slide animations run to the end before
 * the checks. JUnit makes a new test instance for each test, so the counters start at {0, 0} every
 * time.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.SimpleExpandableListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearExpandableListViewTest {

    /**
     * Indexed by group position. There are only two entries because the adapter has exactly two
     * groups, so a listener call for any other group would throw.
     */
    private final int[] collapses = {0, 0};

    /** A theme-2 list of two groups of three rows that counts each group's collapses. */
    private NearExpandableListView list() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The kit is set to theme 2 before the list is constructed, so the list is built with that
        // theme's collapse behaviour.
        NearManager.init(activity, R.style.NXTheme_Theme2);
        NearExpandableListView list = new NearExpandableListView(activity);
        activity.setContentView(list);
        Map<String, String> row = Collections.singletonMap("t", "row");
        List<Map<String, String>> children = Collections.nCopies(3, row);
        list.setAdapter(new SimpleExpandableListAdapter(activity,
                Collections.nCopies(2, row), android.R.layout.simple_expandable_list_item_1,
                new String[]{"t"}, new int[]{android.R.id.text1},
                Collections.nCopies(2, children), android.R.layout.simple_list_item_1,
                new String[]{"t"}, new int[]{android.R.id.text1}));
        // The listener receives the group position and bumps that group's counter. The tests
        // compare these counts with how many collapses they expect.
        list.setOnGroupCollapseListener(group -> collapses[group]++);
        // Runs the pending main-looper work so the list has laid out its group rows before the
        // tests call getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    private static void slide() {
        // Advances the paused main looper by 400 ms of virtual time and runs every task due in
        // that span, so the row slide animations can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /**
     * In theme 2 a tapped group expands; tapped again it collapses once its rows have slid out, and
     * the collapse listener hears it once.
     */
    @Test
    public void theme2GroupCollapsesAfterItsRowsSlideOut() {
        NearExpandableListView list = list();
        // While every group is collapsed, child 0 is the header of group 0, so position 0 and id 0
        // click that group.
        list.performItemClick(list.getChildAt(0), 0, 0);
        slide();
        assertTrue(list.isGroupExpanded(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Right after the second tap the group still reports as expanded. The collapse only
        // completes once the rows have slid out.
        assertTrue(list.isGroupExpanded(0));
        slide();
        assertFalse(list.isGroupExpanded(0));
        assertEquals(1, collapses[0]);
    }

    /** Two groups collapsed one after the other both close, each heard once, and open on a tap. */
    @Test
    public void theme2GroupsCollapsedTogetherBothClose() {
        NearExpandableListView list = list();
        list.expandGroup(1);
        list.expandGroup(0);
        slide();
        // The two collapses are issued back to back with no slide() between them, so both groups'
        // animations overlap.
        list.collapseGroup(0);
        list.collapseGroup(1);
        slide();
        assertFalse(list.isGroupExpanded(0) || list.isGroupExpanded(1));
        assertArrayEquals(new int[]{1, 1}, collapses);

        // Group 1 is tapped before group 0 on purpose. With both groups collapsed, child 1 is
        // group 1's header, but if group 0 opened first its three rows would push that header to
        // position 4.
        list.performItemClick(list.getChildAt(1), 1, 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        slide();
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(1));
    }
}
