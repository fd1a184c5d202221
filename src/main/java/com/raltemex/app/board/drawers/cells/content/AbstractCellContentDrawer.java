package com.raltemex.app.board.drawers.cells.content;

import android.graphics.Canvas;

import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.app.board.drawers.cells.AbstractCellDrawer;
import com.raltemex.puzzle.Cell;

/**
 * Abstract cell drawer that makes it easy to create inline value or pencil mark drawers
 */
public abstract class AbstractCellContentDrawer extends AbstractCellDrawer implements CellDrawer {

    /**
     * Cells with no values draw nothing, and neither hook is called.
     */
    @Override
    public void drawCell(final Canvas canvas, final float x, final float y,
                         final float size, final Cell cell, final int error,
                         final SelectionStatus selectionStatus, final int completeInputCount) {
        if (cell.getValueCount() > 0) {
            // A cell with a set value draws only that value; otherwise its values are drawn as
            // pencil marks.
            if (cell.hasValue()) {
                drawInput(canvas, x, y, size, cell);
            } else {
                drawPencilMarks(canvas, x, y, size, cell);
            }
        }
    }

    /**
     * Draws the set input
     *
     * @param canvas the canvas to draw on
     * @param cellX  the top-left x position of the cell in the canvas
     * @param cellY  the top-left y position of the cell in the canvas
     * @param size   the size of the cell
     */
    protected abstract void drawInput(Canvas canvas, float cellX, float cellY, float size, Cell cell);

    /**
     * Draws the pencil marks
     *
     * @param canvas the canvas to draw on
     * @param cellX  the top-left x position of the cell in the canvas
     * @param cellY  the top-left y position of the cell in the canvas
     * @param size   the size of the cell
     */
    protected abstract void drawPencilMarks(Canvas canvas, float cellX, float cellY, float size, Cell cell);
}
