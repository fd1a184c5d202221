/*
 * Draws a square puzzle board and builds helper views that reuse its measurements. onMeasure makes
 * the view square and derives, from a scale against a 564-pixel reference, the border thickness,
 * inner size, cell size and text size; until that pass these fields are zero. onDraw paints the
 * border, shifts inside it, fills the background, hands each cell to the CellDrawer by row-major
 * index and draws grid lines on top. The label views share the foreground paint, switching and
 * then restoring its color.
 */
package com.raltemex.app.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

import com.raltemex.app.R;
import com.raltemex.app.TextPaint;
import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.Cell;

public class BoardView extends View {
    /**
     * At this width dimensions are used unscaled; a 1128-pixel view gives scale 2, doubling every
     * border thickness.
     */
    private static final float YARDSTICK_BOARD_SIZE = 564f;
    /**
     * Static cache, so the font asset is read once and shared by every BoardView.
     */
    private static Typeface serifTypeface = null;

    public static Typeface getSerifTypeface(Context applicationContext) {
        if (serifTypeface == null) {
            serifTypeface = Typeface.createFromAsset(applicationContext.getAssets(), "fonts/boardview.ttf");
        }
        return serifTypeface;
    }

    private final Board<? extends Cell> board;
    /**
     * Cells per side, kept as a float so the divisions that use it are floating-point.
     */
    private float boardSize;
    private float scale;
    private float currentSize;
    private float cellSize;
    private float borderThickness;
    private final CellDrawer cellDrawer;
    private final ColorPalette colorPalette;

    private final TextPaint cellForegroundPaint;
    private final Paint insetBorderPaint;
    private final Paint insetGroupBorderPaint;
    private final Paint backgroundPaint;
    private final Paint borderPaint;

    public BoardView(Context context, Board<? extends Cell> aBoard, CellDrawer cellDrawer, ColorPalette colorPalette) {
        super(context);
        this.board = aBoard;
        this.cellDrawer = cellDrawer;
        // Set before the paint factories run, since each of them reads its color from the palette.
        this.colorPalette = colorPalette;
        this.boardSize = aBoard.getSize();

        this.cellForegroundPaint = createCellForegroundPaint();
        this.insetBorderPaint = createInsetBorderPaint();
        this.insetGroupBorderPaint = createInsetGroupBorderPaint();
        this.backgroundPaint = createBackgroundPaint();
        this.borderPaint = createBorderPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Taking the smaller offered size and forcing it as EXACTLY for both specs keeps the view
        // square.
        int newWidth = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        scale = newWidth / YARDSTICK_BOARD_SIZE;
        float insetBorderThickness = getResources().getDimension(R.dimen.board_inset_border_thickness) * scale;
        float insetGroupBorderThickness = getResources().getDimension(R.dimen.board_inset_group_border_thickness)
                * scale;
        borderThickness = getResources().getDimension(R.dimen.board_outer_border_thickness) * scale;
        // Example: width 564 with a 6-pixel border dimension gives scale 1, currentSize 552 and,
        // on a 9-cell side, cellSize 61.33.
        currentSize = newWidth - ((borderThickness) * 2f);
        cellSize = currentSize / boardSize;

        // cellSize 61.33 gives 61.33 / 1.45 = 42.3, truncated to 42.
        cellForegroundPaint.setTextSize((int) (cellSize / 1.45f));
        insetBorderPaint.setStrokeWidth(insetBorderThickness);
        insetGroupBorderPaint.setStrokeWidth(insetGroupBorderThickness);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The border rectangle fills the whole view and the background later covers all but a
        // frame; after translating, board coordinates run from 0 to currentSize until restore.
        drawBorder(canvas);
        canvas.save();
        canvas.translate(borderThickness, borderThickness);
        drawBackground(canvas);
        drawCells(board.getCells(), canvas);
        drawInsetBorders(canvas);
        canvas.restore();
    }

