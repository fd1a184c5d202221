/*
 * Draws a cell's given value as a single centered string, using the typeface and color fixed at
 * construction.
 */
package com.raltemex.app.board.drawers.cells.content;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.raltemex.app.TextPaint;
import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.app.board.drawers.cells.AbstractCellDrawer;
import com.raltemex.puzzle.Cell;

/**
 * Draws an inline given value
 */
public class InlineGivenCellDrawer extends AbstractCellDrawer {

    private final TextPaint paint;

    public InlineGivenCellDrawer(final int givenColor, final Typeface typeface) {
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(givenColor);
    }

    @Override
    public void drawCell(Canvas canvas, float x, float y, float size, Cell cell, int error, CellDrawer.SelectionStatus selectionStatus, int completeInputCount) {
        // The text size is derived from the cell size and truncated, so a 100-pixel cell gets 68.
        paint.setTextSize((int) (size / 1.45f));
        String str = cell.toString();
        // The offsets from the shared base-class helpers center the string in both directions.
        canvas.drawText(str,
                x + calculateHorizontalCenter(str, size, paint),
                y + calculateVerticalCenter(size, paint), paint);
    }
}
