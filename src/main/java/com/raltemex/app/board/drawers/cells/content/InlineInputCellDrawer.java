/*
 * Draws either the cell's value or its pencil marks as one centered string. The value is sized
 * from the cell, and the pencil-mark text is then fitted against that value size. The
 * drawPencilMarks path depends on the input size set earlier in drawCell, so drawCell must run
 * before it.
 */
package com.raltemex.app.board.drawers.cells.content;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raltemex.app.TextPaint;
import com.raltemex.puzzle.Cell;

/**
 * Draws input values and pencil marks inline of each other
 */
public class InlineInputCellDrawer extends AbstractCellContentDrawer {

    private final TextPaint inputPaint;

    private final TextPaint pencilMarksPaint;

    public InlineInputCellDrawer(final int inputColor, final int pencilMarksColor) {
        inputPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        inputPaint.setColor(inputColor);

        pencilMarksPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        pencilMarksPaint.setColor(pencilMarksColor);
    }

    @Override
    public void drawCell(final Canvas canvas, final float x, final float y,
                         final float size, final Cell cell, final int error,
                         final SelectionStatus selectionStatus, final int completeInputCount) {
        // This must run before super.drawCell, because drawInlinePencilMarks reads the input text
        // size to bound the pencil-mark size.
        inputPaint.setTextSize((int) (size / 1.45f));
        super.drawCell(canvas, x, y, size, cell, error, selectionStatus, completeInputCount);
    }

    @Override
    protected void drawInput(final Canvas canvas, final float cellX, final float cellY, final float size, final Cell item) {
        String str = item.toString();
        canvas.drawText(str,
                cellX + calculateHorizontalCenter(str, size, inputPaint),
                cellY + calculateVerticalCenter(size, inputPaint), inputPaint);
    }

    @Override
    protected void drawPencilMarks(final Canvas canvas, final float cellX, final float cellY,
                                   final float size, final Cell item) {
        // The pencil marks are drawn from the cell's string form as one line.
        drawInlinePencilMarks(canvas, cellX, cellY, size, item.toString());
    }

    /**
     * Shared with subclasses, so they can pass an edited string such as one with a "?" removed.
     */
    protected void drawInlinePencilMarks(final Canvas canvas, final float cellX, final float cellY,
                                         final float size, final String str) {
        // For a 100-pixel cell, the input size is 68, so the fitting call gets 54.4 as its second
        // bound and 83.3 as the target width.
        pencilMarksPaint.calibrateToFit(str, 0.0f, inputPaint.getTextSize() * 0.80f, size / 1.2f);
        canvas.drawText(str,
                cellX + calculateHorizontalCenter(str, size, pencilMarksPaint),
                cellY + calculateVerticalCenter(size, pencilMarksPaint), pencilMarksPaint);
    }
}
