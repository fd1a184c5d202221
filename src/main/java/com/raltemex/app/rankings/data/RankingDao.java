/*
 * Declares lookups of ranking entries for a level variation, either all of them or only those
 * between two bounds, plus a shared comparator that orders entries by ascending time.
 */
package com.raltemex.app.rankings.data;

import com.raltemex.puzzle.LevelVariation;

import java.util.Comparator;
import java.util.List;

public interface RankingDao {
    List<RankingData> getRankingData(LevelVariation levelVariation);

    List<RankingData> getRankingData(LevelVariation levelVariation, long lowBound, long highBound);

    public static final Comparator<RankingData> TIME_COMPARATOR = new Comparator<RankingData>() {
        @Override
        public int compare(RankingData lhs, RankingData rhs) {
            return Long.compare(lhs.getTime(), rhs.getTime());
        }
    };
}
