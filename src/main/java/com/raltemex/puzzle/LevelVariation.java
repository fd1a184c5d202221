/*
 * Difficulty levels, each with a stable numeric id, a string resource, a ranking time limit and a
 * free flag; fromId maps stored ids back to constants.
 */
package com.raltemex.puzzle;

import com.raltemex.app.R;

public enum LevelVariation {
    EASY(1, R.string.level_easy, 30, true),
    MEDIUM(2, R.string.level_medium, 60, true),
    HARD(3, R.string.level_hard, 90, true),
    EVIL(4, R.string.level_evil, 90, true),
    EXTREME(5, R.string.level_eviler, -1, false);

    private final int id;
    private final int stringId;
    private final boolean free;
    private final long rankingTimeLimit;

    /**
     * Returns null for an unknown id.
     */
    public static LevelVariation fromId(int id) {
        for (LevelVariation variation : values()) {
            if (variation.id == id) {
                return variation;
            }
        }
        return null;
    }

    LevelVariation(int id, int stringId, int rankingTimeLimitMinutes, boolean free) {
        this.id = id;
        this.stringId = stringId;
        this.free = free;
        // Converts minutes to milliseconds: 30 gives 1,800,000, and EXTREME's -1 gives -60,000.
        this.rankingTimeLimit = rankingTimeLimitMinutes * 1000 * 60;
    }

    public int getId() {
        return id;
    }

    public int getStringId() {
        return stringId;
    }

    public long getRankingTimeLimit() {
        return rankingTimeLimit;
    }

    public boolean isFree() {
        return free;
    }
}
