/*
 * Contract for painting one cell into a size-by-size square at left and top, given its error
 * value, selection status and value count.
 */
package com.raltemex.app.board.drawers;

import android.graphics.Canvas;

import com.raltemex.puzzle.Cell;

public interface CellDrawer {
    public enum SelectionStatus {
        SELECTED, SAME_VALUE, NOT_SELECTED
    }
    public void drawCell(Canvas canvas, float left, float top, float size, Cell cell,
                                int errorValue, SelectionStatus status, int valueCount);
}
