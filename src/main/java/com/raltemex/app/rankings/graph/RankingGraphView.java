/*
 * Draws a ranking curve with a time axis, a rotated percentile caption, and labelled marks for
 * chosen times. The constructor resolves each mark to a data index and loads paints and strings.
 * onMeasure then derives the scale, padding, inner plot size and text sizes that onDraw and its
 * helpers read, so it must run before drawing. onDraw paints the axis captions in full view
 * coordinates, then shifts the origin by the padding to draw the cached curve and the marks. The
 * data list must be non-empty and sorted by ascending time.
 */
package com.raltemex.app.rankings.graph;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.raltemex.app.R;
import com.raltemex.app.TextPaint;
import com.raltemex.app.RalteMexView;
import com.raltemex.app.rankings.data.RankingData;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.app.util.drawing.PositioningStrategy;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sizes are scaled against a 1070 x 713 reference size.
 */
public class RankingGraphView extends RalteMexView {
    private final PositioningStrategy strategy;
    private final List<RankingData> data;
    private final RankingGraphMark[] marks;
    /**
     * When true, both stats formats use the error string and drawMarks skips the mark circles.
     */
    private final boolean hadErrors;
    /**
     * Holds one data index per mark, in the same order as marks, filled once in the constructor.
     */
    private final int[] markPercentileIndexes;

    private final Paint linePaint, markCirclePaint, markCircleBorderPaint;
    private final TextPaint axisLinePaint, markTextPaint, statsTextPaint, axisCaptionTextPaint;

    private final String solutionTimeString, percentileString, statsFormatTop, statsFormatBottom;

    private final ColorPalette colorPalette;

    private final float SCALE_WIDTH = 1070.0f, SCALE_HEIGHT = 713.0f;
    private float scale, translateX, translateY, markRadius, markBorderThickness,
            captionSpacing;
    /**
     * After onMeasure these hold the inner plot area, which is the measured size minus the padding
     * on both sides.
     */
    private int width, height;
    private Path linesPath;
    /**
     * Size the cached linesPath was built for; both start at 0, so the first getPath with a
     * non-zero size builds the path.
     */
    private int linesWidth, linesHeight;
    /**
     * Height of the tick lines at both ends of the time axis.
     */
    private float meterLineHeight;

    /**
     * Orders entries by ascending time; it is used only for the binary search in
     * findMarkPercentileIndexes.
     */
    private static final Comparator<RankingData> COMPARATOR = new Comparator<RankingData>() {
        @Override
        public int compare(RankingData lhs, RankingData rhs) {
            return (int) (lhs.getTime() - rhs.getTime());
        }
    };

    public RankingGraphView(Context context, ColorPalette colorPalette, PositioningStrategy strategy,
                            List<RankingData> data, boolean hadErrors, RankingGraphMark... marks) {
        super(context);
        this.colorPalette = colorPalette;
        this.strategy = strategy;
        this.data = data;
        this.marks = marks;
        this.hadErrors = hadErrors;

        // Must run after this.data is assigned, because the search reads the data field.
        markPercentileIndexes = findMarkPercentileIndexes(marks);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        markCircleBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        axisLinePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        markTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        statsTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        axisCaptionTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

        Resources res = getResources();
        solutionTimeString = res.getString(R.string.score_graph_solution_time);
        percentileString = res.getString(R.string.score_graph_percentile);
        // With errors, both formats are the same string, so the percentile test in drawMarkCaption
        // has no effect.
        if (hadErrors) {
            statsFormatTop = statsFormatBottom = res.getString(R.string.score_graph_stats_format_errors);
        } else {
            statsFormatTop = res.getString(R.string.score_graph_stats_format_top);
            statsFormatBottom = res.getString(R.string.score_graph_stats_format_bottom);
        }
        statsTextPaint.setColor(colorPalette.scoreGraphStatsColor());

        linePaint.setColor(colorPalette.scoreGraphLineColor());
        markCircleBorderPaint.setColor(colorPalette.scoreGraphCircleBorder());

        axisLinePaint.setColor(colorPalette.scoreGraphAxisLine());
        // The axis caption text takes the same color as the curve.
        axisCaptionTextPaint.setColor(linePaint.getColor());
    }

