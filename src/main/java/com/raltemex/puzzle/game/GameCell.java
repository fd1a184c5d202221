/*
 * Cell that also carries the solution digit for its square and whether the digit was part of the
 * starting puzzle.
 */
package com.raltemex.puzzle.game;

import com.raltemex.puzzle.Cell;

public class GameCell extends Cell {
    private final int correctValue;
    private final boolean given;

    public GameCell(int correctValue) {
        this(new int[]{}, correctValue);
    }

    public GameCell(int[] values, int correctValue) {
        this(values, correctValue, false);
    }

    protected GameCell(int[] values, int correctValue, boolean given) {
        super(values);
        // Runs after super, so the initial values are already stored; only 1 to 9 passes.
        if (correctValue < 1 || correctValue > 9) {
            throw new IllegalArgumentException("Game cells must have a correct value.");
        }
        this.correctValue = correctValue;
        this.given = given;
    }

    public int getCorrectValue() {
        return correctValue;
    }

    public boolean isGiven() {
        return given;
    }

    public boolean isCorrect() {
        // getValue is -1 unless there is exactly one positive value, so an empty cell or pencil
        // marks never count as correct.
        return getValue() == correctValue;
    }
}
