/*
 * Tests how NearButton, NearOutlineButton and NearCheckBox draw under the kit's themes. Each test
 * calls NearManager.init before it builds a widget, so the theme kind read at construction decides
 * whether the button gets a ripple background or paints its own fill. The checks either compare
 * getFillPaint colours across state changes or render drawables into bitmaps and compare pixels.
 */
package com.oplus.nearx.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.CompoundButtonCompat;

import com.oplus.appplatform.R;
import com.oplus.nearx.uikit.NearManager;
import com.oplus.nearx.uikit.internal.widget.InnerCheckBox;
import com.oplus.nearx.uikit.internal.widget.ripple.NearRippleDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearButtonTest {

    /** Theme 2 fills the button through a ripple background; theme 1 darkens its own fill while pressed. */
    @Test
    public void theme2RipplesAndTheme1DarkensWhenPressed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearManager.init(activity, R.style.NXTheme_Theme2);
        assertTrue(new NearButton(activity).getBackground() instanceof NearRippleDrawable);

        NearManager.init(activity, R.style.NXTheme_Theme1);
        NearButton button = new NearButton(activity);
        // Reads the resting fill before pressing, so the assertion after it sees what setPressed
        // changed.
        int color = button.getFillPaint().getColor();
        button.setPressed(true);
        assertNotEquals(color, button.getFillPaint().getColor());
    }

    /** Disabled, a button fills in its disabled colour and an outline button's text greys; enabled again, both are back. */
    @Test
    public void disabledButtonsLookDisabled() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearManager.init(activity, R.style.NXTheme_Theme1);
        NearButton button = new NearButton(activity);
        NearOutlineButton outline = new NearOutlineButton(activity);
        int fill = button.getFillPaint().getColor();
        int text = outline.getCurrentTextColor();
        button.setEnabled(false);
        outline.setEnabled(false);
        // The disabled fill and the disabled text colour must each differ from what was read while
        // enabled.
        assertNotEquals(fill, button.getFillPaint().getColor());
        assertNotEquals(text, outline.getCurrentTextColor());
        button.setEnabled(true);
        assertEquals(fill, button.getFillPaint().getColor());
    }

    /** A check box draws its part-selected state unlike its unselected one. */
    @Test
    public void checkBoxPartStateDrawsUnlikeNone() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearManager.init(activity, R.style.NXTheme_Theme1);
        NearCheckBox box = new NearCheckBox(activity);
        // The button drawable is fetched once; getCurrent then returns the sub-drawable chosen for
        // each state, so the two reads can be compared.
        Drawable button = CompoundButtonCompat.getButtonDrawable(box);
        box.setState(InnerCheckBox.SELECT_PART);
        Drawable part = button.getCurrent();
        box.setState(InnerCheckBox.SELECT_NONE);
        assertNotSame(part, button.getCurrent());
    }

    /** Theme 2 with drawable colour 0 wraps its own background once; enabled again, it looks as before it was disabled. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theme2ButtonEnabledAgainLooksEnabled() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NearManager.init(activity, R.style.NXTheme_Theme2);
        NearButton button = new NearButton(activity);
        button.setDrawableColor(0);
        // Samples the background while enabled, before the disable and enable cycle.
        button.setEnabled(true);
        int enabled = centrePixel(button.getBackground());
        button.setEnabled(false);
        button.setEnabled(true);
        // The first layer of the ripple background must not itself be a ripple, so enabling again
        // does not wrap the background a second time.
        assertFalse(((NearRippleDrawable) button.getBackground()).getDrawable(0) instanceof NearRippleDrawable);
        assertEquals(enabled, centrePixel(button.getBackground()));
    }

    /**
     * Gives the drawable 100 x 50 bounds, draws it into a blank ARGB bitmap of the same size and
     * returns the colour at (50, 25). The bounds set here stay on the drawable it was given.
     */
    private static int centrePixel(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 100, 50);
        drawable.draw(new Canvas(bitmap));
        return bitmap.getPixel(50, 25);
    }
}
