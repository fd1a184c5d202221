/*
 * Robolectric tests that start MainActivity from its launcher intent and drive it with synthetic
 * touches on the board, the symbol strip and the game menu, and with clicks in the settings
 * dialog. They then check the status line, the board's selection and error marks, and the game
 * state read back from the activity's serialized autosave. Two tests first store a NativePuzzle
 * game in the saved-game setting, so the activity comes up with a known board. Each helper that
 * taps or clicks ends by idling the main looper, so the asserts after it see the work the views
 * posted.
 */
package com.raltemex.app.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.game.board.GameBoardView;
import com.raltemex.app.game.menu.GameMenuView;
import com.raltemex.app.game.symbols.GameSymbolView;
import com.raltemex.puzzle.GameSymbols;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.PuzzleState;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.game.Game;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.serialization.GameStateBundle;
import com.raltemex.puzzle.jni.NativePuzzle;
import com.raltemex.puzzle.jni.serialization.NativeGameSerializer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules under the game screen that the play tests leave out. */
@RunWith(RobolectricTestRunner.class)
public class GameRulesTest {

    private static final int HOW_DOING = 0, HINT = 1;
    private final RalteMexApplication app = (RalteMexApplication) RuntimeEnvironment.getApplication();
    /**
     * The controller of the activity that start() built last. A test keeps it so it can take that
     * activity through pause, stop and destroy before starting another.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void howDoingModeSetsStateColourAndErrorCountAlsoAfterRebuildAndRestart() throws Exception {
        MainActivity a = start();
        TextView status = (TextView) a.findViewById(R.id.how_doing_text);
        assertEquals(a.newColorPalette().statusTextDefault(), status.getCurrentTextColor());
        GameBoardView board = board(a);
        // First open cell in row-major order, where index = row * 9 + column.
        int right = 0;
        while (cell(a, right).isGiven()) right++;
        enter(a, right, cell(a, right).getCorrectValue());
        check(a, PuzzleState.NO_CONTRADICTIONS, a.newColorPalette().statusTextOk(), 0);
        int[] values = board.getBoard().toIntArray();
        // value 10 marks "no value found yet". A filled cell keeps it at 10, so the search moves
        // on. An open cell tries 1 to 9, skipping its answer and any digit its row, column or box
        // already holds, and ends at 10 if none is left.
        int wrong = right, value = 10;
        while (value > 9) { // the next open cell with a wrong value that repeats no digit in its row, column or box
            wrong++;
            value = values[wrong] != 0 ? 10 : 1;
            while (value <= 9 && (value == cell(a, wrong).getCorrectValue() || !fits(values, wrong, value))) value++;
        }
        enter(a, wrong, value);
        check(a, PuzzleState.INVISIBLE_CONTRADICTIONS, a.newColorPalette().statusTextInvisibleError(), 1);
        // In the regular mode the wrong cell gets no error mark; the helpful mode checked below
        // does mark it.
        assertTrue(board.getErrors() == null || board.getErrors()[wrong] == 0);

        settings(a, R.id.how_doing_strict_radio);
        // The strict check leaves the error count at 1, while each helpful check below adds one: 2
        // here, then 3 after the restart.
        check(a, PuzzleState.NO_VISIBLE_CONTRADICTIONS, a.newColorPalette().statusTextOk(), 1);
        Spanned text = (Spanned) status.getText();
        // The first StyleSpan of the strict status text must be italic and cover exactly the word
        // "looks".
        StyleSpan italic = text.getSpans(0, text.length(), StyleSpan.class)[0];
        assertEquals(Typeface.ITALIC, italic.getStyle());
        assertEquals("looks", text.subSequence(text.getSpanStart(italic), text.getSpanEnd(italic)).toString());

        // Prevent sleep rebuilds the game from its autosave; the new mode must hold there and after a restart.
        settings(a, R.id.how_doing_helpful_radio, R.id.prevent_sleep_checkbox);
        check(a, PuzzleState.INVISIBLE_CONTRADICTION_COUNT, a.newColorPalette().statusTextInvisibleError(), 2);
        assertTrue(board(a).getErrors()[wrong] > 0);
        // Tears the activity down so that the next start() builds a fresh one.
        controller.pause().stop().destroy();
        a = start();
        check(a, PuzzleState.INVISIBLE_CONTRADICTION_COUNT, a.newColorPalette().statusTextInvisibleError(), 3);
    }

    @Test
    public void restoredPausedGameShowsHoursTakesNoTapsAndRunsOnAfterResume() throws Exception {
        app.getGameSettings().setTimerMode(TimerMode.COMPETITIVE);
        Game game = NativePuzzle.newGame(LevelVariation.EASY, GameSymbols.NUMBERS, TimerMode.COMPETITIVE,
                HowDoingMode.REGULAR, 4242, false);
        // 36,125,000 ms is 36,125 s, that is 10 h 2 min 5 s. The clock shows this as "10:02:05"
        // and the pause screen as "Time: 10 h 2 min 5 s".
        game.setPlayTime(36125000, false);
        int selected = 0;
        while (game.getBoard().getCell(selected).isGiven()) selected++;
        // Saved with an open cell selected, so the taps below would change it if the restored game
        // took input.
        app.getGameSettings().setSavedGame(app.getGameSerializer().serialize(
                new GameStateBundle(game, game.getStatus(0), null, selected, true)));
        MainActivity a = start();
        assertEquals("10:02:05", ((TextView) a.findViewById(R.id.clock)).getText().toString());
        assertEquals("Time: 10 h 2 min 5 s", ((TextView) a.findViewById(R.id.paused_time)).getText().toString());

        // While the game is paused, a hint press and a symbol tap must leave every cell value and
        // the selection as they were.
        int[] values = board(a).getBoard().toIntArray();
        pressMenu(a, HINT);
        tapSymbol(a, "5");
        assertTrue(Arrays.equals(values, board(a).getBoard().toIntArray()));
        assertEquals(selected, board(a).getSelectedIndex());

        a.findViewById(R.id.resume_button).performClick();
        // Gives the resumed clock real time to run, so the autosaved play time is above the
        // restored value.
        Thread.sleep(50);
        assertTrue(game(a).getLong(NativeGameSerializer.KEY_PLAY_TIME) > 36125000);
        pressMenu(a, HINT);
        // Only the hint pressed after resuming counts; the one pressed while paused must not.
        assertEquals(1, game(a).getInt(NativeGameSerializer.KEY_HINT_COUNT));
    }

    @Test
    public void boardIsASquareOnScreenAndBorderTapsBesideOrBelowTheCellsSelectNothing() {
        for (String orientation : new String[] {"port", "land"}) {
            // A leading "+" changes only the orientation of the current qualifiers.
            RuntimeEnvironment.setQualifiers("+" + orientation);
            MainActivity a = start();
            View frame = a.findViewById(R.id.board_frame), root = a.getWindow().getDecorView();
            int[] at = new int[2];
            frame.getLocationInWindow(at);
            assertEquals(orientation, frame.getWidth(), frame.getHeight());
            assertTrue(orientation, at[0] + frame.getWidth() <= root.getWidth() && at[1] + frame.getHeight() <= root.getHeight());
            GameBoardView board = board(a);

            // border is the margin on each side of the nine cells: a 1000-px view with 110-px
            // cells leaves (1000 - 990) / 2 = 5 px.
            float size = board.getCellSize(), border = (board.getWidth() - 9 * size) / 2;
            // Taps the middle of the right margin beside rows 0 to 7. A tap mapped to column 9
            // would be index row * 9 + 9, the first cell of the next row, so the check runs only
            // where that cell is open. Row 8 is left out, since 9 * 8 + 9 = 81 is past the last
            // cell.
            for (int row = 0; row < 8; row++) {
                if (!cell(a, 9 * row + 9).isGiven()) {
                    tap(board, board.getWidth() - border / 2, border + (row + .5f) * size);
                    assertEquals(orientation + " row " + row, -1, board.getSelectedIndex());
                }
            }
            // A tap in the middle of the bottom margin, below the last row, must also select
            // nothing.
            tap(board, board.getWidth() / 2f, board.getHeight() - border / 2);
            assertEquals(orientation, -1, board.getSelectedIndex());
        }
    }

    @Test
    public void markingPencilSolvesWithTheAnswerAsLastMarkButNotBesideAQuestionMark() throws Exception {
        app.getBoardSettings().setPencilMarking(true);
        Game game = NativePuzzle.newGame(LevelVariation.EASY, GameSymbols.NUMBERS, TimerMode.REGULAR,
                HowDoingMode.REGULAR, 4242, false);
        // Fills every open cell with its answer except the first open cell whose answer is above
        // 1. There "1" is a wrong digit, and it sorts before the answer as a mark.
        int last = -1;
        for (int i = 0; i < 81; i++) {
            GameCell cell = game.getBoard().getCell(i);
            if (cell.isGiven()) continue;
            if (last < 0 && cell.getCorrectValue() > 1) last = i; else cell.setValue(cell.getCorrectValue());
        }
        String answer = String.valueOf(game.getBoard().getCell(last).getCorrectValue());
        app.getGameSettings().setSavedGame(app.getGameSerializer().serialize(
                new GameStateBundle(game, game.getStatus(0), null, last, false)));
        MainActivity a = start();

        // "1" is an entry alone, then a mark sorted between "?" (0) and the answer; taking it out shifts the answer down.
        for (String symbol : new String[] {"1", answer, "?", "1"}) {
            tapSymbol(a, symbol);
        }
        // With an answer of 7 the cell reads "7?". The question mark keeps the puzzle from being
        // solved, so no score dialog is shown.
        assertEquals(answer + "?", cell(a, last).toString());
        assertNull(a.getScoreDialog());
        tapSymbol(a, "?");
        assertEquals(PuzzleState.SOLVED.ordinal(), state(a));
        assertNotNull(a.getScoreDialog());
    }

    /**
     * Launches MainActivity with the package's launcher intent, as a phone would, and runs pending
     * main-looper work before its views are read.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().visible();
        idle();
        return controller.get();
    }

    /** Presses "how am I doing" and checks the state shown, its colour and the errors counted. */
    private static void check(MainActivity a, PuzzleState state, int colour, int errors) throws Exception {
        pressMenu(a, HOW_DOING);
        assertEquals(state.ordinal(), state(a));
        assertEquals(colour, ((TextView) a.findViewById(R.id.how_doing_text)).getCurrentTextColor());
        assertEquals(errors, game(a).getInt(NativeGameSerializer.KEY_ERROR_COUNT));
    }

