/*
 * States carried by GameStatus; parcels store the name, while the int constructor uses the
 * ordinal.
 */
package com.raltemex.puzzle;

public enum PuzzleState {
    UNMODIFIED,
    VISIBLE_CONTRADICTIONS,
    INVISIBLE_CONTRADICTIONS,
    INVISIBLE_CONTRADICTION_COUNT,
    NO_VISIBLE_CONTRADICTIONS,
    NO_CONTRADICTIONS,
    SOLVED,
    SOLUTION_SHOWN
}
