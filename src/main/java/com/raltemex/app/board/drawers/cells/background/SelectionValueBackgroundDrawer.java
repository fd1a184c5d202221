/*
 * Draws a two-tone bar along the bottom of a cell when the cell shares the selected value, or when
 * it is the selected cell itself and holds a value. Cells with no value or of any other status get
 * nothing.
 */
package com.raltemex.app.board.drawers.cells.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.puzzle.Cell;

/**
 * This background drawer draws a line on the bottom of cells that have the same value as the selected cell
 */
public class SelectionValueBackgroundDrawer implements CellDrawer {

    private final Paint outerPaint;

    private final Paint innerPaint;

    public SelectionValueBackgroundDrawer(final int outerBoxColor, final int innerBoxColor) {
        outerPaint = new Paint(0);
        outerPaint.setColor(outerBoxColor);

        innerPaint = new Paint(0);
        innerPaint.setColor(innerBoxColor);
    }

    @Override
    public void drawCell(final Canvas canvas, final float x, final float y,
                         final float size, final Cell cell, final int error,
                         final SelectionStatus selectionStatus, final int completeInputCount) {
        // SAME_VALUE always draws, SELECTED draws only if the cell has a value, and every other
        // status returns early.
        switch (selectionStatus) {
            case SELECTED:
                if (cell.hasValue()) {
                    break;
                }
                return;
            case SAME_VALUE:
                break;
            default:
                return;
        }


        // The outer bar spans 5%–95% of the width and 90%–95% of the height. The inner bar is
        // inset by 2% on each side, so a 100-pixel cell gets a 90x5 outer box framing an 86x1
        // inner line.
        canvas.drawRect(x + size *0.05f,  y+ size * 0.90f, x + size * 0.95f, y + size * 0.95f, outerPaint);
        canvas.drawRect(x + size *0.07f,  y+ size * 0.92f, x + size * 0.93f, y + size * 0.93f, innerPaint);
    }
}
