/*
 * Immutable marker for the ranking graph: a time compared against RankingData times, a caption,
 * and a color int for its circle and text.
 */
package com.raltemex.app.rankings.graph;

public class RankingGraphMark {
    private final long time;
    private final String caption;
    private final int color;

    public RankingGraphMark(long time, String caption, int color) {
        this.time = time;
        this.caption = caption;
        this.color = color;
    }

    public long getTime() {
        return time;
    }

    public String getCaption() {
        return caption;
    }

    public int getColor() {
        return color;
    }
}
