/*
 * Starts MainActivity from the launch intent, opens each dialog through its action-bar item,
 * clicks its views by id and presses its buttons, idling the main looper after each step so posted
 * dialog and fragment work has run. Stored choices are read back from the application's
 * GameSettings, BoardSettings and InterfaceSettings, their effects from the activity's views, and
 * analytics hits from the tracker's sent list, counting only those after a marker taken before the
 * dialog opened. Confirming night mode finishes the activity, so that test builds the restart
 * intent as a new activity.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.activities.MainActivity;
import com.raltemex.app.board.PencilMarkingIndicator;
import com.raltemex.app.settings.BoardSettings;
import com.raltemex.app.settings.GameSettings;
import com.raltemex.app.settings.InterfaceSettings;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.TimerMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dialogs behind MainActivity's action bar items: settings, help, about and rate, opened
 * through the menu item and answered through their buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionBarDialogsTest {

    /** Every choice but night mode, each away from its default. */
    private static final int[] CHOICES = {R.id.timer_competitive_radio, R.id.how_doing_helpful_radio,
            R.id.pencil_marking_checkbox, R.id.pencil_marking_indicator_checkbox,
            R.id.left_handed_mode_checkbox, R.id.prevent_sleep_checkbox};

    @Test
    public void settingsOkStoresAndAppliesEveryChoice() {
        // Set before start so every settings hit carries the medium difficulty.
        game().setLastDifficulty(LevelVariation.MEDIUM);
        MainActivity activity = start().get();
        // Hits sent before this point are left out of the checks below.
        int sent = Tracker.getSentHits().size();
        AlertDialog dialog = open(activity, R.id.action_settings);
        assertTrue(((CompoundButton) dialog.findViewById(R.id.timer_regular_radio)).isChecked());
        // Preventing sleep is on by default, so tapping its checkbox turns it off.
        assertTrue(((CompoundButton) dialog.findViewById(R.id.prevent_sleep_checkbox)).isChecked());
        tap(dialog, CHOICES);
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertEquals(TimerMode.COMPETITIVE, game().getTimerMode());
        assertEquals(HowDoingMode.HELPFUL, game().getHowDoingMode());
        assertTrue(board().getPencilMarking());
        assertEquals(PencilMarkingIndicator.CLASSICAL, board().getPencilMarkingIndicator());
        assertTrue(ui().getLeftHanded());
        assertFalse(ui().getPreventSleep());
        // Night mode is not among the choices and stays off.
        assertFalse(ui().isNightMode());

        // Applied: the clock shows, the symbols moved to the board's left, the screen may sleep.
        View clock = activity.findViewById(R.id.clock);
        // In the default timer mode the clock is invisible; the competitive mode shows it.
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertTrue(left(activity, R.id.symbols_frame) < left(activity, R.id.board_frame));
        // Keep-screen-on is read from the game layout's root.
        assertFalse(root(clock).getKeepScreenOn());

        // One hit per changed setting, each with the puzzle's difficulty (Medium, 2).
        List<String> options = new ArrayList<String>();
        for (Map<String, String> hit : Tracker.getSentHits().subList(sent, Tracker.getSentHits().size())) {
            assertEquals("setting_changed", hit.get("&ea"));
            // The option name is the failure message, so a failure names the setting.
            assertEquals(hit.get("&cd4"), "2", hit.get("&cd2"));
            options.add(hit.get("&cd4"));
        }
        // Hits follow the order the settings are stored in, not the tap order: the indicator,
        // tapped fourth, is sent last.
        assertEquals(Arrays.asList("timer_mode", "how_doing", "pencil_marking", "left_handed",
                "prevent_sleep", "pencil_marking_indicator"), options);
    }

    @Test
    public void settingsCancelChangesNothingAndEditsSurviveARotation() {
        // The controller is kept for the recreate below.
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // Held to prove below that the layout was not rebuilt.
        View board = activity.findViewById(R.id.board_frame);
        int sent = Tracker.getSentHits().size();
        AlertDialog dialog = open(activity, R.id.action_settings);
        tap(dialog, CHOICES);
        // Night mode is tapped too, so cancel must also drop a change that would restart the
        // activity.
        tap(dialog, R.id.night_mode_checkbox);
        press(dialog, DialogInterface.BUTTON_NEGATIVE);

        assertEquals(TimerMode.REGULAR, game().getTimerMode());
        assertEquals(HowDoingMode.REGULAR, game().getHowDoingMode());
        assertFalse(board().getPencilMarking());
        assertEquals(PencilMarkingIndicator.TOP_RIGHT, board().getPencilMarkingIndicator());
        assertFalse(ui().getLeftHanded());
        assertTrue(ui().getPreventSleep());
        assertFalse(ui().isNightMode());
        assertFalse(activity.isFinishing());
        // The same view instance means the activity was neither recreated nor restarted.
        assertSame(board, activity.findViewById(R.id.board_frame));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.clock).getVisibility());
        // Cancel sends no hits.
        assertEquals(sent, Tracker.getSentHits().size());

        // The settings dialog keeps the user's edits when the activity is recreated.
        dialog = open(activity, R.id.action_settings);
        tap(dialog, R.id.timer_competitive_radio, R.id.pencil_marking_checkbox);
        // The landscape qualifier plus recreate stands for a rotation; the settings dialog comes
        // back as a restored fragment.
        RuntimeEnvironment.setQualifiers("+land");
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Found by its fragment tag, since the dialog shown earlier belonged to the old activity.
        dialog = (AlertDialog) ((GameSettingsDialog) activity.getFragmentManager().findFragmentByTag("Game Settings")).getDialog();
        assertTrue(((CompoundButton) dialog.findViewById(R.id.timer_competitive_radio)).isChecked());
        assertTrue(((CompoundButton) dialog.findViewById(R.id.pencil_marking_checkbox)).isChecked());
        // OK on the restored dialog stores the edits made before the rotation.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(TimerMode.COMPETITIVE, game().getTimerMode());
        assertTrue(board().getPencilMarking());
    }

    @Test
    public void nightModeRestartsTheActivityDarkWithTheInvertedPalette() {
        MainActivity activity = start().get();
        assertEquals(R.style.Theme_RalteMex_Light, activity.getThemeResId());
        // Kept to show the restarted activity resumes the same puzzle.
        CharSequence puzzle = activity.getActionBar().getSubtitle();
        AlertDialog dialog = open(activity, R.id.action_settings);
        tap(dialog, R.id.night_mode_checkbox);
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertTrue(ui().isNightMode());
        assertTrue(activity.isFinishing());
        // Night mode restarts MainActivity; the intent is built below as the new instance.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        MainActivity night = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(R.style.Theme_RalteMex_Dark, night.getThemeResId());
        assertEquals(puzzle, night.getActionBar().getSubtitle());
        // Inverted light game background (#F5F5F5), night mode's own grey clock.
        TextView clock = (TextView) night.findViewById(R.id.clock);
        // Each channel is inverted: 0xFF − 0xF5 = 0x0A, so 0xFFF5F5F5 becomes 0xFF0A0A0A with
        // alpha kept.
        assertEquals(0xFF0A0A0A, ((ColorDrawable) root(clock).getBackground()).getColor());
        assertEquals(0xFF909090, clock.getCurrentTextColor());
    }

    @Test
    public void helpAndAboutShowTheirTextsAndAboutsFooterLinksAreClickable() {
        MainActivity activity = start().get();
        AlertDialog help = open(activity, R.id.action_help);
        assertEquals(activity.getString(R.string.how_to_play_title), shadowOf(help).getTitle());
        // The text may sit in any view of the dialog's tree, so shows searches it.
        assertTrue(shows(shadowOf(help).getView(), activity.getString(R.string.help_text)));
        // The neutral button closes help.
        press(help, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(help.isShowing());

        AlertDialog about = open(activity, R.id.action_about);
        assertEquals(activity.getString(R.string.about_title), shadowOf(about).getTitle());
        assertTrue(shows(shadowOf(about).getView(), activity.getString(R.string.about_text)));
        TextView footer = (TextView) about.findViewById(R.id.article_footer);
        // LinkMovementMethod is what makes the footer's URLSpans respond to taps.
        assertTrue(footer.getMovementMethod() instanceof LinkMovementMethod);
        List<String> links = new ArrayList<String>();
        // Spans come back in text order, which the list comparison depends on.
        for (URLSpan span : ((Spanned) footer.getText()).getSpans(0, footer.length(), URLSpan.class)) {
            links.add(span.getURL());
        }
        assertEquals(Arrays.asList("https://raltemex.com", "mailto:feedback@raltemex.com"), links);
    }

    @Test
    public void rateNamesGooglePlayAndOkOpensItsStorePage() {
        MainActivity activity = start().get();
        AlertDialog rating = open(activity, R.id.action_rate);
        assertEquals("Would you like to rate us on Google Play?", shadowOf(rating).getMessage());
        press(rating, DialogInterface.BUTTON_NEGATIVE);
        // Declining starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A fresh dialog is opened, since the first was dismissed.
        press(open(activity, R.id.action_rate), DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.raltemex.app"), store.getData());
    }

    private static ActivityController<MainActivity> start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.raltemex.app");
        // The controller is returned rather than the activity so a test can recreate it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static AlertDialog open(MainActivity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        shadowOf(Looper.getMainLooper()).idle();
        // The most recently shown dialog, assumed to be the one the item opened.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void tap(AlertDialog dialog, int... viewIds) {
        for (int id : viewIds) {
            // Clicks in the order given: a checkbox toggles and a radio button is selected.
            dialog.findViewById(id).performClick();
        }
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling lets the click handler and the dismissal posted by it run before the caller
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // Exact match on the plain text, so styling spans are ignored.
            return text.equals(((TextView) view).getText().toString());
        }
        // Depth-first over the children; a leaf that is neither a TextView nor a ViewGroup gives
        // false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The game layout's root: the first view up from a game view with a background colour. */
    private static View root(View view) {
        // No null check: the climb relies on some ancestor having a plain colour background.
        while (!(view.getBackground() instanceof ColorDrawable)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int left(MainActivity activity, int viewId) {
        int[] location = new int[2];
        // The view's left edge in window coordinates, so frames in different parents compare.
        activity.findViewById(viewId).getLocationInWindow(location);
        return location[0];
    }

    private static RalteMexApplication app() {
        // The application holds the settings objects the dialogs write into.
        return (RalteMexApplication) RuntimeEnvironment.getApplication();
    }

    private static GameSettings game() {
        return app().getGameSettings();
    }

    private static BoardSettings board() {
        return app().getBoardSettings();
    }

    private static InterfaceSettings ui() {
        return app().getInterfaceSettings();
    }
}
