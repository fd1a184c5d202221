/*
 * Base for cell drawers with text-centering helpers; for a cell of size 60 and text 20 wide,
 * calculateHorizontalCenter returns 20, the left x that centers the text.
 */
package com.raltemex.app.board.drawers.cells;

import android.graphics.Paint;

import com.raltemex.app.TextPaint;
import com.raltemex.app.board.drawers.CellDrawer;

public abstract class AbstractCellDrawer implements CellDrawer {

    protected float calculateHorizontalCenter(String text, float size, Paint textPaint) {
        return size / 2f - textPaint.measureText(text) / 2;
    }

    protected float calculateVerticalCenter(float size, TextPaint textPaint) {
        return textPaint.verticalCenter(size / 2f);
    }
}