    protected void drawColumnNumbers(Canvas canvas, int viewHeight) {
        canvas.save();
        canvas.translate(borderThickness, 0);
        // The hint color is set on the shared paint here, and its creation color is restored
        // afterwards.
        cellForegroundPaint.setColor(colorPalette.hintstepCellNumbersColor());
        for (int i = 0; i < boardSize; i++) {
            String text = String.valueOf(i + 1);
            // Center alignment puts each number's middle over its column; the text's middle sits
            // half a cell above the calling view's bottom.
            canvas.drawText(text, (i + .5f) * cellSize, verticalCenter(viewHeight - getTextSize(), cellForegroundPaint), cellForegroundPaint);
        }
        cellForegroundPaint.setColor(colorPalette.givenTextColor());
        canvas.restore();
    }

    protected void drawRowLetters(Canvas canvas, int viewWidth) {
        canvas.save();
        canvas.translate(0, borderThickness);
        cellForegroundPaint.setColor(colorPalette.hintstepCellNumbersColor());

        String letters = "ABCDEFGHI";
        // The widest of these nine letters fixes one x for all rows, maxWidth in from the calling
        // view's right edge.
        float maxWidth = calculateMaxWidth(letters, cellForegroundPaint);
        for (int i = 0; i < boardSize; i++) {
            char c = (char) ('A' + i);
            String text = String.valueOf(c);
            canvas.drawText(text, viewWidth - maxWidth, verticalCenter((i + .5f) * cellSize, cellForegroundPaint), cellForegroundPaint);
        }
        cellForegroundPaint.setColor(colorPalette.givenTextColor());
        canvas.restore();
    }

