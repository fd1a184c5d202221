/*
 * One step of a hint: a board of hint cells paired with its message; the serializer stores both
 * for each step.
 */
package com.raltemex.puzzle.hints;

import com.raltemex.puzzle.Board;

public class HintStep {

    private final Board<HintCell> board;
    private final String message;

    public HintStep(Board<HintCell> board, String message) {
        this.board = board;
        this.message = message;
    }

    public Board<HintCell> getBoard() {
        return board;
    }

    public String getMessage() {
        return message;
    }

}
