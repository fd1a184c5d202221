package com.raltemex.app.rankings.graph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.raltemex.app.rankings.data.RankingData;
import com.raltemex.app.rankings.data.hardcoded.HardcodedRankings;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.app.util.palettes.ColorPalettes;
import com.raltemex.puzzle.LevelVariation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Where the score graph puts "this time" and how it words the percentile. */
@RunWith(RobolectricTestRunner.class)
public class RankingGraphViewTest {

    private static final int W = 1070, H = 713, PAD = 107;

    @Test
    public void thisTimeSitsOnTheNextLaterEntryUnlessThereWereErrorsAndFromTheFiftiethPercentileOnSaysHowManyWereFaster() {
        List<RankingData> easy = new HardcodedRankings().getRankingData(LevelVariation.EASY);
        double top = 0;
        for (RankingData data : easy) top = Math.max(top, data.getPopularity());

        // 285 s lies between the entries for 280 s (47th percentile) and 290 s (50th).
        List<float[]> circles = new ArrayList<float[]>();
        List<String> texts = draw(easy, 285000, false, circles);
        assertTrue(texts.toString(), texts.contains("04:45, 50% were faster"));
        float[] mark = circles.get(circles.size() - 1);
        assertEquals(PAD + (W - 2 * PAD) * 290000f / 7140000f, mark[0], 0.5f);
        assertEquals(PAD + (H - 2 * PAD) * (1 - 0.7136554158 / top), mark[1], 0.5f);

        // Beyond the table's last entry (7,140 s) the last percentile is taken.
        assertTrue(draw(easy, 8000000, false, circles).contains("133:20, 100% were faster"));

        // A time with errors is captioned but not placed on the curve.
        circles.clear();
        assertTrue(draw(easy, 285000, true, circles).contains("04:45, with errors"));
        assertTrue(circles.isEmpty());
    }

    /** Draws a graph with one "This time" mark; returns its texts and adds its circles' centres. */
    private static List<String> draw(List<RankingData> data, long time, boolean errors, final List<float[]> circles) {
        Context context = RuntimeEnvironment.getApplication();
        ColorPalette palette = ColorPalettes.fromContext(context);
        View graph = new RankingGraphView(context, palette, new RankingGraphPositioningStrategy(data), data, errors,
                new RankingGraphMark(time, "This time", palette.scoreGraphThisTime()));
        final List<String> texts = new ArrayList<String>();
        graph.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        graph.layout(0, 0, W, H);
        graph.draw(new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                float[] point = {cx, cy};
                getMatrix().mapPoints(point);
                circles.add(point);
            }
        });
        return texts;
    }
}
