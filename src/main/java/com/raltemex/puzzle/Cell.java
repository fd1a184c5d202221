/*
 * Models one puzzle square as a small sorted set of ints. addValue and removeValue keep the first
 * valueCount slots ascending through binary search and array shifts, and setValue replaces
 * everything with a single entry. The read methods derive the definite value, pencil marks and
 * display text from those slots.
 */
package com.raltemex.puzzle;

import java.util.Arrays;

/**
 * Holds up to MAX_VALUES distinct values, sorted ascending in the first valueCount slots. A single
 * positive value is a definite entry; anything else counts as pencil marks. A leading 0 renders as
 * "?".
 */
public class Cell {
    public static final int MAX_VALUES = 9;
    /**
     * Fixed storage of MAX_VALUES slots; only indexes below valueCount mean anything.
     */
    private final int[] values;
    private int valueCount;

    public Cell() {
        this(new int[]{});
    }

    public Cell(int... values) {
        this.values = new int[MAX_VALUES];
        this.valueCount = 0;
        // Input goes through addValues, so it is sorted and deduplicated, and anything past nine
        // distinct values is dropped. A subclass that overrides addValues changes what this
        // constructor stores.
        addValues(values);
    }

    /**
     * Takes the array as storage directly and accepts count without sorting or checking it.
     */
    private Cell(int[] values, int count) {
        this.values = values;
        this.valueCount = count;
    }

    public void empty() {
        // Only the count is reset; stale entries past valueCount are ignored.
        valueCount = 0;
    }

    public void addValues(int... values) {
        for (int value : values) {
            addValue(value);
        }
    }

    public boolean addValue(int value) {
        boolean added = false;
        if (valueCount != MAX_VALUES) {
            // Returns false when full or already present. Example: slots [2, 5] and value 3 give
            // -2, so the insertion point is 1; 5 shifts to slot 2 and 3 fills slot 1.
            int insertionPoint = Arrays.binarySearch(values, 0, valueCount, value);
            if (insertionPoint <= -1) {
                insertionPoint = -insertionPoint - 1;
                System.arraycopy(values, insertionPoint, values, insertionPoint + 1, valueCount - insertionPoint);
                values[insertionPoint] = value;
                valueCount++;
                added = true;
            }
        }
        return added;
    }

    public boolean removeValue(int value) {
        boolean removed = false;
        int foundPoint = Arrays.binarySearch(values, 0, valueCount, value);
        if (foundPoint >= 0) {
            // Shifts the later values left over the removed slot.
            System.arraycopy(values, foundPoint + 1, values, foundPoint, valueCount - foundPoint - 1);
            valueCount--;
            removed = true;
        }
        return removed;
    }

    public void setValue(int value) {
        // Drops any other values; 0 or a negative number here makes getValue return -1.
        values[0] = value;
        valueCount = 1;
    }

    public boolean hasValue() {
        return getValue() != -1;
    }

    public int getValue() {
        // A value is definite only when it is the single entry and above 0; a lone 0 counts as
        // pencil marks.
        return valueCount == 1 && values[0] > 0
                ? values[0]
                : -1;
    }

    public int[] getValues() {
        // Returns a copy, so callers can't change the cell through it.
        return Arrays.copyOfRange(values, 0, valueCount);
    }

    public int getValueCount() {
        return valueCount;
    }

    public boolean hasPencilMarks() {
        return valueCount > 0 && !hasValue();
    }

    @Override
    public String toString() {
        // Example: values [0, 4, 7] render as "47?".
        return valueCount > 0 && values[0] == 0
                ? toStringQuestionMark()
                : toStringNoQuestionMark();
    }

    private String toStringQuestionMark() {
        StringBuilder builder = new StringBuilder();
        for (int i = 1; i < valueCount; i++) {
            builder.append(values[i]);
        }
        return builder.append("?").toString();
    }

    private String toStringNoQuestionMark() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < valueCount; i++) {
            builder.append(values[i]);
        }
        return builder.toString();
    }
}
