/*
 * Robolectric tests show a PreferenceFragmentCompat built from the kit's preference rows and check
 * what each row binds. The first row is a NearPreference with an assignment, the second a divided
 * switch with key "toggle", the third a jump row with two status texts, and the fourth a list row
 * with an assignment. showScreen initializes NearManager, themes the activity before setup,
 * commits the fragment synchronously and lays out its RecyclerView, so rows 0 to 3 are children in
 * the order they were added. The tests read the bound views or click the switch area of row 1.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.widget.preference.NearJumpPreference;
import com.oplus.nearx.uikit.widget.preference.NearListPreference;
import com.oplus.nearx.uikit.widget.preference.NearPreference;
import com.oplus.nearx.uikit.widget.preference.NearSwitchWithDividerPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearPreferenceTest {

    /**
     * A fragment class must be public and static so the fragment manager can create it again by
     * reflection.
     */
    public static class Screen extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            // Each row is built with the preference manager's context, and the kit attributes go
            // in through Robolectric attribute sets.
            NearPreference row = new NearPreference(getPreferenceManager().getContext(),
                    Robolectric.buildAttributeSet().addAttribute(R.attr.nxAssignment, "On").build());
            row.setTitle("Wi-Fi");
            screen.addPreference(row);
            NearSwitchWithDividerPreference toggle =
                    new NearSwitchWithDividerPreference(getPreferenceManager().getContext());
            // The switch is the only row with a key, because the tests find it by "toggle".
            toggle.setKey("toggle");
            toggle.setTitle("Bluetooth");
            screen.addPreference(toggle);
            // Two status texts are set and a third is not, which the jump test relies on.
            NearJumpPreference jump = new NearJumpPreference(getPreferenceManager().getContext(),
                    Robolectric.buildAttributeSet().addAttribute(R.attr.nxJumpStatus1, "Home-5G")
                            .addAttribute(R.attr.nxJumpStatus2, "Connected").build());
            jump.setTitle("WLAN");
            screen.addPreference(jump);
            NearListPreference list = new NearListPreference(getPreferenceManager().getContext(),
                    Robolectric.buildAttributeSet().addAttribute(R.attr.nxAssignment, "SIM 1").build());
            list.setTitle("Mobile data");
            screen.addPreference(list);
            setPreferenceScreen(screen);
        }
    }

    private static AppCompatActivity showScreen() {
        NearManager.init(RuntimeEnvironment.getApplication(), R.style.AppBaseTheme);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme goes on the activity before setup, so the views inflated during creation use
        // it.
        controller.get().setTheme(R.style.AppBaseTheme);
        AppCompatActivity activity = controller.setup().get();
        // commitNow runs the transaction at once, so the fragment's list can be found right after.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Screen()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Measuring with zero (unspecified) specs and then laying out at 1080 by 1920 makes the
        // RecyclerView create its rows; until then getChildAt has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return activity;
    }

    /**
     * A NearPreference row of the kit's theme shows its title and its assignment; a tap on the
     * switch area of a divided switch row checks it and its switch.
     */
    @Test
    public void preferenceRowsBindAndToggle() {
        AppCompatActivity activity = showScreen();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Child 0 is the first row added, the Wi-Fi NearPreference.
        View row = list.getChildAt(0);
        assertEquals("Wi-Fi", ((TextView) row.findViewById(android.R.id.title)).getText().toString());
        TextView assignment = row.findViewById(R.id.assignment);
        assertEquals(View.VISIBLE, assignment.getVisibility());
        assertEquals("On", assignment.getText().toString());

        // Child 1 is the divided switch row, and switch_layout is its switch area.
        list.getChildAt(1).findViewById(R.id.switch_layout).performClick();
        // The screen is the only fragment added, so it is at index 0.
        Screen screen = (Screen) activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(((NearSwitchWithDividerPreference) screen.findPreference("toggle")).isChecked());
        // The list is laid out again so the changed row is bound anew before its switch widget is
        // read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(((NearSwitch) list.getChildAt(1).findViewById(android.R.id.switch_widget)).isChecked());
    }

    /** A tap on the switch area asks the change listener first; a refused change leaves the row unchecked. */
    @Test
    public void switchAreaAsksTheChangeListener() {
        AppCompatActivity activity = showScreen();
        Screen screen = (Screen) activity.getSupportFragmentManager().getFragments().get(0);
        NearSwitchWithDividerPreference toggle = screen.findPreference("toggle");
        List<Object> asked = new ArrayList<>();
        // The listener records each value it is asked about and returns false, refusing the
        // change.
        toggle.setOnPreferenceChangeListener((preference, newValue) -> {
            asked.add(newValue);
            return false;
        });

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.getChildAt(1).findViewById(R.id.switch_layout).performClick();
        // Exactly one request, carrying true, must have reached the listener.
        assertEquals(List.of(true), asked);
        assertFalse(toggle.isChecked());
    }

    /**
     * The kit's rows of the theme's jump and list styles hold what those preferences bind: the
     * jump row its status texts and its mark, the list row its assignment.
     */
    @Test
    public void jumpAndListRowsShowTheirTexts() {
        RecyclerView list = showScreen().findViewById(R.id.recycler_view);
        // Child 2 is the jump row, and child 3 is the list row.
        View jump = list.getChildAt(2);
        assertEquals("Home-5G", ((TextView) jump.findViewById(R.id.color_statusText1)).getText().toString());
        assertEquals(View.VISIBLE, jump.findViewById(R.id.color_statusText2).getVisibility());
        // Only two status texts were given, so the third stays gone.
        assertEquals(View.GONE, jump.findViewById(R.id.color_statusText3).getVisibility());
        assertEquals(View.VISIBLE, jump.findViewById(R.id.nx_color_preference_widget_jump).getVisibility());
        TextView assignment = list.getChildAt(3).findViewById(R.id.assignment);
        assertEquals(View.VISIBLE, assignment.getVisibility());
        assertEquals("SIM 1", assignment.getText().toString());
    }
}
