package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.TypedValue;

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
public class NearSwitchTest {

    /** A tap on a switch of the kit's theme checks it and slides its thumb to the far end. */
    @Test
    public void tapChecksAndSlidesTheThumb() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppBaseTheme);
        NearManager.init(activity, R.style.AppBaseTheme);
        NearSwitch view = new NearSwitch(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        assertTrue(view.getMeasuredWidth() > 0);

        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue(view.isChecked());
        float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                activity.getResources().getDisplayMetrics());
        assertEquals(Math.round(40 * dp) - 2 * Math.round(2 * dp) - Math.round(20 * dp), view.getCircleTranslation());
    }
}
