package com.raltemex.app.board;

/**
 * Both pencil-marking styles allow up to nine values per cell.
 */
public enum PencilMarkingIndicator {
    TOP_RIGHT(9),
    CLASSICAL(9);

    private final int maxValues;

    private PencilMarkingIndicator(int maxValues) {
        this.maxValues = maxValues;
    }

    public int getMaxValues() {
        return this.maxValues;
    }
}
