/*
 * Drives MainActivity under Robolectric the way a player would. The score tests seed an autosaved
 * puzzle 4242 with one open cell through startWithOneCellLeft, launch the app, and enter a value
 * with taps on the board and symbol views. The other tests open menu dialogs and press their
 * buttons. The fields last and answer carry the open cell's index and its correct value from
 * startWithOneCellLeft to enter, so enter must run after it. open, start, click and tap each idle
 * the main looper, so posted work, fragment transactions and dialog changes finish before the next
 * assertion.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.activities.MainActivity;
import com.raltemex.app.activities.billing.PurchaseExtremeActivity;
import com.raltemex.app.billing.PurchaseState;
import com.raltemex.app.billing.beans.ImmutablePurchase;
import com.raltemex.app.game.board.GameBoardView;
import com.raltemex.app.game.symbols.GameSymbolView;
import com.raltemex.app.rankings.graph.RankingGraphView;
import com.raltemex.app.scores.LevelScore;
import com.raltemex.app.scores.PuzzleScore;
import com.raltemex.app.scores.filedb.FileScoresDatabase;
import com.raltemex.app.util.TimeUtils;
import com.raltemex.puzzle.GameSymbols;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.game.Game;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.serialization.GameStateBundle;
import com.raltemex.puzzle.jni.NativePuzzle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's dialogs as a user reaches them: score, new game, puzzle info. */
@RunWith(RobolectricTestRunner.class)
public class GameDialogsTest {

