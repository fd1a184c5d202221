/*
 * Robolectric tests that drive MainActivity the way a player would, mostly by touch. Tests change
 * game or board settings on the application, start the activity from the launcher intent through
 * start(), and then send synthetic taps to the board, symbol and menu views. The tap points come
 * from view geometry: cells from the board's cell size and centred margin, symbols from equal
 * vertical slots, menu items from equal horizontal slots, and hint popup buttons from a colour
 * scan of the drawn board. Results are mostly checked by serializing the game and parsing it back
 * through the application's serializer. The controller field holds the activity started last, so a
 * test can run its lifecycle down and then start a second instance to see what came back.
 */
package com.raltemex.app.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.analytics.Tracker;
import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.board.PencilMarkingIndicator;
import com.raltemex.app.game.board.GameBoardView;
import com.raltemex.app.game.menu.GameMenuView;
import com.raltemex.app.game.symbols.GameSymbolView;
import com.raltemex.app.services.firstrun.CheckExtremePurchaseService;
import com.raltemex.app.util.TimeUtils;
import com.raltemex.app.util.palettes.ColorPalettes;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.PuzzleState;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.serialization.GameStateBundle;
import com.raltemex.puzzle.hints.Hint;
import com.raltemex.puzzle.hints.HintStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The game screen as a player uses it: MainActivity from the launcher intent, touches on the
 * board, the symbol buttons and the game menu (items in the order MainActivity gives them).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPlayTest {

    /**
     * Menu item positions counted from the left; MENU_ITEMS is the number of slots pressMenu
     * divides the menu width by. For example, a menu 500 wide and 80 high gives a slot size of
     * min(80, 100) = 80, so PAUSE is tapped at x = 4.5 * 80 = 360.
     */
    private static final int HOW_DOING = 0, HINT = 1, CLEAR = 2, PAUSE = 4, MENU_ITEMS = 5;

    /**
     * Replaced by each call to start(); tests use it to pause, stop, save or destroy the current
     * activity.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void firstStartShowsANewPuzzleOfTheLastLevelAndChecksThePurchaseOnce() throws Exception {
        // getNextStartedService removes the entry it returns from the queue, so the later null
        // check shows that running onCreate again queued no new service.
        ShadowApplication shadowApp = shadowOf(app());
        assertEquals(CheckExtremePurchaseService.class.getName(),
                shadowApp.getNextStartedService().getComponent().getClassName());
        // a later run of the application starts no second check
        app().onCreate();
        assertNull(shadowApp.getNextStartedService());
        // Set before start() so that the new puzzle the activity creates uses this difficulty.
        app().getGameSettings().setLastDifficulty(LevelVariation.HARD);

        MainActivity a = start();
        GameStateBundle shown = bundle(a);
        long id = shown.getGame().getPuzzleId();
        assertEquals(LevelVariation.HARD, shown.getGame().getLevelVariation());
        assertTrue(id >= 1);
        assertEquals("RalteMex", a.getActionBar().getTitle());
        // The id is formatted with the default locale's NumberFormat, so id 1234 in an English
        // locale gives "Hard 1,234".
        assertEquals("Hard " + NumberFormat.getInstance().format(id), a.getActionBar().getSubtitle());
        int givens = 0;
        for (GameCell cell : board(a).getBoard().getCells()) {
            givens += cell.isGiven() ? 1 : 0;
        }
        // At least 17 given cells and at least one open cell out of 81.
        assertTrue(givens >= 17 && givens < 81);
        assertTrue(board(a).isShown() && board(a).getWidth() > 0);
        assertEquals(PuzzleState.UNMODIFIED, shown.getStatus().getState());
        assertEquals(shown.getStatus().getMessage(), statusText(a));
    }

    @Test
    public void unreadableSaveStartsANewPuzzleAndRegularTimerShowsNoTime() {
        app().getGameSettings().setLastDifficulty(LevelVariation.MEDIUM);
        // The saved text cannot be parsed as a game, so the activity must fall back to a new
        // puzzle of the last difficulty.
        app().getGameSettings().setSavedGame("{not a game");
        MainActivity a = start();

        // Only the first word is compared, because the puzzle id after it varies.
        assertEquals("Medium", a.getActionBar().getSubtitle().toString().split(" ")[0]);
        // Without competitive timing the clock stays INVISIBLE, and the pause screen shows no time
        // line.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.clock).getVisibility());
        pressMenu(a, PAUSE);
        assertTrue(a.findViewById(R.id.resume_button).isShown());
        assertEquals(View.GONE, a.findViewById(R.id.paused_time).getVisibility());
    }

    @Test
    public void tappedCellTakesTheDigitAndBlankClearsIt() {
        MainActivity a = start();
        GameBoardView board = board(a);
        // Both indices and the snapshot are taken before any tap, so later snapshots can be
        // compared with the untouched board.
        int cell = firstOpen(board, 0), given = firstGiven(board);
        String untouched = snapshot(board);

        // With no cell selected, a symbol tap must leave the board unchanged.
        tapSymbol(a, "5"); // no cell selected yet
        // A given cell cannot be selected, so the selection index stays at -1.
        tapCell(board, given);
        assertEquals(-1, board.getSelectedIndex());
        assertEquals(untouched, snapshot(board));
        tapCell(board, cell);
        assertEquals(cell, board.getSelectedIndex());
        // A plain digit entry fills the cell and also drops the selection back to -1.
        tapSymbol(a, "5");
        assertEquals(5, cellAt(board, cell).getValue());
        assertEquals(-1, board.getSelectedIndex());
        tapCell(board, cell);
        // The blank symbol empties the cell, which brings back the exact starting board.
        tapSymbol(a, " ");
        assertEquals(untouched, snapshot(board));
    }

    @Test
    public void pencilMarksToggleUpToNineValues() {
        // Turning on pencil marking makes tapSymbol use PENCIL_MARK_SYMBOLS, the set that contains
        // "?".
        app().getBoardSettings().setPencilMarking(true);
        app().getBoardSettings().setPencilMarkingIndicator(PencilMarkingIndicator.CLASSICAL);
        MainActivity a = start();
        GameBoardView board = board(a);
        int cell = firstOpen(board, 0);

        tapCell(board, cell);
        for (int digit = 1; digit <= 9; digit++) {
            tapSymbol(a, String.valueOf(digit));
        }
        // The cell already holds nine values, so "?" is not added and the text stays "123456789".
        tapSymbol(a, "?"); // a tenth value is refused
        assertEquals("123456789", cellAt(board, cell).toString());
        // Tapping 9 again toggles it off, which frees a slot so "?" is accepted. Unlike a plain
        // entry, the cell stays selected.
        tapSymbol(a, "9");
        tapSymbol(a, "?");
        assertEquals("12345678?", cellAt(board, cell).toString());
        assertEquals(cell, board.getSelectedIndex());
        // The result is not checked; drawing just runs the classical indicator with eight marks
        // plus "?".
        draw(board); // the classical layout of eight marks and "?"
        tapSymbol(a, " ");
        assertEquals(0, cellAt(board, cell).getValueCount());
    }

    @Test
    public void howAmIDoingShadesTheConflictAndCountsTheError() throws Exception {
        MainActivity a = start();
        GameBoardView board = board(a);
        pressMenu(a, HOW_DOING); // nothing entered: no error
        assertEquals(0, bundle(a).getGame().getErrorCount());

        int cell = enterConflict(a, board);
        pressMenu(a, HOW_DOING);
        GameStateBundle shown = bundle(a);
        assertEquals(PuzzleState.VISIBLE_CONTRADICTIONS, shown.getStatus().getState());
        assertEquals(shown.getStatus().getMessage(), statusText(a));
        // The status line is drawn in the palette's error colour.
        assertEquals(ColorPalettes.fromContext(a).statusTextError(),
                ((TextView) a.findViewById(R.id.how_doing_text)).getCurrentTextColor());
        // The board's error array marks the cell that conflicts.
        assertTrue(board.getErrors()[cell] > 0);
        assertEquals(1, shown.getGame().getErrorCount());
    }

    @Test
    public void hintShowsThePopupOnAWrongEntryFirstAndFillingItInSolves() throws Exception {
        MainActivity a = start();
        GameBoardView board = board(a);

        // The first hint on a fresh puzzle names an empty cell and its correct value, and it
        // counts as one hint.
        pressMenu(a, HINT);
        Hint hint = board.getDisplayedHint();
        int hinted = board.getBoard().toIndex(hint.getX(), hint.getY());
        assertFalse(cellAt(board, hinted).hasValue());
        assertEquals(cellAt(board, hinted).getCorrectValue(), hint.getValue());
        assertEquals(1, bundle(a).getGame().getHintCount());
        // Button 0 fills the value in and closes the popup.
        tapPopupButton(board, 0);
        assertNull(board.getDisplayedHint());
        assertEquals(hint.getValue(), cellAt(board, hinted).getValue());

        int wrong = firstOpen(board, 0);
        tapCell(board, wrong);
        // correct % 9 + 1 never equals the correct digit: 9 gives 1, and 4 gives 5. This makes a
        // sure wrong entry.
        tapSymbol(a, String.valueOf(cellAt(board, wrong).getCorrectValue() % 9 + 1));
        // With a wrong entry on the board, the hint points at that cell first, and filling it in
        // corrects it.
        pressMenu(a, HINT);
        hint = board.getDisplayedHint();
        assertEquals(wrong, board.getBoard().toIndex(hint.getX(), hint.getY()));
        tapPopupButton(board, 0);
        assertTrue(cellAt(board, wrong).isCorrect());

        // last is the highest-index empty cell, found by walking down from 80.
        int last = 80;
        while (cellAt(board, last).hasValue()) {
            last--;
        }
        // Every other empty cell below last is filled correctly by tapping, so the third hint is
        // left with only last to fill.
        for (int cell = 0; cell < last; cell++) {
            if (!cellAt(board, cell).hasValue()) {
                tapCell(board, cell);
                tapSymbol(a, String.valueOf(cellAt(board, cell).getCorrectValue()));
            }
        }
        pressMenu(a, HINT);
        tapPopupButton(board, 0);
        assertTrue(cellAt(board, last).isCorrect());
        GameStateBundle solved = bundle(a);
        assertEquals(3, solved.getGame().getHintCount());
        assertEquals(PuzzleState.SOLVED, solved.getStatus().getState());
        assertNotNull(a.getScoreDialog());
    }

    @Test
    public void hintStepsReadInPortraitAndLandscapeAndThePopupComesBackAfterLeaving() throws Exception {
        // The screen qualifiers are set before start(), so the activity is created in portrait.
        RuntimeEnvironment.setQualifiers("w411dp-h731dp-port");
        MainActivity a = start();
        pressMenu(a, HINT);
        Hint hint = board(a).getDisplayedHint();
        showStepsAndClose(a, hint);
        // The activity is destroyed, and a new one is started in landscape; the hint popup must
        // reappear with the same cell and value, without counting as a second hint.
        controller.pause().stop().destroy();

        RuntimeEnvironment.setQualifiers("w731dp-h411dp-land");
        MainActivity b = start();
        GameBoardView board = board(b);
        Hint back = board.getDisplayedHint();
        assertEquals(Arrays.asList(hint.getX(), hint.getY(), hint.getValue()),
                Arrays.asList(back.getX(), back.getY(), back.getValue()));
        showStepsAndClose(b, back);
        tapPopupButton(board, 0);
        assertEquals(hint.getValue(), board.getBoard().getCell(hint.getX(), hint.getY()).getValue());
        assertEquals(1, bundle(b).getGame().getHintCount());
    }

    @Test
    public void solvedHitSaysWhetherThePuzzleWasPausedAndChosenByNumber() throws Exception {
        MainActivity a = start();
        solve(a);
        // A puzzle that was neither paused nor picked by id reports 0.0 for both metrics.
        assertEquals(Arrays.asList("0.0", "0.0"), pausedAndChosen());
        a.getScoreDialog().dismiss();

        // The New game dialog has a puzzle_id field; entering 4242 and pressing positive loads
        // that puzzle.
        shadowOf(a).clickMenuItem(R.id.action_new_game);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.puzzle_id)).setText("4242");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(4242, bundle(a).getGame().getPuzzleId());
        // One pause and resume before solving, on a puzzle picked by id, must turn both metrics to
        // 1.0.
        pressMenu(a, PAUSE);
        a.findViewById(R.id.resume_button).performClick();
        solve(a);
        assertEquals(Arrays.asList("1.0", "1.0"), pausedAndChosen());
    }

    @Test
    public void clearDialogClearsEntriesOrOnlyPencilMarksOrNothing() {
        app().getBoardSettings().setPencilMarking(true);
        MainActivity a = start();
        GameBoardView board = board(a);
        // Both cells are chosen before anything is typed, so the search for marks starts at entry
        // + 1 to avoid picking the same cell.
        int entry = firstOpen(board, 0), marks = firstOpen(board, entry + 1);
        tapCell(board, entry);
        tapSymbol(a, "3");
        tapCell(board, marks);
        tapSymbol(a, "1");
        tapSymbol(a, "2");
        String entered = snapshot(board);

        // Negative changes nothing, neutral removes only pencil marks and keeps the full entry 3,
        // and positive also removes entries and reports cleared.
        clear(a, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(entered, snapshot(board));
        clear(a, DialogInterface.BUTTON_NEUTRAL);
        assertEquals(3, cellAt(board, entry).getValue());
        assertEquals(0, cellAt(board, marks).getValueCount());
        clear(a, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, cellAt(board, entry).getValueCount());
        assertEquals(a.getString(R.string.game_status_cleared), statusText(a));
    }

    @Test
    public void pauseCoversTheBoardAndResumeBringsItBack() {
        app().getGameSettings().setTimerMode(TimerMode.COMPETITIVE);
        MainActivity a = start();
        GameBoardView board = board(a);
        // The overlay is the parent of the resume box. The first child of board_frame is the empty
        // board shown in place of the real one while paused.
        View overlay = (View) a.findViewById(R.id.pause_resume_box).getParent();
        View emptyBoard = ((ViewGroup) a.findViewById(R.id.board_frame)).getChildAt(0);
        TextView pausedTime = (TextView) a.findViewById(R.id.paused_time);

        pressMenu(a, PAUSE);
        assertTrue(overlay.isShown() && emptyBoard.isShown());
        assertFalse(board.isShown() || a.findViewById(R.id.clock).isShown());
        // The hidden clock still holds its text. Its three colon-separated numbers, formatted into
        // game_paused_time, must match the paused-time line.
        String[] clock = clockText(a).split(":");
        assertEquals(a.getString(R.string.game_paused_time, Integer.parseInt(clock[0]),
                Integer.parseInt(clock[1]), Integer.parseInt(clock[2])), pausedTime.getText().toString());
        assertTrue(pausedTime.isShown());

        a.findViewById(R.id.resume_button).performClick();
        assertTrue(board.isShown() && a.findViewById(R.id.clock).isShown());
        assertFalse(overlay.isShown() || emptyBoard.isShown() || pausedTime.isShown());
        assertEquals(a.getString(R.string.game_status_resumed), statusText(a));
    }

    @Test
    public void competitiveClockRunsAndStopsWhilePausedOrADialogShows() throws Exception {
        app().getGameSettings().setTimerMode(TimerMode.COMPETITIVE);
        MainActivity a = start();
        assertTrue(a.findViewById(R.id.clock).isShown());
        // running() checks whether play time grows over 30 ms of real time.
        assertTrue(running(a));
        String shown = clockText(a);
        // The real sleep lets play time advance, and idleFor runs the main-looper work due within
        // a second so the clock text is redrawn.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertNotEquals(shown, clockText(a));

        // While the New game dialog is open the clock stops; pressing negative closes it and the
        // clock runs again.
        shadowOf(a).clickMenuItem(R.id.action_new_game);
        idle();
        assertFalse(running(a));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(running(a));
        pressMenu(a, PAUSE);
        assertFalse(running(a));

        long played = bundle(a).getGame().getPlayTime();
        // Pausing and stopping saves the game to settings. The saved play time must equal the
        // value read while paused, and the clock must show it formatted by TimeUtils.
        controller.pause().stop().saveInstanceState(new Bundle());
        assertEquals(played, app().getGameSerializer().deserialize(app().getGameSettings().getSavedGame())
                .getGame().getPlayTime());
        assertEquals(TimeUtils.millisecondsToTime(played), clockText(a));
    }

    @Test
    public void leavingAndStartingAgainBringsTheGameBack() throws Exception {
        app().getGameSettings().setTimerMode(TimerMode.COMPETITIVE);
        app().getBoardSettings().setPencilMarking(true);
        MainActivity a = start();
        GameBoardView board = board(a);
        // This builds a mixed state before leaving: a hint filled in, a counted conflict, pencil
        // marks 1 and "?", and the pause screen.
        pressMenu(a, HINT);
        tapPopupButton(board, 0);
        enterConflict(a, board);
        pressMenu(a, HOW_DOING);
        int marks = firstOpen(board, 0);
        tapCell(board, marks);
        tapSymbol(a, "1");
        tapSymbol(a, "?");
        pressMenu(a, PAUSE);
        String cells = snapshot(board), clock = clockText(a), status = statusText(a);
        String pausedTime = text(a.getWindow().getDecorView(), R.id.paused_time);
        long played = bundle(a).getGame().getPlayTime();
        // The first activity is destroyed, so everything checked on b must come back from saved
        // state, including the selected cell.
        controller.pause().stop().destroy();

        MainActivity b = start();
        assertEquals(cells, snapshot(board(b)));
        assertEquals(marks, board(b).getSelectedIndex());
        assertTrue(b.findViewById(R.id.resume_button).isShown());
        assertEquals(pausedTime, text(b.getWindow().getDecorView(), R.id.paused_time));
        assertEquals(clock, clockText(b));
        assertEquals(status, statusText(b));
        GameStateBundle back = bundle(b);
        assertEquals(PuzzleState.VISIBLE_CONTRADICTIONS, back.getStatus().getState());
        assertEquals(1, back.getGame().getErrorCount());
        assertEquals(1, back.getGame().getHintCount());
        assertEquals(played, back.getGame().getPlayTime());
    }

    /**
     * setup() creates, starts and resumes the activity, and visible() attaches its window so views
     * get the sizes the tap helpers need. idle() then runs work posted during startup.
     */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class,
                app().getPackageManager().getLaunchIntentForPackage("com.raltemex.app")).setup().visible();
        idle();
        return controller.get();
    }

    private static RalteMexApplication app() {
        return (RalteMexApplication) RuntimeEnvironment.getApplication();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Serializes the activity's game and parses it back, so tests read the same model that would
     * be saved.
     */
    private static GameStateBundle bundle(MainActivity a) throws Exception {
        return app().getGameSerializer().deserialize(a.serializeGame());
    }

    /**
     * Returns the first direct child of the frame that is an instance of type, or fails the test
     * with an AssertionError if there is none.
     */
    private static <T extends View> T child(MainActivity a, int frame, Class<T> type) {
        ViewGroup group = (ViewGroup) a.findViewById(frame);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static GameBoardView board(MainActivity a) {
        return child(a, R.id.board_frame, GameBoardView.class);
    }

    private static GameCell cellAt(GameBoardView board, int index) {
        return board.getBoard().getCell(index);
    }

    /**
     * Scans forward from the given index to the first cell that is neither given nor holding any
     * value.
     */
    private static int firstOpen(GameBoardView board, int from) {
        int index = from;
        while (cellAt(board, index).isGiven() || cellAt(board, index).getValueCount() > 0) {
            index++;
        }
        return index;
    }

    private static int firstGiven(GameBoardView board) {
        int index = 0;
        while (!cellAt(board, index).isGiven()) {
            index++;
        }
        return index;
    }

    private static int emptyCount(GameBoardView board) {
        int count = 0;
        for (GameCell cell : board.getBoard().getCells()) {
            count += cell.hasValue() ? 0 : 1;
        }
        return count;
    }

    /**
     * Compares whole boards through Arrays.toString, which relies on each GameCell's toString.
     */
    private static String snapshot(GameBoardView board) {
        return Arrays.toString(board.getBoard().getCells());
    }

    /** Enters a given's digit in an open cell of its row and returns that cell. */
    private static int enterConflict(MainActivity a, GameBoardView board) {
        // For each given, the inner loop covers that cell's row: given / 9 * 9 is the row start,
        // so given 12 scans cells 9 to 17. The first given paired with an open cell in its row is
        // used.
        for (int given = 0; given < 81; given++) {
            for (int cell = given / 9 * 9; cell < given / 9 * 9 + 9; cell++) {
                if (cellAt(board, given).isGiven() && !cellAt(board, cell).isGiven()
                        && cellAt(board, cell).getValueCount() == 0) {
                    tapCell(board, cell);
                    tapSymbol(a, String.valueOf(cellAt(board, given).getValue()));
                    return cell;
                }
            }
        }
        throw new AssertionError("no open cell beside a given");
    }

    /** A tap just inside the cell's right and bottom edges. */
    private static void tapCell(GameBoardView board, int index) {
        // This assumes the 9x9 grid is centred in the view. With width 900 and cell size 96,
        // border = (900 - 864) / 2 = 18, and index 10 (column 1, row 1) is tapped at 18 + 1.95 *
        // 96 = 205.2 on both axes.
        float size = board.getCellSize(), border = (board.getWidth() - 9 * size) / 2;
        tap(board, new float[] {border + (index % 9 + .95f) * size, border + (index / 9 + .95f) * size});
    }

    private static void tapSymbol(MainActivity a, String symbol) {
        // The symbol view shows one of two symbol sets depending on the pencil-marking setting, so
        // the same set is chosen here. The i-th symbol is tapped at the centre of slot i, at y =
        // (i + 0.5) * row.
        String[] symbols = app().getBoardSettings().getPencilMarking()
                ? GameSymbolView.PENCIL_MARK_SYMBOLS : GameSymbolView.DEFAULT_SYMBOLS;
        GameSymbolView view = child(a, R.id.symbols_frame, GameSymbolView.class);
        float row = view.getHeight() / (float) symbols.length;
        tap(view, new float[] {view.getWidth() / 2f, (Arrays.asList(symbols).indexOf(symbol) + .5f) * row});
    }

    private static void pressMenu(MainActivity a, int item) {
        GameMenuView menu = child(a, R.id.menu_frame, GameMenuView.class);
        // Menu items are taken as squares laid left to right, with side equal to the smaller of
        // the height and a fifth of the width.
        float size = Math.min(menu.getHeight(), menu.getWidth() / (float) MENU_ITEMS);
        tap(menu, new float[] {(item + .5f) * size, menu.getHeight() / 2f});
        idle();
    }

    private static void tap(View view, float[] point) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point, with no move in between, makes a plain tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }

    /** Taps the n-th button of the board's hint popup: 0 is "Just fill it in", 1 "Show me why". */
    private static void tapPopupButton(GameBoardView board, int n) {
        // Draws the board, finds the n-th block of the popup button colour, and taps just inside
        // its bottom-right corner.
        tap(board, button(draw(board), ColorPalettes.fromContext(board.getContext()).hintPopupButtonBackground(), n));
        idle();
    }

    /** Show me why: each step's number, board labels and text, inside the window's width; then Close. */
    private static void showStepsAndClose(MainActivity a, Hint hint) {
        tapPopupButton(board(a), 1);
        // The popup window the application showed most recently, which should be the steps window
        // opened by button 1.
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View content = window.getContentView();
        int width = a.getWindow().getDecorView().getWidth();
        // The content is measured at the exact decor width with unbounded height and then laid
        // out, so step views have positions for the width checks.
        content.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, width, content.getMeasuredHeight());
        // The step views are the children of the first child of window_content.
        ViewGroup steps = (ViewGroup) ((ViewGroup) content.findViewById(R.id.window_content)).getChildAt(0);
        HintStep[] expected = hint.getSteps();
        assertEquals(expected.length, steps.getChildCount());
        for (int i = 0; i < expected.length; i++) {
            View step = steps.getChildAt(i);
            assertEquals(String.valueOf(i + 1), text(step, R.id.step_number));
            assertEquals(String.valueOf(expected.length), text(step, R.id.step_count));
            assertEquals(expected[i].getMessage(), text(step, R.id.step_text));
            View stepText = step.findViewById(R.id.step_text);
            assertTrue(stepText.getWidth() > 0 && stepText.getLeft() >= 0 && stepText.getRight() <= width);
            // Each label frame must draw at least one non-zero pixel.
            assertTrue(inked(draw(step.findViewById(R.id.row_letters_frame))));
            assertTrue(inked(draw(step.findViewById(R.id.column_numbers_frame))));
        }
        content.findViewById(R.id.close_button).performClick();
        assertFalse(window.isShowing());
    }

    private static void solve(MainActivity a) {
        GameBoardView board = board(a);
        for (int cell = 0; cell < 81; cell++) {
            if (!cellAt(board, cell).hasValue()) {
                tapCell(board, cell);
                tapSymbol(a, String.valueOf(cellAt(board, cell).getCorrectValue()));
            }
        }
        idle();
    }

    /** The paused and chosen-id metrics of the last puzzle_solved hit. */
    private static List<String> pausedAndChosen() {
        // Hits are maps keyed by parameter name. The scan runs from the newest hit backwards to
        // the last one with event action puzzle_solved, then reads custom metrics 5 and 6. The
        // loop has no end test, so with no such hit it ends in an IndexOutOfBoundsException.
        List<Map<String, String>> hits = Tracker.getSentHits();
        for (int i = hits.size() - 1; ; i--) {
            if ("puzzle_solved".equals(hits.get(i).get("&ea"))) {
                return Arrays.asList(hits.get(i).get("&cm5"), hits.get(i).get("&cm6"));
            }
        }
    }

    private static void clear(MainActivity a, int button) {
        pressMenu(a, CLEAR);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /**
     * The result depends on real time passing during the 30 ms sleep, not on looper time.
     */
    private static boolean running(MainActivity a) throws Exception {
        long before = bundle(a).getGame().getPlayTime();
        Thread.sleep(30);
        return bundle(a).getGame().getPlayTime() > before;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String statusText(MainActivity a) {
        return text(a.getWindow().getDecorView(), R.id.how_doing_text);
    }

    private static String clockText(MainActivity a) {
        return text(a.getWindow().getDecorView(), R.id.clock);
    }

    private static Bitmap draw(View view) {
        // Needs a laid-out view, because Bitmap.createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static boolean inked(Bitmap bitmap) {
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Any pixel that is not fully transparent, meaning not 0, counts as ink.
                if (bitmap.getPixel(x, y) != 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A point just inside the bottom-right corner of the n-th block (top first) of the colour. */
    private static float[] button(Bitmap shot, int color, int n) {
        // For each row, the scan finds the rightmost pixel of the colour. Consecutive rows that
        // have one form a block, and block starts at -1 so the first block is 0. On the first row
        // without the colour after block n, it returns a point 1.5 left of the block's widest
        // right edge and 2.5 above that row. For example, block 0 over rows 100 to 139 with right
        // edge 300 gives (298.5, 137.5) at y = 140.
        int block = -1, right = -1;
        boolean inBlock = false;
        for (int y = 0; y < shot.getHeight(); y++) {
            int rowRight = -1;
            for (int x = 0; x < shot.getWidth(); x++) {
                rowRight = shot.getPixel(x, y) == color ? x : rowRight;
            }
            if (rowRight < 0 && inBlock && block == n) {
                return new float[] {right - 1.5f, y - 2.5f};
            }
            block += rowRight >= 0 && !inBlock ? 1 : 0;
            inBlock = rowRight >= 0;
            // Only rows of block n widen right, so other blocks do not affect the returned x.
            right = inBlock && block == n ? Math.max(right, rowRight) : right;
        }
        throw new AssertionError("no button " + n);
    }
}
