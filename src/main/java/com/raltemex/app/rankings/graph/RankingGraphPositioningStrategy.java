/*
 * Maps each ranking entry to graph coordinates. x scales the entry's time against the last entry's
 * time, and y scales popularity against the largest popularity, flipped so larger values sit
 * higher. The constructor treats the first and last entries as the time extremes, so the list must
 * be non-empty and sorted by ascending time.
 */
package com.raltemex.app.rankings.graph;

import com.raltemex.app.rankings.data.RankingData;
import com.raltemex.app.util.drawing.PositioningStrategy;

import java.util.List;

public class RankingGraphPositioningStrategy implements PositioningStrategy {
    private final List<RankingData> dataList;

    private final double minTime, maxTime, maxPopularity;
    private final float maxPercentile, minPercentile;
    private final double minPopularity;

    public RankingGraphPositioningStrategy(List<RankingData> dataList) {
        this.dataList = dataList;

        RankingData min = dataList.get(0), max = dataList.get(dataList.size() - 1);
        minTime = min.getTime();
        minPercentile = min.getPercentile();
        minPopularity = min.getPopularity();

        maxTime = max.getTime();
        maxPercentile = max.getPercentile();

        double mpop = 0;
        for (RankingData data : dataList) {
            // The running maximum starts at 0.
            mpop = Math.max(data.getPopularity(), mpop);
        }
        maxPopularity = mpop;
    }

    @Override
    public float getX(int index, float width) {
        RankingData item = dataList.get(index);
        // Example: time 30000 with maxTime 120000 and width 400 gives x = 100.
        double pos = item.getTime() / maxTime * width;

        return (float) pos;
    }

    @Override
    public float getY(int index, float height) {
        RankingData item = dataList.get(index);
        double pos = item.getPopularity() / maxPopularity * height;
        // Canvas y grows downward, so popularity 2.5 of a maximum of 10 at height 200 gives pos 50
        // and returns y = 150.
        return (float) (height - pos);
    }

    @Override
    public int getIndex(float x, float y, float width, float height) {
        throw new IllegalStateException("getIndex is not implemented");
    }
}
