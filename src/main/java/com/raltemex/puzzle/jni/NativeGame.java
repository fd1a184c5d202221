/*
 * Game whose rules run in native code and are reached through an integer game id. Hint and status
 * requests send that id and the current board, flattened with toIntArray, to NativePuzzle, so each
 * call reflects the board as it stands. When the object is collected, the native game with the
 * same id is released.
 */
package com.raltemex.puzzle.jni;

import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.game.Game;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.GameStatus;
import com.raltemex.puzzle.hints.Hint;

public class NativeGame extends Game {

    private final int gameId;

    public NativeGame(int gameId, long puzzleId, int levelVariation, int symbols, int timerMode,
                      int howDoingMode, Board<GameCell> board) {
        super(puzzleId, levelVariation, symbols, timerMode, howDoingMode, board);
        this.gameId = gameId;
    }

    @Override
    public Hint getHint() {
        return NativePuzzle.getGameHint(gameId, getBoard().toIntArray());
    }

    @Override
    public GameStatus getStatus(int elapsedSeconds) {
        return NativePuzzle.getGameStatus(gameId, getBoard().toIntArray(), elapsedSeconds);
    }

    @Override
    public void updateSettings(TimerMode timerMode, HowDoingMode howDoingMode) {
        // No gameId is passed, so these preferences are set for the native side as a whole rather
        // than for this game alone; both enums travel as ordinals.
        NativePuzzle.setPreferences(timerMode.ordinal(), howDoingMode.ordinal());
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // The superclass finalizer runs first, then the native game with this id is destroyed, so
        // gameId should not be in use by any other live NativeGame.
        NativePuzzle.destroyGame(gameId);
    }
}
