/*
 * Timer mode held by Game; its int constructor selects one by ordinal.
 */
package com.raltemex.puzzle;

public enum TimerMode {
    COMPETITIVE,
    REGULAR,
    RELAXED
}
