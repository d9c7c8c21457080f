/*
 * Checks that NearManager.init records which of four theme kinds a style belongs to, by reading
 * the four isTheme flags after each call. The loop calls init again on the same application
 * context for each style, so each call must replace the kind that the previous one set.
 */
package com.oplus.nearx.uikit;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NearManagerTest {

    @Test
    public void themeKindFollowsTheThemeGivenToInit() {
        Context context = RuntimeEnvironment.getApplication();
        int[] themes = {R.style.NXTheme_Theme1, R.style.NXTheme_Theme2, R.style.NXTheme_Theme3,
                R.style.NXTheme_Theme4, R.style.NXTheme, R.style.AppBaseTheme};
        // Expected kinds, paired by index with themes: the base NXTheme counts as kind 4 and
        // AppBaseTheme as kind 1.
        int[] kinds = {1, 2, 3, 4, 4, 1};
        for (int i = 0; i < themes.length; i++) {
            NearManager.init(context, themes[i]);
            boolean[] is = {NearManager.isTheme1(), NearManager.isTheme2(), NearManager.isTheme3(),
                    NearManager.isTheme4()};
            for (int k = 0; k < 4; k++) {
                // Exactly one flag may be true: for i = 4 (NXTheme, kind 4) only k = 3 expects
                // true, and isTheme1 to isTheme3 must all be false.
                assertEquals("theme " + i + " kind " + (k + 1), kinds[i] == k + 1, is[k]);
            }
        }
    }
}