    /**
     * The Robolectric application, whose settings, scores DAO, serializer and feature
     * configuration the tests change directly before or during a run.
     */
    private final RalteMexApplication app = (RalteMexApplication) RuntimeEnvironment.getApplication();
    /**
     * Index into the board's cell array of the one cell left open, set by startWithOneCellLeft;
     * enter reads it as row last / 9 and column last % 9 to find where to tap.
     */
    private int last;
    /**
     * The engine's correct value for the open cell, entered to solve the puzzle or shifted to make
     * a wrong entry.
     */
    private int answer;
    /**
     * Controller of the most recently started activity, kept so a test can take it through pause,
     * stop and destroy.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void lastCellSolvesStoresTheScoreAndShowsScoreGraphResetAndNewPuzzle() throws Exception {
        // Seeds one earlier easy score of 600000 ms, so after this solve the level counts two
        // puzzles and the average mixes both times.
        app.getScoresDao().insert(new PuzzleScore(1, LevelVariation.EASY, 0, 0, 0, 0, 0, 600000));
        MainActivity activity = startWithOneCellLeft(TimerMode.REGULAR, LevelVariation.EASY);
        // Entering the correct value fills the last open cell, which solves the puzzle and brings
        // up the score dialog.
        enter(activity, answer);

        TextView status = (TextView) activity.findViewById(R.id.how_doing_text);
        assertTrue(status.getText().toString().startsWith("Solved in "));
        assertEquals(activity.newColorPalette().statusTextSolved(), status.getCurrentTextColor());
        assertEquals(1, app.getGameSettings().getPuzzlesSolved());
        LevelScore stored = new FileScoresDatabase(activity).getLevelScore(LevelVariation.EASY);
        // Two: the seeded score plus this solve.
        assertEquals(2, stored.getCount());

        AlertDialog dialog = (AlertDialog) activity.getScoreDialog().getDialog();
        // The dialog's status text may hold line breaks that the board's status lacks, so they are
        // removed before comparing.
        assertEquals(status.getText().toString(), text(dialog, R.id.status_text).replace("\n", ""));
        assertEquals("Easy puzzles solved", text(dialog, R.id.games_played_label));
        // Average and best are formatted by TimeUtils from the level score read back from the
        // file, so the dialog must show what was stored.
        assertScores(dialog, "2", TimeUtils.millisecondsToTime(stored.getAverageTime()),
                TimeUtils.millisecondsToTime(stored.getBestTime()));
        assertBanner(dialog);

        // The positive button switches to the score graph, which graph() finds as the first child
        // of the graph frame.
        click(dialog, BUTTON_POSITIVE);
        RankingGraphView graph = graph(dialog);
        // The graph's labels are painted, so they are read by catching its drawText calls.
        List<String> drawn = drawnTexts(graph);
        assertTrue(drawn.contains("This time"));
        // Easy's rankings put every time under 40 s in the first percentile.
        assertTrue(drawn.contains(activity.getString(R.string.score_graph_stats_format_top,
                graph.millisecondsToTime(stored.getBestTime()), "1%")));

        // The test presses positive again before neutral and expects the scores view back. Neutral
        // asks for a reset, and the positive button of that newest alert dialog confirms it.
        click(dialog, BUTTON_POSITIVE);
        click(dialog, BUTTON_NEUTRAL);
        click(ShadowAlertDialog.getLatestAlertDialog(), BUTTON_POSITIVE);
        // After the reset the dialog shows zero played and dashes for both times, and the file
        // holds no easy scores.
        assertScores(dialog, "0", "-", "-");
        assertEquals(0, new FileScoresDatabase(activity).getLevelScore(LevelVariation.EASY).getCount());

        // Negative closes the dialog, clears the activity's reference to it and starts a new easy
        // puzzle other than 4242.
        click(dialog, BUTTON_NEGATIVE);
        assertNull(activity.getScoreDialog());
        assertNewEasyPuzzle(activity);
    }

    @Test
    public void aScoreThatCannotBeStoredLeavesTheScoreDialogWithNoGamesPlayed() throws Exception {
        // A directory made at the scores file's path keeps the score from being written. mkdirs
        // must return true, which shows nothing was there before.
        assertTrue(new File(app.getFilesDir(), FileScoresDatabase.FILE_NAME).mkdirs());
        MainActivity activity = startWithOneCellLeft(TimerMode.REGULAR, LevelVariation.EASY);
        enter(activity, answer);

        // The dialog still opens, showing zero played and dashes rather than failing.
        assertScores((AlertDialog) activity.getScoreDialog().getDialog(), "0", "-", "-");
    }

    @Test
    public void relaxedTimerShowsTheTimelessDialogWithItsBanner() throws Exception {
        // With the relaxed timer the solve brings up the timeless variant, whose message reads
        // just Solved.
        MainActivity activity = startWithOneCellLeft(TimerMode.RELAXED, LevelVariation.EASY);
        enter(activity, answer);

        assertTrue(activity.getScoreDialog() instanceof TimelessScoreDialog);
        AlertDialog dialog = (AlertDialog) activity.getScoreDialog().getDialog();
        assertEquals("Solved", text(dialog, android.R.id.message));
        assertBanner(dialog);

        // Its single positive button both closes it and starts the next easy puzzle.
        click(dialog, BUTTON_POSITIVE);
        assertNull(activity.getScoreDialog());
        assertNewEasyPuzzle(activity);
    }

    @Test
    public void errorsAreNotedOnTheGraphASolvedAutosaveScoresOnceAndExtremeHasNoGraph() throws Exception {
        MainActivity activity = startWithOneCellLeft(TimerMode.REGULAR, LevelVariation.EASY);
        // answer % 9 + 1 differs from any non-negative answer (9 gives 1, 3 gives 4), so this
        // entry is an error.
        enter(activity, answer % 9 + 1);
        View menu = ((ViewGroup) activity.findViewById(R.id.menu_frame)).getChildAt(0);
        // Menu icons are min(height, width / 5) wide, so half of that is the centre of the first
        // icon. After this tap the test expects the correct entry to solve the puzzle.
        tap(menu, Math.min(menu.getHeight(), menu.getWidth() / 5f) / 2, menu.getHeight() / 2f);
        enter(activity, answer);
        AlertDialog dialog = (AlertDialog) activity.getScoreDialog().getDialog();
        click(dialog, BUTTON_POSITIVE);
        // The earlier wrong entry shows the errors view, and the graph's caption uses the errors
        // format with the solve time.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.errors).getVisibility());
        RankingGraphView graph = graph(dialog);
        // With one solve stored, the level's best time is this solve's time.
        long time = new FileScoresDatabase(activity).getLevelScore(LevelVariation.EASY).getBestTime();
        assertTrue(drawnTexts(graph).contains(activity.getString(R.string.score_graph_stats_format_errors,
                graph.millisecondsToTime(time))));

        // Left and started again: the score dialog is back, the score not stored twice.
        controller.pause().stop().destroy();
        // The restarted activity reads the same solved autosave. One played, with equal average
        // and best, shows the solve was not inserted again.
        MainActivity restored = start(launcher());
        assertScores((AlertDialog) restored.getScoreDialog().getDialog(), "1", TimeUtils.millisecondsToTime(time),
                TimeUtils.millisecondsToTime(time));

        // Enables extreme difficulty through a purchase record before the EXTREME puzzle is
        // seeded.
        app.getFeatureConfiguration().enableExtremeDifficulty(
                new ImmutablePurchase("extreme_09092014", "order-1", 1000L, PurchaseState.PURCHASED, "token-1"));
        activity = startWithOneCellLeft(TimerMode.REGULAR, LevelVariation.EXTREME);
        enter(activity, answer);
        Button graphButton = ((AlertDialog) activity.getScoreDialog().getDialog()).getButton(BUTTON_POSITIVE);
        // An extreme solve gets a disabled No graph button where the graph button would be.
        assertEquals("No graph", graphButton.getText().toString());
        assertFalse(graphButton.isEnabled());
    }

    @Test
    public void newGameStartsTheChosenPuzzleARandomOneForABadIdAndOffersUnlockForLockedExtreme() {
        MainActivity activity = start(launcher());

        AlertDialog dialog = open(activity, R.id.action_new_game, "New Game");
        ((SeekBar) dialog.findViewById(R.id.level_seekbar)).setProgress(LevelVariation.MEDIUM.ordinal());
        assertEquals("Medium", text(dialog, R.id.level_desc));
        ((EditText) dialog.findViewById(R.id.puzzle_id)).setText("4242");
        click(dialog, BUTTON_POSITIVE);
        // The subtitle shows the level and the id with digit grouping, so 4242 appears as 4,242.
        assertEquals("Medium 4,242", subtitle(activity));
        // The engine, given the same level, symbols, modes and id, builds the same board the app
        // shows, which proves the typed id was used.
        Game same = NativePuzzle.newGame(LevelVariation.MEDIUM, GameSymbols.NUMBERS, TimerMode.REGULAR, HowDoingMode.REGULAR, 4242, false);
        assertArrayEquals(same.getBoard().toIntArray(), board(activity).getBoard().toIntArray());

        dialog = open(activity, R.id.action_new_game, "New Game");
        ((EditText) dialog.findViewById(R.id.puzzle_id)).setText("99999999999999999999");
        click(dialog, BUTTON_POSITIVE);
        String subtitle = subtitle(activity);
        // The random id starts with a non-zero digit and runs one to thirteen characters of digits
        // and commas.
        assertTrue(subtitle, subtitle.matches("Medium [1-9][0-9,]{0,12}"));

        dialog = open(activity, R.id.action_new_game, "New Game");
        ((SeekBar) dialog.findViewById(R.id.level_seekbar)).setProgress(LevelVariation.EXTREME.ordinal());
        assertEquals("Extreme", text(dialog, R.id.level_desc));
        // A locked level shows a drawable at the end of its description (index 2 of left, top,
        // right, bottom), and the positive button reads Unlock.
        assertNotNull(((TextView) dialog.findViewById(R.id.level_desc)).getCompoundDrawables()[2]);
        assertEquals("Unlock", dialog.getButton(BUTTON_POSITIVE).getText().toString());
        // Unlock starts the purchase activity but leaves the dialog open and the current puzzle
        // unchanged.
        click(dialog, BUTTON_POSITIVE);
        assertEquals(PurchaseExtremeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(dialog.isShowing());
        assertEquals(subtitle, subtitle(activity));
    }

    @Test
    public void puzzleInfoShowsLevelGroupedIdAndLinkToShareCopyOrChooseNew() {
        // The puzzle comes from a new-puzzle intent carrying the level's id and the puzzle id, not
        // from the launcher.
        MainActivity activity = start(new Intent(MainActivity.ACTION_NEW_PUZZLE).setClass(app, MainActivity.class)
                .putExtra(MainActivity.EXTRA_LEVEL_VARIATION, LevelVariation.HARD.getId())
                .putExtra(MainActivity.EXTRA_PUZZLE_ID, 1234567L));
        String url = "https://raltemex.com/hard/1234567";

        // The action bar's home item opens the info dialog.
        AlertDialog info = open(activity, android.R.id.home, "Puzzle Info");
        assertEquals("Hard", text(info, R.id.level));
        assertEquals("1,234,567", text(info, R.id.puzzle_id));
        assertEquals(url, text(info, R.id.share_url));

        // The copy icon puts the URL on the clipboard and confirms it with a toast.
        info.findViewById(R.id.share_url_img).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(url, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Puzzle URL copied to clipboard", ShadowToast.getTextOfLatestToast());

        click(info, BUTTON_POSITIVE);
        // The positive button starts a chooser, and the text intent it wraps sits in EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(url, send.getStringExtra(Intent.EXTRA_TEXT));

        // Neutral, pressed in a freshly opened info dialog, hands over to the New Game dialog.
        click(open(activity, android.R.id.home, "Puzzle Info"), BUTTON_NEUTRAL);
        assertTrue(activity.getFragmentManager().findFragmentByTag("New Game") instanceof NewPuzzleDialog);
    }

    /** Autosaves the level's puzzle 4242 filled from the engine but for one cell, and starts the app. */
    private MainActivity startWithOneCellLeft(TimerMode timerMode, LevelVariation level) throws Exception {
        // Settings and the seeded game share the timer mode, which decides which score dialog the
        // solve shows.
        app.getGameSettings().setTimerMode(timerMode);
        // A fixed id gives the same board on every run.
        Game game = NativePuzzle.newGame(level, GameSymbols.NUMBERS, timerMode, HowDoingMode.REGULAR, 4242, false);
        GameCell[] cells = game.getBoard().getCells();
        // Reset because the field survives from an earlier call when a test seeds a second puzzle.
        last = -1;
        // Given cells are skipped. The first open cell stays empty and every later open cell gets
        // its correct value. For example, with cells 0 and 2 given, cell 1 stays empty and open
        // cells from 3 on are filled. A puzzle with no open cell would leave last at -1 and fail
        // below.
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].isGiven()) continue;
            if (last < 0) last = i; else cells[i].setValue(cells[i].getCorrectValue());
        }
        answer = cells[last].getCorrectValue();
        // The game is stored as the autosave, which the launched activity restores instead of
        // starting a fresh puzzle.
        app.getGameSettings().setSavedGame(app.getGameSerializer().serialize(
                new GameStateBundle(game, game.getStatus(0), null, -1, false)));
        return start(launcher());
    }

    /** Taps the open cell, then the value's symbol. */
    private void enter(MainActivity activity, int value) {
        GameBoardView board = board(activity);
        // The grid is nine cells wide, and the leftover width is split into two equal borders. For
        // a 1000 px board with 100 px cells the border is 50, and cell 40 is tapped at (500, 500).
        float size = board.getCellSize(), border = (board.getWidth() - 9 * size) / 2;
        tap(board, border + (last % 9 + .5f) * size, border + (last / 9 + .5f) * size);
        View symbols = child(activity, R.id.symbols_frame, GameSymbolView.class);
        // The symbol column's height is split into ten slots, and value v is tapped at the middle
        // of slot v - 1. For a 500 px column, value 1 lands at 25 and value 9 at 425.
        tap(symbols, symbols.getWidth() / 2f, (value - .5f) * symbols.getHeight() / 10);
    }

    private void assertNewEasyPuzzle(MainActivity activity) {
        String subtitle = subtitle(activity);
        // The new easy puzzle must not be the seeded 4242 and must not show as solved.
        assertTrue(subtitle, subtitle.startsWith("Easy ") && !subtitle.equals("Easy 4,242"));
        assertFalse(((TextView) activity.findViewById(R.id.how_doing_text)).getText().toString().startsWith("Solved"));
    }

    private static void assertScores(AlertDialog dialog, String played, String average, String best) {
        assertEquals(played, text(dialog, R.id.games_played));
        assertEquals(average, text(dialog, R.id.average_time));
        assertEquals(best, text(dialog, R.id.min_time));
    }

    private static void assertBanner(AlertDialog dialog) {
        ViewGroup adFrame = (ViewGroup) dialog.findViewById(R.id.ad_frame);
        // The banner is the first child of the ad frame.
        assertTrue("no banner", adFrame != null && adFrame.getChildAt(0) instanceof AdView);
    }

    private static RankingGraphView graph(AlertDialog dialog) {
        return (RankingGraphView) ((ViewGroup) dialog.findViewById(R.id.graph_frame)).getChildAt(0);
    }

    /** The texts a view draws, caught on their way to the canvas. */
    private static List<String> drawnTexts(View view) {
        final List<String> texts = new ArrayList<String>();
        int w = 1070, h = 713;
        // Measuring and laying out at a fixed size gives the detached view real dimensions to draw
        // with.
        view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, w, h);
        // The canvas subclass records each string passed to drawText(String, float, float, Paint)
        // before drawing it; text drawn through other overloads is not caught.
        view.draw(new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }

    private static AlertDialog open(MainActivity activity, int item, String tag) {
        shadowOf(activity).clickMenuItem(item);
        idle();
        // Idling first lets the menu's fragment transaction run, so the dialog fragment can be
        // found by its tag.
        return (AlertDialog) ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    private Intent launcher() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private MainActivity start(Intent intent) {
        // setup runs create through resume and visible attaches the window, so views have sizes
        // for the taps. The controller is kept for later lifecycle calls.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup().visible();
        idle();
        return controller.get();
    }

    private static String subtitle(MainActivity activity) {
        return activity.getActionBar().getSubtitle().toString();
    }

    private static GameBoardView board(MainActivity activity) {
        return (GameBoardView) child(activity, R.id.board_frame, GameBoardView.class);
    }

    private static View child(MainActivity activity, int frameId, Class<?> type) {
        ViewGroup frame = (ViewGroup) activity.findViewById(frameId);
        for (int i = 0; i < frame.getChildCount(); i++) {
            // The first child of the wanted type is returned; if there is none, the test fails
            // with the type's name.
            if (type.isInstance(frame.getChildAt(i))) return frame.getChildAt(i);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap, and idling lets any work it
        // posts run.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