    /**
     * Draws frame, background and grid lines without cells, using this view's measured fields, so
     * it needs this view to be measured first.
     */
    public View createEmptyBoardView() {
        return new View(this.getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                BoardView.this.drawBorder(canvas);
                canvas.save();
                canvas.translate(borderThickness, borderThickness);
                BoardView.this.drawBackground(canvas);
                BoardView.this.drawInsetBorders(canvas);
                canvas.restore();
            }
        };
    }

    public View createColumnNumbersView() {
        return new View(this.getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                BoardView.this.drawColumnNumbers(canvas, this.getHeight());
            }
        };
    }

    public View createRowLettersView() {
        return new View(this.getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                super.onDraw(canvas);
                BoardView.this.drawRowLetters(canvas, this.getWidth());
            }
        };
    }

    private float calculateMaxWidth(String maxSymbols, Paint cellPaint) {
        float maxWidth = 0f;
        for (int i = 0; i < maxSymbols.length(); i++) {
            String text = maxSymbols.substring(i, i + 1);
            maxWidth = Math.max(maxWidth, cellPaint.measureText(text));
        }
        return maxWidth;
    }

    protected void drawBackground(Canvas canvas) {
        canvas.drawRect(0, 0, currentSize, currentSize, backgroundPaint);
    }

    private void drawCells(Cell[] cells, Canvas canvas) {
        // The array index is the row-major position that drawCell turns into a corner.
        for (int i = 0; i < cells.length; i++) {
            drawCell(cells[i], i, canvas);
        }
    }

    protected void drawCell(Cell cell, int index, Canvas canvas) {
        // Cells are drawn unselected with error and value count 0; index 10 on a 9-cell side is
        // column 1, row 1, so left and top both equal cellSize.
        cellDrawer.drawCell(canvas, getCellLeft(index), getCellTop(index), cellSize, cell, 0, CellDrawer.SelectionStatus.NOT_SELECTED, 0);
    }

    protected void drawInsetBorders(Canvas canvas) {
        int i = 1;
        // Thin lines go at every interior boundary; the outer edges get none.
        while (i < boardSize) {
            drawVerticalInsetBorder(i * cellSize, canvas, insetBorderPaint);
            drawHorizontalInsetBorder(i * cellSize, canvas, insetBorderPaint);
            i++;
        }
        // Group lines at every third boundary (3 and 6 on a 9-cell side) are drawn over the thin
        // ones; the group of 3 is fixed, not taken from boardSize.
        i = 3;
        while (i < boardSize) {
            drawVerticalInsetBorder(i * cellSize, canvas, insetGroupBorderPaint);
            drawHorizontalInsetBorder(i * cellSize, canvas, insetGroupBorderPaint);
            i += 3;
        }
    }

    protected void drawVerticalInsetBorder(float x, Canvas canvas, Paint insetBorderPaint) {
        canvas.drawLine(x, 0, x, currentSize, insetBorderPaint);
    }

    protected void drawHorizontalInsetBorder(float y, Canvas canvas, Paint insetBorderPaint) {
        canvas.drawLine(0, y, currentSize, y, insetBorderPaint);
    }

    protected void drawBorder(Canvas canvas) {
        // Spans the whole measured width, currentSize plus both borders, and is drawn before the
        // canvas is translated.
        canvas.drawRect(0, 0, currentSize + borderThickness * 2f, currentSize + borderThickness * 2f, borderPaint);
    }

    public CellDrawer getCellDrawer() {
        return cellDrawer;
    }

    private int getCellCol(int index) {
        return (int) (index % boardSize);
    }

    private int getCellRow(int index) {
        // index 10 / 9 = 1.11, truncated to row 1.
        return (int) (index / boardSize);
    }

    protected int getCellCenterX(int index) {
        return (int) (getCellCol(index) * cellSize + (cellSize / 2));
    }

    protected int getCellCenterY(int index) {
        // Adds the same baseline shift as verticalCenter, so text drawn at this y is centered in
        // the cell.
        return (int) (getCellRow(index) * cellSize + (cellSize / 2) - (cellForegroundPaint.ascent() + cellForegroundPaint.descent()) / 2);
    }

    protected float getCellLeft(int index) {
        return (index % boardSize) * cellSize;
    }

    protected float getCellTop(int index) {
        return (int) (index / boardSize) * cellSize;
    }

    protected float verticalCenter(float y, Paint textPaint) {
        // ascent is negative and descent positive, so ascent -30 and descent 8 give y + 11,
        // placing the glyph's middle on y.
        return y - ((textPaint.ascent() + textPaint.descent()) / 2);
    }

    protected float getBoardSize() {
        return boardSize;
    }

    public float getCellSize() {
        return cellSize;
    }

    public float getTextSize() {
        return getCellSize() / 2f;
    }

    private TextPaint createCellForegroundPaint() {
        TextPaint cellPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        cellPaint.setColor(colorPalette.givenTextColor());
        cellPaint.setTypeface(getSerifTypeface(getContext().getApplicationContext()));
        cellPaint.setTextAlign(Paint.Align.CENTER);
        return cellPaint;
    }

    private Paint createInsetBorderPaint() {
        Paint insetBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        insetBorderPaint.setColor(colorPalette.insetBorder());
        return insetBorderPaint;
    }

    private Paint createInsetGroupBorderPaint() {
        Paint insetGroupBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        insetGroupBorderPaint.setColor(colorPalette.insetGroupBorder());
        return insetGroupBorderPaint;
    }

    private Paint createBackgroundPaint() {
        Paint bgPaint = new Paint(0);
        bgPaint.setColor(colorPalette.boardBackground());
        return bgPaint;
    }

    private Paint createBorderPaint() {
        // borderThickness is still zero when the constructor calls this; drawBorder relies on the
        // default fill style, not the stroke width.
        Paint borderPaint = new Paint(0);
        borderPaint.setStrokeWidth(borderThickness);
        borderPaint.setColor(colorPalette.boardBorder());
        return borderPaint;
    }
    
    protected float getScale() {
        return this.scale;
    }
    
    protected float getBorderThickness() {
        return borderThickness;
    }
}
