/*
 * Shows one cell as a standalone view: the cell, error, selection status and value count fixed at
 * construction are passed to the CellDrawer, which draws at the origin.
 */
package com.raltemex.app.board.drawers.cells;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.raltemex.app.RalteMexView;
import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.puzzle.Cell;

public class CellDrawerView extends RalteMexView {
    private final Cell cell;
    private final int error;
    private final CellDrawer.SelectionStatus selectionStatus;
    private final int valueCount;
    private final CellDrawer cellDrawer;
    private float size;

    public CellDrawerView(Context context, Cell cell, int error, CellDrawer.SelectionStatus selectionStatus,
                          int valueCount, CellDrawer cellDrawer) {
        super(context);
        this.cell = cell;
        this.error = error;
        this.selectionStatus = selectionStatus;
        this.valueCount = valueCount;
        this.cellDrawer = cellDrawer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Recorded before super.onMeasure; the view's own dimensions still come from the parent
        // specs, so the cell square of this side sits in the top-left corner.
        this.size = Math.min(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void draw(Canvas canvas) {
        // The background is drawn first, so the cell is painted over it.
        super.draw(canvas);
        cellDrawer.drawCell(canvas, 0, 0, size, cell, error, selectionStatus, valueCount);
    }
}
