/*
 * Opens the New Game dialog from MainActivity's menu and picks Extreme with puzzle id 77 while the
 * feature is locked. It then enables the feature through the feature configuration without closing
 * the dialog. The positive button's label and the lock drawable must update in place, and pressing
 * the button must then start Extreme puzzle 77.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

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
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The new game dialog's lock follows the feature configuration while it is open. */
@RunWith(RobolectricTestRunner.class)
public class NewPuzzleDialogTest {

    @Test
    public void unlockingExtremeWhileOpenTurnsUnlockIntoOk() {
        RalteMexApplication app = (RalteMexApplication) RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible().get();
        // Lets work posted during launch finish before the menu is used.
        idle();

        AlertDialog dialog = open(activity);
        ((SeekBar) dialog.findViewById(R.id.level_seekbar)).setProgress(LevelVariation.EXTREME.ordinal());
        ((EditText) dialog.findViewById(R.id.puzzle_id)).setText("77");
        assertEquals("Unlock", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The purchase record marks extreme as bought while the dialog is still showing.
        app.getFeatureConfiguration().enableExtremeDifficulty(
                new ImmutablePurchase("extreme_09092014", "order-1", 1000L, PurchaseState.PURCHASED, "token-1"));
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertNull(((TextView) dialog.findViewById(R.id.level_desc)).getCompoundDrawables()[2]);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Short ids need no grouping separator, so the subtitle reads 77.
        assertEquals("Extreme 77", activity.getActionBar().getSubtitle().toString());
    }

    private static AlertDialog open(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.action_new_game);
        idle();
        // Idling first lets the menu's fragment transaction commit before the fragment is looked
        // up by tag.
        return (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag("New Game")).getDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
