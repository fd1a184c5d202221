/*
 * Sets the default locale to Turkish, where "i" and "I" change case into dotted and dotless forms,
 * and opens a medium-level link through each launcher, checking the intent each one starts. The
 * try/finally puts the earlier locale back, so later tests in the same JVM keep it.
 */
package com.raltemex.app.activities.launchers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.raltemex.app.activities.MainActivity;
import com.raltemex.puzzle.LevelVariation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A link's level is read with English case rules whatever the device language. */
@RunWith(RobolectricTestRunner.class)
public class LinkLocaleTest {

    @Test
    public void bothLaunchersReadMediumUnderTurkishCaseRules() {
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            assertMedium42(RalteMexUrlLauncher.class, "https://raltemex.com/medium/42");
            assertMedium42(ShareUrlLauncher.class, "https://raltemex.com/share?difficulty=medium&puzzle_id=42");
        } finally {
            Locale.setDefault(before);
        }
    }

    private static void assertMedium42(Class<? extends Activity> launcher, String link) {
        // create() alone is enough: the launcher starts MainActivity from onCreate.
        Activity activity = Robolectric.buildActivity(launcher, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).create().get();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(link, MainActivity.ACTION_NEW_PUZZLE, started.getAction());
        // Missing extras read as 0, so neither check can pass by default.
        assertEquals(LevelVariation.MEDIUM.getId(), started.getIntExtra(MainActivity.EXTRA_LEVEL_VARIATION, 0));
        assertEquals(42L, started.getLongExtra(MainActivity.EXTRA_PUZZLE_ID, 0));
    }
}
