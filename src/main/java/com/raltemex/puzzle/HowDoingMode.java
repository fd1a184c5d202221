/*
 * Mode held by Game; its int constructor selects one by ordinal.
 */
package com.raltemex.puzzle;

public enum HowDoingMode {
    STRICT,
    REGULAR,
    HELPFUL
}
