/*
 * Checks that NativeGameSerializer turns a GameStateBundle into text and back without losing
 * anything. The first test builds an engine game with a hidden wrong entry, a pencilled cell, one
 * correct entry, a status, a hint, play time and a hint count, then compares the restored board,
 * pencil marks, errors and hint. The second test feeds hand-made messages holding line breaks and
 * backslashes. Both build their games with NativePuzzleTest's package-private helpers newGame and
 * wrongEntry.
 */
package com.raltemex.puzzle.jni;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.PuzzleState;
import com.raltemex.puzzle.game.Game;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.GameStatus;
import com.raltemex.puzzle.game.serialization.GameStateBundle;
import com.raltemex.puzzle.hints.Hint;
import com.raltemex.puzzle.hints.HintStep;
import com.raltemex.puzzle.jni.serialization.NativeGameSerializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeGameSerializerTest {

    @Test
    public void gameWithEntriesStatusAndHintSurvivesTheRoundTrip() throws Exception {
        Game game = NativePuzzleTest.newGame(LevelVariation.MEDIUM, HowDoingMode.HELPFUL, 321, false);
        Board<GameCell> board = game.getBoard();
        int[] wrong = NativePuzzleTest.wrongEntry(game);
        board.getCell(wrong[0]).setValue(wrong[1]);
        // Scans cells in index order. The first empty non-given cell other than the wrong one gets
        // pencil marks 2, 5 and 7, and the next such cell gets its correct value, then the loop
        // stops. A value of -1 means no cell has been pencilled yet.
        int pencilled = -1;
        for (int i = 0; i < 81; i++) {
            GameCell cell = board.getCell(i);
            if (!cell.isGiven() && i != wrong[0]) {
                if (pencilled < 0) {
                    pencilled = i;
                    cell.addValues(2, 5, 7);
                } else {
                    cell.setValue(cell.getCorrectValue());
                    break;
                }
            }
        }
        GameStatus status = game.getStatus(30);
        // Pins down the state before saving, so the saved status is the one this board and HELPFUL
        // mode give for a wrong entry that repeats no given.
        assertEquals(PuzzleState.INVISIBLE_CONTRADICTION_COUNT, status.getState());
        Hint hint = game.getHint();
        game.setPlayTime(12345, false);
        game.setHintCount(1);

        NativeGameSerializer serializer = new NativeGameSerializer();
        String text = serializer.serialize(new GameStateBundle(game, status, hint, 40, true));
        GameStateBundle restored = serializer.deserialize(text);

        // Serializing the restored bundle must give identical text, so a field dropped or altered
        // on the way back fails here even where no assertion below looks at it.
        assertEquals(text, serializer.serialize(restored));
        Board<GameCell> restoredBoard = restored.getGame().getBoard();
        assertArrayEquals(board.toIntArray(), restoredBoard.toIntArray());
        // Pencil marks are checked on the very cell that received them, apart from the board
        // values compared above.
        assertArrayEquals(new int[]{2, 5, 7}, restoredBoard.getCell(pencilled).getValues());
        assertArrayEquals(status.getBoardErrors(), restored.getStatus().getBoardErrors());
        assertEquals(hint.getSteps()[0].getMessage(), restored.getHint().getSteps()[0].getMessage());
        assertEquals(hint.getValue(), restored.getHint().getValue());
    }

    @Test
    public void messagesWithLineBreaksAndBackslashesSurviveTheRoundTrip() throws Exception {
        Game game = NativePuzzleTest.newGame(LevelVariation.EASY, HowDoingMode.HELPFUL, 7, false);
        Hint engineHint = game.getHint();
        // The message holds one backslash (the Java literal doubles it) and a newline, the
        // characters the serializer's text form has to carry through intact.
        String stepMessage = "Row A needs a 4 \\ 5.\nOnly A1 can take it.";
        // Keeps the engine hint's cell and value but swaps its steps for a single step that pairs
        // the engine's first step board with the crafted message.
        Hint hint = new Hint(engineHint.getX(), engineHint.getY(), engineHint.getValue(),
                new HintStep[] {new HintStep(engineHint.getSteps()[0].getBoard(), stepMessage)});
        // The status message carries a backslash too, so the status path is tested the same way as
        // the hint path.
        GameStatus status = new GameStatus(PuzzleState.UNMODIFIED, "Cleared \\ start again", null);

        NativeGameSerializer serializer = new NativeGameSerializer();
        // This bundle passes -1 and false where the first test passed 40 and true, so those fields
        // also round-trip with their other values.
        GameStateBundle restored = serializer.deserialize(serializer.serialize(new GameStateBundle(game, status, hint, -1, false)));

        assertEquals(stepMessage, restored.getHint().getSteps()[0].getMessage());
        assertEquals(status.getMessage(), restored.getStatus().getMessage());
    }
}
