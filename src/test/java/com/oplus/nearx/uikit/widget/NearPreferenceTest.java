package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;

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
import com.oplus.nearx.uikit.widget.preference.NearPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearPreferenceTest {

    public static class Screen extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
            NearPreference row = new NearPreference(getPreferenceManager().getContext(),
                    Robolectric.buildAttributeSet().addAttribute(R.attr.nxAssignment, "On").build());
            row.setTitle("Wi-Fi");
            screen.addPreference(row);
            setPreferenceScreen(screen);
        }
    }

    /** A NearPreference row of the kit's theme shows its title and its assignment. */
    @Test
    public void preferenceRowShowsItsAssignment() {
        NearManager.init(RuntimeEnvironment.getApplication(), R.style.AppBaseTheme);
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppBaseTheme);
        AppCompatActivity activity = controller.setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new Screen()).commitNow();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Wi-Fi", ((TextView) row.findViewById(android.R.id.title)).getText().toString());
        TextView assignment = row.findViewById(R.id.assignment);
        assertEquals(View.VISIBLE, assignment.getVisibility());
        assertEquals("On", assignment.getText().toString());
    }
}
