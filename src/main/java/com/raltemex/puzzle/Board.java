/*
 * Square grid of cells, stored row-major in the array passed in, which it keeps and returns as is.
 */
package com.raltemex.puzzle;

public class Board<C extends Cell> {
    private final int size;
    private final C[] cells;

    public Board(int size, C[] cells) {
        if (size * size != cells.length) {
            throw new IllegalArgumentException("Cell count doesn't match board size");
        }

        this.size = size;
        this.cells = cells;
    }

    /**
     * Given cells override empty, so they keep their digit.
     */
    public void clear() {
        for (C cell : cells) {
            cell.empty();
        }
    }

    public int getSize() {
        return size;
    }

    public C getCell(int index) {
        return cells[index];
    }

    public C getCell(int x, int y) {
        return getCell(toIndex(x, y));
    }

    public int toIndex(int x, int y) {
        // Row-major order: on a 9-wide board, x 2 and y 3 give 29.
        return size * y + x;
    }

    public C[] getCells() {
        return cells;
    }

    /**
     * Cells without a definite value stay 0.
     */
    public int[] toIntArray() {
        int[] array = new int[cells.length];
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].hasValue()) {
                array[i] = cells[i].getValue();
            }
        }
        return array;
    }
}
