/*
 * Extends the inline drawer so that a "?" among the pencil marks is pulled out and drawn bold in
 * the cell's top-right corner. The remaining marks are drawn inline as usual. The "?" size, its
 * width and the padding are kept in fields that drawCell sets before delegating, and
 * drawPencilMarks reads them.
 */
package com.raltemex.app.board.drawers.cells.content;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raltemex.app.TextPaint;
import com.raltemex.puzzle.Cell;

/**
 * Draws input values and pencil marks inline of each other
 * Draws a question mark pencil mark in the top right corner
 */
public class TopRightInputCellDrawer extends InlineInputCellDrawer {

    /**
     * The "?" is fitted to the cell size divided by this, so about 15.4 for a 100-pixel cell.
     */
    private static final float QUESTION_MARK_DENOMINATOR = 6.5f;

    private final TextPaint questionMarkPaint;

    private float padding;

    private float questionMarkWidth;

    public TopRightInputCellDrawer(final int inputColor, final int pencilMarksColor) {
        super(inputColor, pencilMarksColor);
        questionMarkPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        questionMarkPaint.setColor(pencilMarksColor);
        questionMarkPaint.setFakeBoldText(true);
    }

    @Override
    public void drawCell(final Canvas canvas, final float x, final float y, final float size,
                         final Cell cell, final int error, final SelectionStatus selectionStatus,
                         final int completeInputCount) {
        questionMarkPaint.calibrateToFit("?", size / QUESTION_MARK_DENOMINATOR);
        questionMarkWidth = questionMarkPaint.measureText("?");
        // This gives a 4-pixel inset for a 100-pixel cell, used on both the right and top edges.
        padding = size / 25f;
        super.drawCell(canvas, x, y, size, cell, error, selectionStatus, completeInputCount);
    }

    @Override
    protected void drawPencilMarks(final Canvas canvas, final float cellX, final float cellY,
                                   final float size, final Cell item) {
        String str = item.toString();
        // Only the first "?" is removed and moved to the corner; any later ones stay inline.
        final int index = str.indexOf("?");
        if (index != -1) {
            str = str.substring(0, index) + str.substring(index + 1);
            // The mark is right-aligned by subtracting its measured width and the padding. Its
            // vertical position centers it on half its text size below the top padding.
            canvas.drawText("?",
                    cellX + size - questionMarkWidth - padding,
                    cellY + padding + questionMarkPaint.verticalCenter(questionMarkPaint.getTextSize() / 2f),
                    questionMarkPaint);
        }
        drawInlinePencilMarks(canvas, cellX, cellY, size, str);
    }
}
