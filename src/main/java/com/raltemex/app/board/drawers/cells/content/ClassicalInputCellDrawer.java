/*
 * Draws a cell's value large and centered, or else its pencil marks, each in its own slot of a 3x3
 * grid. A leading 0 in the cell's values asks for a "?" mark. The "?" goes into the free slot
 * whose missing value ranks best in a fixed priority table. Text sizes are set from the cell size
 * on every call before the base class chooses between input and pencil marks.
 */
package com.raltemex.app.board.drawers.cells.content;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.raltemex.app.TextPaint;
import com.raltemex.puzzle.Cell;

/**
 * Draws input values, and pencil marks at their position in a 3x3 grid within the cell
 */
public class ClassicalInputCellDrawer extends AbstractCellContentDrawer {

    /**
     * Indexed by value minus 1, and a lower number wins. The order of preference is therefore 5,
     * 6, 4, 2, 8, 9, 7, 3 and then 1.
     */
    private static final int[] QUESTION_MARK_PRIORITY = {8, 3, 7, 2, 0, 1, 6, 4, 5};

    private final TextPaint inputPaint;

    private final TextPaint pencilMarksPaint;

    private final TextPaint questionMarkPaint;

    public ClassicalInputCellDrawer(final int inputColor, final int pencilMarksColor,
                                    final int questionMarkColor) {
        inputPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        inputPaint.setColor(inputColor);

        pencilMarksPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        pencilMarksPaint.setColor(pencilMarksColor);

        questionMarkPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        questionMarkPaint.setColor(questionMarkColor);
    }

    @Override
    public void drawCell(final Canvas canvas, final float x, final float y,
                         final float size, final Cell cell, final int error,
                         final SelectionStatus selectionStatus, final int completeInputCount) {
        // Sizes are truncated to whole numbers, so a 100-pixel cell gets input text of 68 and
        // pencil marks of 28.
        inputPaint.setTextSize((int) (size / 1.45f));
        pencilMarksPaint.setTextSize((int) (size / 3.5f));
        questionMarkPaint.setTextSize(size / 1.15f);
        super.drawCell(canvas, x, y, size, cell, error, selectionStatus, completeInputCount);
    }

    @Override
    protected void drawInput(final Canvas canvas, final float cellX, final float cellY,
                             final float size, final Cell item) {
        String str = item.toString();
        canvas.drawText(str,
                cellX + calculateHorizontalCenter(str, size, inputPaint),
                cellY + calculateVerticalCenter(size, inputPaint), inputPaint);
    }

    @Override
    protected void drawPencilMarks(final Canvas canvas, final float cellX, final float cellY,
                                   final float size, final Cell item) {
        final int[] values = item.getValues();
        // A 0 in the first position is treated as the "?" request. It is skipped, and the returned
        // 1-based value is turned into a grid index.
        if (values[0] == 0) {
            int question = drawPencilMarks(canvas, cellX, cellY, size, 1, values.length, values);
            drawPencilMark(canvas, cellX, cellY, size, question - 1, "?");
        } else {
            drawPencilMarks(canvas, cellX, cellY, size, 0, values.length, values);
        }
    }

    private int drawPencilMarks(final Canvas canvas, final float cellX, final float cellY,
                                final float size, final int start, final int end,
                                final int[] values) {
        // A starting priority of 9 loses to every table entry. So if no value is missing, "?"
        // falls back to slot 5, the center.
        int previous = 0;
        int question = 5;
        int questionPriority = 9;
        final int n = Math.min(end, values.length);
        for (int j = start; j < n; ++j) {
            final int value = values[j];

            // Missing values are found as gaps between consecutive entries, which relies on the
            // values being ascending. For example, {0, 2, 5} checks 1, then 3 and 4, then 6 to 9
            // in the tail loop; 6 wins, so "?" goes in the middle-right slot.
            for (int inbetweenValue = previous + 1; inbetweenValue < value; inbetweenValue++) {
                int priority = QUESTION_MARK_PRIORITY[inbetweenValue - 1];
                if (priority < questionPriority) {
                    question = inbetweenValue;
                    questionPriority = priority;
                }
            }

            final String str = String.valueOf(value);
            drawPencilMark(canvas, cellX, cellY, size, value - 1, str);
            previous = value;
        }

        // This covers the values above the last drawn one, up to 9.
        for (int inbetweenValue = previous + 1; inbetweenValue <= 9; inbetweenValue++) {
            int priority = QUESTION_MARK_PRIORITY[inbetweenValue - 1];
            if (priority < questionPriority) {
                question = inbetweenValue;
                questionPriority = priority;
            }
        }
        return question;
    }

    private void drawPencilMark(final Canvas canvas, final float cellX, final float cellY,
                                final float size, final int index, final String str) {
        final float elementSize = size / 3f;
        // Slot index % 3 picks the column and index / 3 picks the row, and each mark is centered
        // in its third. With size 90, index 5 is centered at x = cellX + 75 and row center 45.
        final float x = cellX + (index % 3 + 0.5f) * elementSize
                - pencilMarksPaint.measureText(str) / 2f;
        final float y = cellY + pencilMarksPaint.verticalCenter((index / 3 + 0.5f)
                * elementSize);

        canvas.drawText(str, x, y, pencilMarksPaint);
    }
}
