/*
 * Immutable holder that pairs a game with its last status, current hint, selected cell index and
 * paused flag, so that a GameSerializer can write and restore them as one value.
 */
package com.raltemex.puzzle.game.serialization;

import com.raltemex.puzzle.game.Game;
import com.raltemex.puzzle.game.GameStatus;
import com.raltemex.puzzle.hints.Hint;

public class GameStateBundle {

    private final Game game;
    /**
     * May be null; NativeGameSerializer writes the status only when it is non-null.
     */
    private final GameStatus status;
    /**
     * May be null; NativeGameSerializer writes the hint only when it is non-null.
     */
    private final Hint hint;
    private final int selectedCellIndex;
    /**
     * Kept apart from the game's own was-paused flag, and stored under its own key.
     */
    private final boolean paused;

    public GameStateBundle(Game game, GameStatus status, Hint hint, int selectedCellIndex, boolean paused) {
        this.game = game;
        this.status = status;
        this.hint = hint;
        this.selectedCellIndex = selectedCellIndex;
        this.paused = paused;
    }

    public Game getGame() {
        return game;
    }

    public GameStatus getStatus() {
        return status;
    }

    public Hint getHint() {
        return hint;
    }

    public int getSelectedCellIndex() {
        return selectedCellIndex;
    }

    public boolean isPaused() {
        return paused;
    }
}
