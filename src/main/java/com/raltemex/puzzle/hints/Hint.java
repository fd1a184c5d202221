package com.raltemex.puzzle.hints;

/**
 * The value of one cell, at column x and row y, with the steps that explain it.
 */
public class Hint {

    private final int x;
    private final int y;
    private final int value;
    private final HintStep[] steps;

    public Hint(int x, int y, int value, HintStep[] steps) {
        this.x = x;
        this.y = y;
        this.value = value;
        this.steps = steps;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getValue() {
        return value;
    }

    public HintStep[] getSteps() {
        return steps;
    }

}
