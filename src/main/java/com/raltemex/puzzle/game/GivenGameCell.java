/*
 * Fixed starting digit: every Cell mutator becomes a no-op, and the reads overridden here answer
 * from the correct value. The inherited storage stays empty, so getValueCount still reports 0.
 */
package com.raltemex.puzzle.game;

public class GivenGameCell extends GameCell {
    public GivenGameCell(int value) {
        // null reaches Cell's constructor, whose addValues call dispatches to the no-op override
        // below, so nothing is stored and the null is never iterated.
        super(null, value, true);
    }

    @Override
    public void empty() {
        // do nothing
    }

    @Override
    public void addValues(int... values) {
        // do nothing
    }

    @Override
    public boolean addValue(int value) {
        return false;
    }

    @Override
    public boolean removeValue(int value) {
        return false;
    }

    @Override
    public void setValue(int value) {
        // do nothing
    }

    @Override
    public boolean hasValue() {
        return true;
    }

    @Override
    public int getValue() {
        return getCorrectValue();
    }

    @Override
    public int[] getValues() {
        return new int[]{getCorrectValue()};
    }

    @Override
    public String toString() {
        return String.valueOf(getCorrectValue());
    }
}
