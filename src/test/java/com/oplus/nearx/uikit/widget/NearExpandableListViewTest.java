package com.oplus.nearx.uikit.widget;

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
     * In theme 2 a tapped group expands; tapped again it collapses once its rows have slid out, and
     * the collapse listener hears it once.
     */
    @Test
    public void theme2GroupCollapsesAfterItsRowsSlideOut() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearManager.init(activity, R.style.NXTheme_Theme2);
        NearExpandableListView list = new NearExpandableListView(activity);
        activity.setContentView(list);
        Map<String, String> row = Collections.singletonMap("t", "row");
        List<Map<String, String>> children = Collections.nCopies(3, row);
        list.setAdapter(new SimpleExpandableListAdapter(activity,
                Collections.singletonList(row), android.R.layout.simple_expandable_list_item_1,
                new String[]{"t"}, new int[]{android.R.id.text1},
                Collections.singletonList(children), android.R.layout.simple_list_item_1,
                new String[]{"t"}, new int[]{android.R.id.text1}));
        int[] collapses = {0};
        list.setOnGroupCollapseListener(group -> collapses[0]++);
        shadowOf(Looper.getMainLooper()).idle();

        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(list.isGroupExpanded(0));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(list.isGroupExpanded(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(list.isGroupExpanded(0));
        assertEquals(1, collapses[0]);
    }
}