    /** The autosave as JSON, not deserialized: that would make a new game and reset the engine's modes. */
    private static JSONObject game(MainActivity a) throws Exception {
        return new JSONObject(a.serializeGame());
    }

    /**
     * The state ordinal of the autosave's last status, to be compared with PuzzleState ordinals.
     */
    private static int state(MainActivity a) throws Exception {
        return game(a).getJSONObject(NativeGameSerializer.KEY_LAST_STATUS).getInt(NativeGameSerializer.KEY_STATE);
    }

    /**
     * Opens the settings dialog through the action bar item, clicks each given view id in order
     * and confirms with the positive button.
     */
    private static void settings(MainActivity a, int... choices) {
        shadowOf(a).clickMenuItem(R.id.action_settings);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        for (int choice : choices) dialog.findViewById(choice).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Tells whether value can go into cell i without repeating a digit in its row, column or 3x3
     * box. j / 27 picks the band of three rows and j % 9 / 3 the stack of three columns: for i =
     * 40 the box peers are 30, 31, 32, 39, 41, 48, 49 and 50.
     */
    private static boolean fits(int[] values, int i, int value) {
        for (int j = 0; j < 81; j++) {
            boolean peer = j / 9 == i / 9 || j % 9 == i % 9 || (j / 27 == i / 27 && j % 9 / 3 == i % 9 / 3);
            if (j != i && peer && values[j] == value) return false;
        }
        return true;
    }

    private static GameCell cell(MainActivity a, int index) {
        return board(a).getBoard().getCell(index);
    }

    /**
     * Taps the centre of the cell, at column index % 9 and row index / 9 (index 10 is column 1,
     * row 1), then taps the digit's symbol.
     */
    private static void enter(MainActivity a, int index, int value) {
        GameBoardView board = board(a);
        float size = board.getCellSize(), border = (board.getWidth() - 9 * size) / 2;
        tap(board, border + (index % 9 + .5f) * size, border + (index / 9 + .5f) * size);
        tapSymbol(a, String.valueOf(value));
    }

    /**
     * The symbol strip is a column of equal slices, one per symbol of the list in use for the
     * current pencil-marking setting. The tap hits the middle of the symbol's slice, so the symbol
     * must be in that list.
     */
    private static void tapSymbol(MainActivity a, String symbol) {
        GameSymbolView view = child(a, R.id.symbols_frame, GameSymbolView.class);
        String[] symbols = ((RalteMexApplication) a.getApplication()).getBoardSettings().getPencilMarking()
                ? GameSymbolView.PENCIL_MARK_SYMBOLS : GameSymbolView.DEFAULT_SYMBOLS;
        tap(view, view.getWidth() / 2f, (Arrays.asList(symbols).indexOf(symbol) + .5f) * view.getHeight() / symbols.length);
    }

    /**
     * Menu items sit side by side, each as wide as the smaller of the menu's height and a fifth of
     * its width. A 500 x 80 menu has 80-px items, so HINT is tapped at x = 120.
     */
    private static void pressMenu(MainActivity a, int item) {
        GameMenuView menu = child(a, R.id.menu_frame, GameMenuView.class);
        tap(menu, (item + .5f) * Math.min(menu.getHeight(), menu.getWidth() / 5f), menu.getHeight() / 2f);
    }

    private static GameBoardView board(MainActivity a) {
        return child(a, R.id.board_frame, GameBoardView.class);
    }

    /**
     * Returns the first child of the frame that has the type; the loop has no end bound, so the
     * frame must hold such a child.
     */
    private static <T extends View> T child(MainActivity a, int frame, Class<T> type) {
        ViewGroup group = (ViewGroup) a.findViewById(frame);
        for (int i = 0; ; i++) {
            if (type.isInstance(group.getChildAt(i))) return type.cast(group.getChildAt(i));
        }
    }

    /**
     * Sends a down and an up at the same time and point, then idles so the view's posted reactions
     * run before the caller asserts.
     */
    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * Robolectric holds main-looper work until the looper is idled; this runs all of it now.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
