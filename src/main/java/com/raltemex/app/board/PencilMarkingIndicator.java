/*
 * TOP_RIGHT and CLASSICAL each carry a maximum value count; both use Cell.MAX_VALUES, so
 * getMaxValues returns the same for either.
 */
package com.raltemex.app.board;

import com.raltemex.puzzle.Cell;

public enum PencilMarkingIndicator {
    TOP_RIGHT(Cell.MAX_VALUES),
    CLASSICAL(Cell.MAX_VALUES);

    private final int maxValues;

    private PencilMarkingIndicator(int maxValues) {
        this.maxValues = maxValues;
    }

    public int getMaxValues() {
        return this.maxValues;
    }
}
