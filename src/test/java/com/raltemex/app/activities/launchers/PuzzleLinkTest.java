/*
 * Resolves each link through the package manager to prove the manifest routes it to the expected
 * launcher, then creates that launcher, requires it to finish at once, and takes the intent it
 * started. main runs that intent as MainActivity and subtitle reads the action-bar subtitle that
 * results. A bad link must start nothing. The extreme case is run before and after the extreme
 * feature is enabled on the shared application.
 */
package com.raltemex.app.activities.launchers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.activities.MainActivity;
import com.raltemex.app.billing.PurchaseState;
import com.raltemex.app.billing.beans.ImmutablePurchase;
import com.raltemex.puzzle.LevelVariation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A puzzle link goes through the launcher the manifest picks for it to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleLinkTest {

    /**
     * The application the helpers resolve links with and whose feature configuration a test
     * changes.
     */
    private final RalteMexApplication app = (RalteMexApplication) RuntimeEnvironment.getApplication();

    @Test
    public void bothLinkFormsStartThatPuzzle() {
        // The path form built from the share format; the subtitle groups the id, so 4242 shows as
        // "4,242".
        assertEquals("Medium 4,242", subtitle(app.getString(R.string.share_url_format, "medium", "4242")));
        // The query form; 77 is too short for grouping.
        assertEquals("Hard 77", subtitle("https://raltemex.com/share?difficulty=hard&puzzle_id=77"));
    }

    @Test
    public void badLinksCloseTheLauncherAndStartNothing() {
        // A non-numeric id, a missing id, an unknown difficulty, a missing difficulty and a
        // non-numeric query id.
        String[] links = { "https://raltemex.com/easy/12ab", "https://raltemex.com/easy/",
                "https://raltemex.com/share?difficulty=nightmare&puzzle_id=1", "https://raltemex.com/share?puzzle_id=1",
                "https://raltemex.com/share?difficulty=easy&puzzle_id=x" };
        for (String link : links) {
            // open has already asserted that the launcher finished, so null means it finished
            // without starting anything.
            assertNull(link, open(link));
        }
    }

    @Test
    public void extremeLinkOffersTheNewGameDialogWhileLockedAndStartsOnceEnabled() {
        MainActivity activity = main(open("https://raltemex.com/extreme/5"));
        // While extreme is locked, MainActivity opens the New Game dialog, found by its fragment
        // tag, instead of the puzzle.
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag("New Game")).getDialog();
        // The seek bar position is the level's enum ordinal.
        assertEquals(LevelVariation.EXTREME.ordinal(), ((SeekBar) dialog.findViewById(R.id.level_seekbar)).getProgress());
        assertEquals("5", ((EditText) dialog.findViewById(R.id.puzzle_id)).getText().toString());
        assertEquals("Unlock", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The locked puzzle was not started.
        assertNotEquals("Extreme 5", activity.getActionBar().getSubtitle().toString());

        app.getFeatureConfiguration().enableExtremeDifficulty(
                new ImmutablePurchase("extreme_09092014", "order-1", 1000L, PurchaseState.PURCHASED, "token-1"));
        assertEquals("Extreme 5", subtitle("https://raltemex.com/extreme/5"));
    }

    /** Resolves a link's VIEW intent as the system does, runs that launcher and returns what it started. */
    private Intent open(String link) {
        Class<? extends Activity> launcherClass = link.contains("/share?") ? ShareUrlLauncher.class : RalteMexUrlLauncher.class;
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // The BROWSABLE category makes the lookup match the intent filters a browser link would.
        assertEquals(launcherClass.getName(), app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Activity launcher = Robolectric.buildActivity(launcherClass, view).create().get();
        assertTrue(launcher.isFinishing());
        return shadowOf(launcher).getNextStartedActivity();
    }

    private static MainActivity main(Intent started) {
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // Exactly these two flags, so MainActivity replaces whatever task was running.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Drains the main looper so the subtitle and dialogs are in place when read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String subtitle(String link) {
        return main(open(link)).getActionBar().getSubtitle().toString();
    }
}
