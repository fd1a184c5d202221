/*
 * Exercises NativePuzzle, the native engine behind Game: puzzles generated from a level and an id,
 * status reporting under each HowDoingMode and timer mode, hint chains that lead to a solved
 * puzzle, and rejection of unknown game ids. Cells are indexed 0 to 80 in row-major order. Small
 * pure-Java helpers (givens, fits, countSolutions) check the engine's output independently rather
 * than trusting it. newGame and wrongEntry are package-private so that NativeGameSerializerTest
 * builds its games the same way.
 */
package com.raltemex.puzzle.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.GameSymbols;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.PuzzleState;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.game.Game;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.GameStatus;
import com.raltemex.puzzle.hints.Hint;
import com.raltemex.puzzle.hints.HintCell;
import com.raltemex.puzzle.hints.HintCellType;
import com.raltemex.puzzle.hints.HintStep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NativePuzzleTest {

    /**
     * Fixes the symbols to NUMBERS and the timer to REGULAR. Passing true for solution gives a
     * game whose board holds the full solution, which is where the tests read the solved grid
     * from.
     */
    static Game newGame(LevelVariation level, HowDoingMode howDoingMode, long id, boolean solution) {
        return NativePuzzle.newGame(level, GameSymbols.NUMBERS, TimerMode.REGULAR, howDoingMode, id, solution);
    }

    /** Givens with their values, 0 elsewhere. */
    private static int[] givens(Game game) {
        GameCell[] cells = game.getBoard().getCells();
        int[] givens = new int[cells.length];
        for (int i = 0; i < cells.length; i++) {
            givens[i] = cells[i].isGiven() ? cells[i].getValue() : 0;
        }
        return givens;
    }

    /** Whether value may go in cell i of p without repeating in its row, column or box. */
    private static boolean fits(int[] p, int i, int value) {
        for (int j = 0; j < 81; j++) {
            // Peers share the row (i / 9), the column (i % 9) or the 3x3 box, meaning the same
            // band of three rows (i / 27) and the same column third (i % 9 / 3). For example, i =
            // 40 has box peers 30 to 32, 39 to 41 and 48 to 50.
            boolean peer = j / 9 == i / 9 || j % 9 == i % 9 || (j / 27 == i / 27 && j % 9 / 3 == i % 9 / 3);
            if (j != i && peer && p[j] == value) {
                return false;
            }
        }
        return true;
    }

    /** Solutions of p, counted up to 2. */
    private static int countSolutions(int[] p) {
        // Tries each fitting value in the first empty cell and recurses. It stops trying further
        // values once the count reaches 2, which is all a uniqueness check needs.
        for (int i = 0; i < 81; i++) {
            if (p[i] == 0) {
                int count = 0;
                for (int v = 1; v <= 9 && count < 2; v++) {
                    if (fits(p, i, v)) {
                        p[i] = v;
                        count += countSolutions(p);
                    }
                }
                // Resets the cell so p is unchanged for the caller; otherwise the last tried value
                // would stay in it.
                p[i] = 0;
                return count;
            }
        }
        // With no empty cell left, p is itself one complete solution.
        return 1;
    }

    /** {cell, value}: an empty cell and a wrong value that repeats no given. */
    static int[] wrongEntry(Game game) {
        // Empty cells read as 0 here, which both the p[i] == 0 test and fits rely on.
        int[] p = game.getBoard().toIntArray();
        for (int i = 0; i < 81; i++) {
            for (int v = 1; v <= 9; v++) {
                // Returns the first empty cell in index order, paired with the smallest value that
                // is not its correct one and clashes with nothing already on the board. Such a
                // mistake cannot be seen by row, column or box checks.
                if (p[i] == 0 && v != game.getBoard().getCell(i).getCorrectValue() && fits(p, i, v)) {
                    return new int[]{i, v};
                }
            }
        }
        throw new AssertionError("no wrong entry fits");
    }

    private static GameStatus status(Game game, PuzzleState state, int elapsedSeconds) {
        // Besides the expected state, every status must carry 81 error entries and a message free
        // of quotes and backslashes. A NO_VISIBLE_CONTRADICTIONS message must also contain the
        // word looks.
        GameStatus status = game.getStatus(elapsedSeconds);
        assertEquals(state, status.getState());
        assertEquals(81, status.getBoardErrors().length);
        assertFalse(status.getMessage().contains("\"") || status.getMessage().contains("\\"));
        if (state == PuzzleState.NO_VISIBLE_CONTRADICTIONS) {
            assertTrue(status.getMessage().contains("looks"));
        }
        return status;
    }

    @Test
    public void levelAndIdGiveOnePuzzleWithAUniqueSolution() {
        Game game = NativePuzzle.newDefaultGame();
        // Both the default game and an explicit id of 0 must yield a puzzle id of at least 1.
        assertTrue(game.getPuzzleId() >= 1);
        assertEquals(LevelVariation.EASY, game.getLevelVariation());
        assertEquals(HowDoingMode.REGULAR, game.getHowDoingMode());
        assertTrue(newGame(LevelVariation.EASY, HowDoingMode.REGULAR, 0, false).getPuzzleId() >= 1);

        int[] givenCounts = new int[LevelVariation.values().length];
        for (LevelVariation level : LevelVariation.values()) {
            long start = System.nanoTime();
            game = newGame(level, HowDoingMode.REGULAR, 4711, false);
            // Each generation must finish within half a second (500000000 ns).
            assertTrue(System.nanoTime() - start < 500000000L);
            // The same level and id must give the same givens, while the neighbouring id 4712 must
            // give different ones.
            assertArrayEquals(givens(game), givens(newGame(level, HowDoingMode.REGULAR, 4711, false)));
            assertFalse(Arrays.equals(givens(game), givens(newGame(level, HowDoingMode.REGULAR, 4712, false))));

            int[] solution = newGame(level, HowDoingMode.REGULAR, 4711, true).getBoard().toIntArray();
            int[] givens = givens(game);
            for (int i = 0; i < 81; i++) {
                // Every solution value must not repeat in its row, column or box, so the solution
                // grid is a valid filled grid, and the engine's correct values and givens must
                // agree with it.
                assertTrue(fits(solution, i, solution[i]));
                assertEquals(solution[i], game.getBoard().getCell(i).getCorrectValue());
                assertTrue(givens[i] == 0 || givens[i] == solution[i]);
                givenCounts[level.ordinal()] += givens[i] == 0 ? 0 : 1;
            }
            // countSolutions alters givens during its search but restores every cell, so a count
            // of 1 means the givens admit exactly one completion.
            assertEquals(1, countSolutions(givens));
        }
        // At id 4711 the level with ordinal 0 has 38 givens, and the levels at ordinals 1, 2 and 4
        // must have strictly falling given counts.
        assertEquals(38, givenCounts[0]);
        assertTrue(givenCounts[2] < givenCounts[1] && givenCounts[4] < givenCounts[2]);
    }

    @Test
    public void statusFollowsTheBoardAndTheHowDoingMode() {
        Game game = newGame(LevelVariation.EASY, HowDoingMode.REGULAR, 99, false);
        Board<GameCell> board = game.getBoard();
        int[] wrong = wrongEntry(game);
        GameCell cell = board.getCell(wrong[0]);
        // The loop ends only at the smallest value that repeats a value already seen by the wrong
        // cell's row, column or box, which gives a visible contradiction.
        int repeated = 1;
        while (fits(board.toIntArray(), wrong[0], repeated)) {
            repeated++;
        }
        // Expected states are indexed by HowDoingMode ordinal: one array for a hidden wrong entry,
        // the other for a correct entry.
        PuzzleState[] wrongStates = {PuzzleState.NO_VISIBLE_CONTRADICTIONS,
                PuzzleState.INVISIBLE_CONTRADICTIONS, PuzzleState.INVISIBLE_CONTRADICTION_COUNT};
        PuzzleState[] rightStates = {PuzzleState.NO_VISIBLE_CONTRADICTIONS,
                PuzzleState.NO_CONTRADICTIONS, PuzzleState.NO_CONTRADICTIONS};

        for (HowDoingMode mode : HowDoingMode.values()) {
            game.updateSettings(TimerMode.REGULAR, mode);
            // Clearing first gives every mode the same untouched board, which must report
            // UNMODIFIED.
            board.clear();
            status(game, PuzzleState.UNMODIFIED, 0);
            cell.setValue(cell.getCorrectValue());
            status(game, rightStates[mode.ordinal()], 0);
            cell.setValue(wrong[1]);
            int[] errors = status(game, wrongStates[mode.ordinal()], 0).getBoardErrors();
            // Only HELPFUL marks the hidden wrong entry in the error array.
            assertEquals(mode == HowDoingMode.HELPFUL, errors[wrong[0]] > 0);
            cell.setValue(repeated);
            assertTrue(status(game, PuzzleState.VISIBLE_CONTRADICTIONS, 0).getBoardErrors()[wrong[0]] > 0);
            for (GameCell each : board.getCells()) {
                each.setValue(each.getCorrectValue());
            }
            // 3725 seconds is 1 h 2 min 5 s, shown as 1:02:05 in the solved message under the
            // REGULAR timer; under RELAXED the message has no colon at all.
            assertTrue(status(game, PuzzleState.SOLVED, 3725).getMessage().contains("1:02:05"));
        }
        game.updateSettings(TimerMode.RELAXED, HowDoingMode.REGULAR);
        assertFalse(status(game, PuzzleState.SOLVED, 3725).getMessage().contains(":"));
        // A game created with its solution must report SOLUTION_SHOWN straight away.
        status(newGame(LevelVariation.EASY, HowDoingMode.REGULAR, 99, true), PuzzleState.SOLUTION_SHOWN, 0);
    }

    @Test
    public void hintsFillThePuzzleToSolved() {
        // Extreme 7 takes naked singles, hidden singles and reveals besides the wrong entry
        Game game = newGame(LevelVariation.EXTREME, HowDoingMode.REGULAR, 7, false);
        Board<GameCell> board = game.getBoard();
        int[] wrong = wrongEntry(game);
        board.getCell(wrong[0]).setValue(wrong[1]);
        Hint hint = game.getHint();
        // While a wrong entry is on the board, the first hint must point at that cell.
        assertEquals(wrong[0], board.toIndex(hint.getX(), hint.getY()));

        int hints = 0;
        // Each hint is applied before the next is requested, until getHint returns null. The
        // counter fails the test past 81 hints, so a hint that never advances cannot loop forever.
        for (; hint != null; hint = game.getHint()) {
            GameCell cell = board.getCell(hint.getX(), hint.getY());
            assertFalse(cell.isCorrect());
            assertEquals(cell.getCorrectValue(), hint.getValue());
            for (HintStep step : hint.getSteps()) {
                assertEquals(81, step.getBoard().getCells().length);
                assertTrue(step.getMessage(), step.getMessage().matches(".*\\b[A-I][1-9]\\b.*"));
            }
            // The last step's board must show the answer cell as GIVEN_BY_HINT, holding the hinted
            // value and a positive highlight.
            HintStep last = hint.getSteps()[hint.getSteps().length - 1];
            HintCell answer = last.getBoard().getCell(hint.getX(), hint.getY());
            assertEquals(HintCellType.GIVEN_BY_HINT, answer.getType());
            assertEquals(hint.getValue(), answer.getValue());
            assertTrue(answer.getHighlight() > 0);
            cell.setValue(hint.getValue());
            assertTrue(++hints <= 81);
        }
        status(game, PuzzleState.SOLVED, 0);
    }

    @Test
    public void unknownGameIdThrows() {
        // Destroying id -1 must not throw, and afterwards status and hint requests for that id
        // must throw IllegalArgumentException.
        NativePuzzle.destroyGame(-1);
        try {
            NativePuzzle.getGameStatus(-1, new int[81], 0);
            fail();
        } catch (IllegalArgumentException expected) {
            // the game table has no such id
        }
        try {
            NativePuzzle.getGameHint(-1, new int[81]);
            fail();
        } catch (IllegalArgumentException expected) {
            // the game table has no such id
        }
    }
}
