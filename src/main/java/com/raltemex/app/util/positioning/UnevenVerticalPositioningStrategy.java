/*
 * Fills columns top to bottom, giving each column a fractional share of the elements. Example: 10
 * elements in 3 columns put indices 0–2, 3–5 and 6–9 in columns 0, 1 and 2.
 */
package com.raltemex.app.util.positioning;

public class UnevenVerticalPositioningStrategy extends AbstractPositioningStrategy {

    public UnevenVerticalPositioningStrategy(int elements, int columns) {
        super(elements, columns);
    }

    @Override
    protected float calculateX(int index, float width) {
        return (float) ((Math.ceil((index + 1) / getTheoreticalColumnSize()) - 1) * (width / getColumns()));
    }

    @Override
    protected float calculateY(int index, float height) {
        // The row is the index minus its column's fractional start, rounded up. Index 4 in column
        // 1 gives ceil(4 - 3.333) = 1, so y = 250 in a 1000-high model.
        return (float) ((Math.ceil(index - ((Math.ceil((index + 1) / getTheoreticalColumnSize()) - 1) * getTheoreticalColumnSize())) * (height / Math.ceil(getTheoreticalColumnSize()))));
    }
}
