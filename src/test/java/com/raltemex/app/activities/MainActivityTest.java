/*
 * Starts MainActivity under Robolectric from the package's launch intent and drives it through
 * menu items and through touch events dispatched at coordinates computed from view sizes. start
 * brings the activity up and drains the main looper so posted work has run before anything is
 * asserted. child and board pull the content views out of the frames the layout provides. The
 * layout test starts a fresh activity for each of the four orientation and handedness
 * combinations. Analytics hits are read from the end of Tracker's sent list.
 */
package com.raltemex.app.activities;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.analytics.Tracker;
import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.game.board.GameBoardView;
import com.raltemex.app.game.menu.GameMenuView;
import com.raltemex.puzzle.game.GivenGameCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.NumberFormat;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity started from the launcher intent: the feedback item, ads and analytics, and the
 * four game layouts, driven by menu items and touches on the game views.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void feedbackOpensAMailChooserAndToastsWhenItCannotStart() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_feedback);

        // getNextStartedActivity removes the intent from the queue, so the check after the second
        // click sees only what that click started.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.feedback_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        // The mail intent travels inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@raltemex.com", mail.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.feedback_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // No toast yet: it appears only when starting the chooser fails.
        assertNull(ShadowToast.getLatestToast());

        // With activities checked, Robolectric resolves no chooser: the start throws ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_feedback);
        // Null because the failed start records no intent and the first one was already taken off
        // the queue.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.feedback_no_clients), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startInitialisesAdsAndThePauseItemSendsItsHit() {
        MobileAds.initialize(RuntimeEnvironment.getApplication(), null);
        MainActivity activity = start();
        assertEquals("ca-app-pub-0000000000000000/0000000000", MobileAds.getApplicationId());

        // Portrait: one row of five icons, pause last.
        View menu = child(activity, R.id.menu_frame);
        // An icon is the smaller of the bar's height and a fifth of its width, so five fit either
        // way; for a 1080×160 bar, min(160, 216) = 160 and the tap at 4.5 icons lands at x = 720,
        // the middle of the fifth icon counted from the left edge.
        float icon = Math.min(menu.getHeight(), menu.getWidth() / 5f);
        tap(menu, 4.5f * icon, menu.getHeight() / 2f);

        List<Map<String, String>> hits = Tracker.getSentHits();
        // The pause hit is the last one sent.
        Map<String, String> hit = hits.get(hits.size() - 1);
        assertEquals("game_paused", hit.get("&ea"));
        // Dimension 2 holds the difficulty, here the default easy level.
        assertEquals("1", hit.get("&cd2"));
        // The subtitle is the level name plus the puzzle id from dimension 1, grouped by the
        // default locale's NumberFormat, so an id of 4242 shows as "4,242" in English.
        assertEquals(activity.getString(R.string.level_easy) + " "
                + NumberFormat.getInstance().format(Long.parseLong(hit.get("&cd1"))),
                activity.getActionBar().getSubtitle());
    }

    @Test
    public void eachGameLayoutBuildsAndASymbolTapReachesTheBoard() {
        for (String orientation : new String[] {"port", "land"}) {
            // The leading "+" adds the qualifier to the current configuration instead of replacing
            // it.
            RuntimeEnvironment.setQualifiers("+" + orientation);
            boolean land = orientation.equals("land");
            for (boolean leftHanded : new boolean[] {false, true}) {
                ((RalteMexApplication) RuntimeEnvironment.getApplication()).getInterfaceSettings().setLeftHanded(leftHanded);
                MainActivity activity = start();
                String layout = orientation + (leftHanded ? " left-handed" : "");

                GameBoardView board = board(activity);
                View symbols = child(activity, R.id.symbols_frame);
                assertTrue(layout, child(activity, R.id.menu_frame) instanceof GameMenuView);
                // The decor view is wider than tall exactly in landscape.
                assertEquals(layout, land, activity.getWindow().getDecorView().getWidth() > activity.getWindow().getDecorView().getHeight());
                // Left-handed layouts put the symbols to the board's left.
                assertEquals(layout, leftHanded, x(symbols) < x(board));

                int index = 0;
                while (board.getBoard().getCell(index) instanceof GivenGameCell) index++;
                float cell = board.getCellSize();
                // The nine-cell grid is centred and the same border is used for y; for a 1000 px
                // board with 108 px cells, border = (1000 − 972) / 2 = 14, and index 10 (column 1,
                // row 1) is tapped at 14 + 1.5 × 108 = 176 on both axes.
                float border = (board.getWidth() - 9 * cell) / 2;
                tap(board, border + (index % 9 + .5f) * cell, border + (index / 9 + .5f) * cell);
                // "7": seventh of the ten in portrait's one column; landscape's second column, second row.
                tap(symbols, symbols.getWidth() * (land ? .75f : .5f), symbols.getHeight() * (land ? .3f : .65f));
                // The cell tap selects the cell first, so the symbol tap writes 7 into it.
                assertEquals(layout, 7, board.getBoard().getCell(index).getValue());
            }
        }
    }

    private static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.raltemex.app");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
        // Runs tasks posted to the main looper during setup, so the views have their final
        // content.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static View child(MainActivity activity, int frameId) {
        // Takes the frame's first child, the view the activity installed there.
        return ((ViewGroup) activity.findViewById(frameId)).getChildAt(0);
    }

    private static GameBoardView board(MainActivity activity) {
        ViewGroup frame = (ViewGroup) activity.findViewById(R.id.board_frame);
        // The loop has no upper bound, so it relies on the frame holding a GameBoardView.
        for (int i = 0; ; i++) {
            if (frame.getChildAt(i) instanceof GameBoardView) return (GameBoardView) frame.getChildAt(i);
        }
    }

    private static int x(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The view's left edge in window coordinates, comparable across frames.
        return location[0];
    }

    private static void tap(View view, float x, float y) {
        // Down then up at one point, with zero times and meta state; coordinates are relative to
        // the view because the events go to it directly.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
