/*
 * Cell of a hint step's board that adds a display type and a highlight number to the values held
 * by Cell.
 */
package com.raltemex.puzzle.hints;

import com.raltemex.puzzle.Cell;

public class HintCell extends Cell {

    private final HintCellType type;
    private final int highlight;

    public HintCell(int[] values, int type, int highlight) {
        // The int form maps an ordinal through values(), so an out-of-range number throws
        // ArrayIndexOutOfBoundsException.
        this(values, HintCellType.values()[type], highlight);
    }

    public HintCell(int[] values, HintCellType type, int highlight) {
        super(values);
        this.type = type;
        this.highlight = highlight;
    }

    public HintCellType getType() {
        return type;
    }

    public int getHighlight() {
        return highlight;
    }

}
