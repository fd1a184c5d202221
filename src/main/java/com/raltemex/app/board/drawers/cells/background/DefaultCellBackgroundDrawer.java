/*
 * Fills the whole cell with one of three kinds of background: an error tint, the selection color
 * or the default color. Error levels 1 to 4 each map to a prebuilt paint that is stronger at
 * higher levels. When an error is present, the selection status is ignored.
 */
package com.raltemex.app.board.drawers.cells.background;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.puzzle.Cell;

/**
 * Cell background drawer implementation that draws selection and error backgrounds
 */
public class DefaultCellBackgroundDrawer implements CellDrawer {

    private final Paint selectedPaint;

    private final Paint normalPaint;

    private final Paint[] errorPaints;

    public DefaultCellBackgroundDrawer(final int defaultColor, final int selectionColor, final int errorColor) {
        selectedPaint = new Paint(0);
        selectedPaint.setColor(selectionColor);

        normalPaint = new Paint(0);
        normalPaint.setColor(defaultColor);

        errorPaints = new Paint[4];
        for (int i = 0; i < errorPaints.length; i++) {
            errorPaints[i] = new Paint(0);
            errorPaints[i].setColor(errorColor);
            // Alpha grows in steps of 255 / 4 = 63 (integer division), giving 63, 126, 189 and 252
            // for error levels 1 to 4.
            errorPaints[i].setAlpha(((i + 1) * (255 / errorPaints.length)));
        }
    }

    @Override
    public void drawCell(final Canvas canvas, final float x, final float y,
                         final float size, final Cell cell, final int error,
                         final SelectionStatus selectionStatus, final int completeInputCount) {
        if (error > 0) {
            // The opaque default fill goes down first, so the translucent error paint blends over
            // it rather than over whatever was already on the canvas.
            canvas.drawRect(x, y, x + size, y + size, normalPaint);
            // The error value is 1-based, so it is shifted to index the four-entry paint array.
            canvas.drawRect(x, y, x + size, y + size, errorPaints[error - 1]);
        } else {
            final Paint paint = selectionStatus == SelectionStatus.SELECTED ? selectedPaint : normalPaint;
            canvas.drawRect(x, y, x + size, y + size, paint);
        }
    }
}