    /**
     * Searches data with a probe entry holding the mark's time. On a miss, binarySearch returns
     * -(insertion point) - 1, which is turned back into the insertion point and clamped to the
     * last index. Example: with data times [10, 20, 30], a mark at 25 returns -3, giving index 2;
     * a mark at 40 returns -4, giving 3, which is clamped to 2.
     */
    private int[] findMarkPercentileIndexes(RankingGraphMark[] marks) {
        int[] indexes = new int[marks.length];
        for (int i = 0; i < marks.length; i++) {
            indexes[i] = Collections.binarySearch(data, new RankingData(marks[i].getTime(), 0, 0), COMPARATOR);
            if (indexes[i] < 0) {
                indexes[i] = Math.min(-indexes[i] - 1, data.size() - 1);
            }
        }
        return indexes;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        // Taking the smaller ratio keeps the reference aspect ratio. Example: 535 x 713 gives
        // min(0.5, 1.0) = 0.5.
        scale = Math.min(width / SCALE_WIDTH, height / SCALE_HEIGHT);
        // The padding is 10% of the larger side. Example: 1000 x 800 gives padding 100 and an
        // inner area of 800 x 600, since both sides are subtracted.
        float padding = Math.max(width, height) * 0.1f;
        translateX = translateY = padding;
        width -= translateX * 2;
        height -= translateY * 2;
        markRadius = getResources().getDimension(R.dimen.score_graph_mark_radius) * scale;
        markBorderThickness = getResources().getDimension(R.dimen.score_graph_mark_border) * scale;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(getResources().getDimension(R.dimen.score_graph_thickness) * scale);
        // Mark captions are sized so the widest one fits a quarter of the inner width, and the
        // stats lines use 80% of that size.
        markTextPaint.calibrateToFit(getLongestCaptionText(), width / 4);
        statsTextPaint.setTextSize(markTextPaint.getTextSize() * 0.8f);
        axisCaptionTextPaint.setFakeBoldText(true);
        // The axis caption size is fitted from the time caption, three quarters of the padding and
        // half the smaller inner side.
        axisCaptionTextPaint.calibrateToFit(solutionTimeString, 0, padding * 0.75f, Math.min(width, height) / 2);
        axisLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.score_graph_axis_line_thickness) * scale);
        // The axis end labels share the axis caption text size.
        axisLinePaint.setTextSize(axisCaptionTextPaint.getTextSize());
        captionSpacing = markTextPaint.getTextSize() / 2.0f;
        // The tick height is capped at a third of the axis text size.
        meterLineHeight = Math.min(getResources().getDimension(R.dimen.score_graph_meter_height) * scale, axisLinePaint.getTextSize() / 3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawn before the translate because these coordinates span the full view, including the
        // padding.
        drawAxisCaptions(canvas);

        canvas.save();
        // From here on, the origin is the top-left corner of the inner plot area, where the
        // strategy coordinates apply; restore undoes this shift.
        canvas.translate(translateX, translateY);
        canvas.drawPath(getPath(), linePaint);
        drawMarks(canvas);
        canvas.restore();
    }

    protected void drawAxisCaptions(Canvas canvas) {
        // Adds the padding back to recover the full view size.
        float w = width + translateX * 2, h = height + translateY * 2, x, y;

        x = w / 2 - axisCaptionTextPaint.measureText(solutionTimeString) / 2;
        // The time caption baseline sits one text height above the bottom edge, centered
        // horizontally.
        y = h - axisCaptionTextPaint.getTextSize();
        canvas.drawText(solutionTimeString, x, y, axisCaptionTextPaint);

        x = translateX;
        // The axis line sits below the plot area by the stroke width plus half the text size.
        y = translateY + height + axisLinePaint.getStrokeWidth() + axisLinePaint.getTextSize() / 2;

        canvas.drawLine(x, y, x + width, y, axisLinePaint);
        canvas.drawLine(x, y - meterLineHeight / 2, x, y + meterLineHeight / 2, axisLinePaint);
        canvas.drawLine(x + width, y - meterLineHeight / 2, x + width, y + meterLineHeight / 2, axisLinePaint);

        String s;

        y = axisCaptionTextPaint.verticalCenter(y + axisLinePaint.getTextSize() / 1.5f);
        canvas.drawText(s = "0 min", x - axisLinePaint.measureText(s) / 2, y, axisLinePaint);
        // Converts the last entry's time from milliseconds to whole minutes. Example: 150000 ms
        // gives 2.5, which rounds to "3 min".
        s = Math.round(data.get(data.size() - 1).getTime() / 1000.0f / 60) + " min";
        x += width - axisCaptionTextPaint.measureText(s);
        canvas.drawText(s, x + axisLinePaint.measureText(s) / 2, y, axisLinePaint);

        x = axisCaptionTextPaint.getTextSize();
        y = h / 2;
        canvas.save();
        // Rotating -90 degrees about (x, y) makes the percentile caption read bottom to top along
        // the left edge, centered on the vertical midpoint.
        canvas.rotate(-90, x, y);
        canvas.drawText(percentileString, x - axisCaptionTextPaint.measureText(percentileString) / 2, y, axisCaptionTextPaint);
        canvas.restore();
    }

    protected void drawMarks(Canvas canvas) {
        int dataIndex;
        RankingData item;
        for (int i = 0; i < marks.length; i++) {
            dataIndex = markPercentileIndexes[i];
            // Indexes are already clamped into range by findMarkPercentileIndexes.
            item = data.get(dataIndex);
            if (!hadErrors) {
                drawMarkCircle(canvas, marks[i], dataIndex);
            }
            drawMarkCaption(canvas, marks[i], i, item);
        }
    }

    protected void drawMarkCircle(Canvas canvas, RankingGraphMark mark, int dataIndex) {
        markCirclePaint.setColor(mark.getColor());

        float x = strategy.getX(dataIndex, width), y = strategy.getY(dataIndex, height);
        // The larger circle is painted first and the fill on top, which leaves a ring
        // markBorderThickness wide in the border color.
        canvas.drawCircle(x, y, markRadius + markBorderThickness, markCircleBorderPaint);
        canvas.drawCircle(x, y, markRadius, markCirclePaint);
    }

    protected void drawMarkCaption(Canvas canvas, RankingGraphMark mark,
                                   int index, RankingData item) {
        String s = mark.getCaption();
        float x, y;
        x = width - markTextPaint.measureText(s);
        // Captions stack downward in the top-right corner; each row is mark text, stats text and
        // spacing tall. Example: sizes 20, 16 and 10 put index 2 at y = 92.
        y = index * (markTextPaint.getTextSize() + statsTextPaint.getTextSize() + captionSpacing);

        markTextPaint.setColor(mark.getColor());
        canvas.drawText(s, x, y, markTextPaint);

        // A percentile below 50 selects the top format, otherwise the bottom one. The arguments
        // are the mark's formatted time and the percentile with a percent sign.
        s = String.format(item.getPercentile() < 50 ? statsFormatTop : statsFormatBottom,
                millisecondsToTime(mark.getTime()), item.getPercentile() + "%");
        x = width - statsTextPaint.measureText(s);
        y += markTextPaint.getTextSize();

        canvas.drawText(s, x, y, statsTextPaint);
    }

    /**
     * Returns the caption with the greatest measured width, or "" when there are no marks. It is
     * measured with the paint's current size before calibration, which only affects relative
     * widths.
     */
    private String getLongestCaptionText() {
        float longestMeasurement = 0;
        String longest = "", current;
        float currentMeasurement;
        for (RankingGraphMark mark : marks) {
            current = mark.getCaption();
            currentMeasurement = markTextPaint.measureText(current);
            if (currentMeasurement > longestMeasurement) {
                longest = current;
                longestMeasurement = currentMeasurement;
            }
        }
        return longest;
    }

    private Path getPath() {
        // Rebuilds the path only when the inner size changed since the last build.
        if (linesWidth != width || linesHeight != height) {
            linesWidth = width;
            linesHeight = height;
            linesPath = recalculatePath();
        }
        return linesPath;
    }

    /**
     * Starts at entry 0 and appends each entry with quadTo, using the previous point as the
     * control point. The first iteration therefore starts and ends at the moveTo point. Requires
     * at least one entry.
     */
    private Path recalculatePath() {
        Path p = new Path();

        float lx, ly, x, y;
        lx = strategy.getX(0, width);
        ly = strategy.getY(0, height);
        p.moveTo(lx, ly);
        for (int i = 0; i < data.size(); i++) {
            x = strategy.getX(i, width);
            y = strategy.getY(i, height);
            p.quadTo(lx, ly, x, y);
            lx = x;
            ly = y;
        }
        p.lineTo(lx, ly);
        return p;
    }
}
