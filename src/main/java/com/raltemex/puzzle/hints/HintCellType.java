/*
 * Kinds of hint cell; the serializer stores their ordinals, so their order matters.
 */
package com.raltemex.puzzle.hints;

public enum HintCellType {
    BLANK, GIVEN, ENTERED, PENCIL_MARKS, GIVEN_BY_HINT
}
