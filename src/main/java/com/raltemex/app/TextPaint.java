package com.raltemex.app;

import android.graphics.Paint;

/**
 * An extended text-display aware Paint, with all of the standard non-deprecated Paint functionality,
 * plus additional helper methods
 */
public class TextPaint extends Paint
{
    public TextPaint()
    {
        super();
    }

    public TextPaint(final int flags)
    {
        super(flags);
    }

    /**
     * Helper function to simplify vertically centering the text baseline, for example after calling setTextSize()
     *
     * @param point The vertical anchor point (e.g. the vertical center of a rectangle)
     * @return The baseline text Y so that text will be vertically centered on the given point
     */
    public float verticalCenter(final float point)
    {
        // ascent() is negative and descent() is positive, so their half-sum is the offset from the
        // baseline to the middle of the text. Subtracting it centres the text on the point.
        return point - (ascent() + descent()) / 2;
    }

    /**
     * Calibrates the currently-held paint to fit a given string into the desired width, assumes a maximum font size of Float.MAX_VALUE
     */
    public void calibrateToFit(final String text, final float desiredWidth)
    {
        calibrateToFit(text, 0f, Float.MAX_VALUE, desiredWidth);
    }

    /**
     * Calibrates the currently-held paint to fit a given string into the
     * desired width, with a minimum font size of minSize and a maximum of
     * maxSize
     *
     * @param minSize
     *            The minimum font size to allow
     * @param maxSize
     *            The maximum font size to allow
     * @param text
     *            The text to fit into the desired width
     * @param desiredWidth
     *            The desired width for the text.
     * @return The text size set
     */
    public float calibrateToFit(final String text, final float minSize, final float maxSize, final float desiredWidth)
    {
        // Text width scales linearly with text size, so the text is measured once at size 10 and
        // the size is scaled from that. Text 50 wide at size 10 with a desired width of 200 gives
        // size 40, which is then clamped to minSize..maxSize; if minSize exceeds maxSize, minSize
        // wins. Empty text measures 0, which gives maxSize.
        setTextSize(10f);
        final float fontSize = Math.max(Math.min(10f * (desiredWidth / measureText(text)), maxSize), minSize);
        setTextSize(fontSize);
        return fontSize;
    }
}
