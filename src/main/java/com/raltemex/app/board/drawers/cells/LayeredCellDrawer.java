/*
 * Composes drawers: each wrapped drawer gets the same arguments in list order, so later ones paint
 * over earlier ones.
 */
package com.raltemex.app.board.drawers.cells;

import android.graphics.Canvas;

import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.puzzle.Cell;

import java.util.Arrays;
import java.util.List;

public class LayeredCellDrawer implements CellDrawer {
    private final List<CellDrawer> drawers;

    public LayeredCellDrawer(CellDrawer... drawers) {
        // Arrays.asList gives a fixed-size list backed by the given array.
        this.drawers = Arrays.asList(drawers);
    }

    public LayeredCellDrawer(List<CellDrawer> drawers) {
        // The list is kept by reference, so changes to it alter the drawers used.
        this.drawers = drawers;
    }

    @Override
    public void drawCell(Canvas canvas, float left, float top, float size, Cell cell,
                         int errorValue, SelectionStatus selectionStatus, int valueCount) {
        for (CellDrawer drawer : drawers) {
            drawer.drawCell(canvas, left, top, size, cell, errorValue, selectionStatus, valueCount);
        }
    }
}
