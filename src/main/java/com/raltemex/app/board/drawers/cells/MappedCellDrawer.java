/*
 * Picks a drawer by the cell's runtime class, walking superclasses until a registered one is
 * found, so a drawer for a base cell class also serves its subclasses unless one is registered for
 * the exact class.
 */
package com.raltemex.app.board.drawers.cells;

import android.graphics.Canvas;

import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.puzzle.Cell;

import java.util.HashMap;
import java.util.Map;

public class MappedCellDrawer implements CellDrawer {
    private Map<Class<?>, CellDrawer> drawers = new HashMap<Class<?>, CellDrawer>();

    public void putDrawer(Class<? extends Cell> cellClass, CellDrawer drawer) {
        // Registering the same class again replaces its drawer.
        drawers.put(cellClass, drawer);
    }

    @Override
    public void drawCell(Canvas canvas, float left, float top, float size, Cell cell,
                         int errorValue, SelectionStatus selectionStatus, int valueCount) {
        CellDrawer drawer;
        Class<?> cellClass = cell.getClass();
        do {
            drawer = drawers.get(cellClass);
            if (drawer != null) {
                break;
            }
            // Only superclasses are searched, never interfaces.
            cellClass = cellClass.getSuperclass();
        } while (cellClass != null);
        drawer.drawCell(canvas, left, top, size, cell, errorValue, selectionStatus, valueCount);
    }
}
