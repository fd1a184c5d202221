/*
 * Draws a grid of round symbol buttons and reports which one the user releases a touch on. The
 * layout arithmetic is split between onMeasure, which fits the view to the aspect ratio implied by
 * the row and column counts and stores the per-symbol size, and onDraw, which relies on those
 * stored sizes. The positioning strategy turns indices into coordinates for drawing and touch
 * coordinates back into indices. Touch handling keeps the pressed index in selectedIndex, which
 * onDraw uses to paint the pressed button with the highlight color.
 */
package com.raltemex.app.game.symbols;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.raltemex.app.util.ColorPalette;
import com.raltemex.app.util.drawing.PositioningStrategy;
import com.raltemex.app.util.palettes.ColorPalettes;
import com.raltemex.app.util.positioning.UnevenVerticalPositioningStrategy;

public class GameSymbolView extends View {
    /**
     * The pencil-mark set has 11 entries and the default set 10, so with two columns they need 6
     * and 5 rows respectively.
     */
    public static final String[] PENCIL_MARK_SYMBOLS = { "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "?", " " };
    public static final String[] DEFAULT_SYMBOLS = { "1", "2", "3", "4", "5",
            "6", "7", "8", "9", " " };

    public static final int DEFAULT_COLUMN_COUNT = 2;
    public static final float DEFAULT_RADIUS = 0.40f;
    private final String[] symbols;
    /**
     * Held as float so the row count and size divisions below are not integer divisions.
     */
    private final float columnCount;
    private final float rowCount;
    private final float buttonRadius;
    private final ColorPalette colorPalette;
    private int width;
    private int height;
    private GameSymbolViewListener listener;
    private final Paint backgroundPaint;
    private final Paint borderPaint;
    private final Paint selectionPaint;
    private final Paint textPaint;
    private final float heightRatio;
    private float symbolWidth;
    private float symbolHeight;
    private int selectedIndex;
    private final PositioningStrategy strategy;

    public GameSymbolView(Context context) {
        this(context, DEFAULT_SYMBOLS, DEFAULT_COLUMN_COUNT, DEFAULT_RADIUS,
                ColorPalettes.fromContext(context));
    }

    public GameSymbolView(Context context, String[] symbols, int columnCount,
            float radius, ColorPalette colorPalette) {
        super(context);
        this.symbols = symbols;
        this.columnCount = columnCount;
        this.buttonRadius = radius;
        this.colorPalette = colorPalette;

        borderPaint = createBorderPaint();
        textPaint = createTextPaint();
        backgroundPaint = createBackgroundPaint();
        selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectionPaint.setColor(colorPalette.hoverHighlightBackground());
        // Rows are rounded up so a partly filled last row still gets space, e.g. 11 symbols over 2
        // columns gives 5.5, rounded to 6.
        rowCount = (float) Math.ceil((float) symbols.length
                / (float) columnCount);
        // Height-to-width ratio the view is fitted to, e.g. 6 rows over 2 columns gives 3.
        heightRatio = rowCount / columnCount;
        listener = null;
        // -1 means no button is pressed.
        selectedIndex = -1;
        strategy = new UnevenVerticalPositioningStrategy(symbols.length,
                columnCount);
    }

    public void setClickListener(GameSymbolViewListener listener) {
        this.listener = listener;
    }

    public GameSymbolViewListener getClickListener() {
        return this.listener;
    }

    private Paint createBorderPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorPalette.symbolButtonBorder());
        return paint;
    }

    private Paint createTextPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorPalette.symbolButtonText());
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private Paint createBackgroundPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorPalette.symbolButtonBackground());
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Shifts drawing up by the gap between a cell's half-width and the button radius, less one
        // pixel, e.g. symbolWidth 200 and radius 0.40 give 100 - 80 - 1 = 19 pixels up.
        canvas.translate(0, -((symbolWidth / 2.0f - symbolWidth * buttonRadius) - 1.0f));
        for (int i = 0; i < symbols.length; i++) {
            float x = strategy.getX(i, width) + symbolWidth / 2.0f;
            float y = strategy.getY(i, height) + symbolHeight / 2.0f;

            canvas.drawCircle(x, y, buttonRadius * symbolWidth, borderPaint);
            // The fill circle is 3 pixels smaller than the border circle, leaving a 3-pixel ring.
            canvas.drawCircle(x, y, buttonRadius * symbolWidth - 3.0f,
                    (i == selectedIndex) ? selectionPaint : backgroundPaint);

            // Ascent is negative, so subtracting half of ascent plus descent centers the glyphs
            // vertically on y.
            canvas.drawText(symbols[i], x - 1.0f,
                    y - (textPaint.ascent() + textPaint.descent()) / 2.0f,
                    textPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);

        float heightWidthRatio = (float) height / (float) width;
        // Shrinks whichever side is too long, e.g. 400 by 1500 with ratio 3 gives 3.75 > 3, so
        // height becomes 1200.
        if (heightWidthRatio > heightRatio) {
            height = (int) (width * heightRatio);
        } else {
            width = (int) (height / heightRatio);
        }

        symbolWidth = width / columnCount;
        symbolHeight = height / rowCount;
        // Trims the same top gap that onDraw translates away, e.g. symbolHeight 200 and radius
        // 0.40 give 1200 - 19 = 1181.
        height -= (symbolHeight / 2.0f - symbolHeight * buttonRadius - 1.0f);
        textPaint.setTextSize(symbolWidth / 2.0f);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Non-clickable views ignore touches entirely.
        if (isClickable()) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The strategy may map a touch outside any button, so the index is range-checked
                // before it is used on release.
                selectedIndex = strategy.getIndex(event.getX(), event.getY(),
                        width, height);
                break;
            case MotionEvent.ACTION_UP:
                if ((listener != null) && (selectedIndex > -1)
                        && (selectedIndex < symbols.length)) {
                    listener.symbolClicked(symbols[selectedIndex], selectedIndex, this);
                }
                selectedIndex = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                break;
            }
            // Redraws so the pressed highlight appears or disappears.
            invalidate();
        }
        // For a clickable view the base class consumes the event, so the following release or
        // cancel still arrives here.
        return super.onTouchEvent(event);
    }
}
