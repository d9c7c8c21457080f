/*
 * Robolectric tests of how NearSearchView opens and closes under different themes. Each test
 * builds a fresh activity and sets the theme and the kit's theme before constructing the view. It
 * drives the view by clicking its hint and cancel button, or by calling changeStateImmediately. It
 * then advances the main looper's virtual clock so that the animations finish before any check.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearSearchViewTest {

    /** Tapping the hint opens the search box (state 1) with its input shown; its cancel button closes it (state 0). */
    @Test
    public void hintOpensAndCancelClosesInThemes1And3() {
        // Each theme gets its own activity and view, so no state from one pass carries into the
        // next.
        for (int theme : new int[]{R.style.NXTheme_Theme1, R.style.NXTheme_Theme3}) {
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            activity.setTheme(theme);
            NearManager.init(activity, theme);
            NearSearchView search = new NearSearchView(activity);
            activity.setContentView(search);
            StringBuilder states = new StringBuilder();
            // Every state change appends its int value to the string, so an open followed by a
            // close reads "10".
            search.addOnStateChangeListener(states::append);

            search.findViewById(R.id.animated_hint).performClick();
            // 500 ms of virtual time lets the open animation end before the check that the input
            // is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(search.getSearchView().getSearchAutoComplete().isShown());
            search.findViewById(R.id.animated_cancel_button).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The string holds exactly two characters, which proves the listener fired once for
            // opening and once for closing, with no repeats.
            assertEquals("10", states.toString());
        }
    }

    /** In theme 2, closing at once after the animated open shows the search icon at full size and opacity. */
    @Test
    public void theme2InstantCloseAfterAnimatedOpenShowsTheSearchIcon() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.NXTheme_Theme2);
        NearManager.init(activity, R.style.NXTheme_Theme2);
        NearSearchView search = new NearSearchView(activity);
        activity.setContentView(search);

        search.findViewById(R.id.animated_hint).performClick();
        // A full second lets the animated open finish completely before the instant close, which
        // is the case this test covers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        search.changeStateImmediately(NearSearchView.STATE_NORMAL);
        // Runs whatever the immediate state change posted, so the icon is read in its settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
        View icon = search.findViewById(R.id.animated_search_icon);
        // A delta of 0 demands exactly 1, so an icon left partly faded or scaled fails the test.
        assertEquals(1f, icon.getAlpha(), 0f);
        assertEquals(1f, icon.getScaleX(), 0f);
    }
}
