/*
 * Draws a small filled square near a cell's top-left corner, but only when the caller passes a
 * complete-input count of exactly 9; the square's color is fixed when the drawer is built.
 */
package com.raltemex.app.board.drawers.cells.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.puzzle.Cell;

/**
 * Cell drawer that draws a small square in the top-left corner when the value count is 9
 */
public class CompleteInputBackgroundDrawer implements CellDrawer {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompleteInputBackgroundDrawer(final int color) {
        paint.setColor(color);
    }

    @Override
    public void drawCell(final Canvas canvas, final float x, final float y,
                         final float size, final Cell cell, final int error,
                         final SelectionStatus selectionStatus, final int completeInputCount) {
        if (completeInputCount == 9) {
            // The corners sit at 5% and 15% of the cell size, so a 100-pixel cell gets a 10x10
            // square from (x+5, y+5) to (x+15, y+15).
            canvas.drawRect(x + size * 0.05f, y + size * 0.05f, x + size * 0.15f, y + size * 0.15f, paint);
        }
    }
}
