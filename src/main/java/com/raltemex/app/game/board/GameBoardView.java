/*
 * Draws the game board with selection, same-value and error state per cell, and overlays a hint
 * popup with Dismiss and Show me buttons next to the hinted cell. Each onDraw recounts how often
 * each value appears and resolves the selected value, and the overridden drawCell passes both to
 * the CellDrawer. onMeasure sizes the popup from the current text size, and drawHintPopup stores
 * the button rectangles that onHintTouchEvent later tests taps against. Taps go either to the
 * popup listener or, with no hint shown, to the cell click listener. Selection changes clear
 * errors, and applyErrors invalidates the view.
 */
package com.raltemex.app.game.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.raltemex.app.R;
import com.raltemex.app.board.BoardView;
import com.raltemex.app.board.CellClickListener;
import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.app.hints.HintPopupListener;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.Cell;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.hints.Hint;

public class GameBoardView extends BoardView {
    private final Board<? extends GameCell> board;
    private final CellDrawer cellDrawer;
    private final ColorPalette colorPalette;
    private final String hintTextFormat;
    private final String hintShowMe;
    private final String hintDismiss;
    private final float popupPadding;
    private final float popupButtonMargin;
    private final Paint popupBackgroundPaint;
    private final Paint popupTextPaint;
    private final Paint popupButtonBackgroundPaint;
    private final Paint popupButtonTextPaint;
    private float hintTextWidth;
    private float hintShowMeWidth;
    private float hintDismissWidth;
    /**
     * Index of the selected cell in the board's flat cell order, or -1 for no selection.
     */
    private int selectedIndex;
    private int selectedValue;
    /**
     * Count of each value on the board, with value v stored at slot v - 1, so it holds values 1
     * through 9.
     */
    private int[] valueCounts;
    private CellClickListener clickListener;
    private HintPopupListener popupListener;
    /**
     * Per-cell error codes indexed like the board's cells; null means no cell is drawn with an
     * error.
     */
    private int[] errors;
    private Hint hint;
    private int popupWidth;
    private int popupHeight;
    /**
     * Button rectangles from the last popup drawing, in board coordinates inside the border; they
     * stay null until a popup has been drawn once.
     */
    private RectF dismissButtonBounds;
    private RectF showMeButtonBounds;

    public GameBoardView(final Context context, final Board<? extends GameCell> board, final CellDrawer cellDrawer, final ColorPalette colorPalette) {
        super(context, board, cellDrawer, colorPalette);
        this.board = board;
        this.cellDrawer = cellDrawer;
        this.colorPalette = colorPalette;
        hintTextFormat = getResources().getString(R.string.hint_text_format);
        hintShowMe = getResources().getString(R.string.hint_show_me);
        hintDismiss = getResources().getString(R.string.hint_dismiss);
        popupPadding = getResources().getDimension(R.dimen.hint_popup_padding);
        popupButtonMargin = getResources().getDimension(R.dimen.hint_popup_button_margin);
        popupBackgroundPaint = createPopupBackgroundPaint();
        popupTextPaint = createPopupTextPaint();
        popupButtonBackgroundPaint = createPopupButtonBackgroundPaint();
        popupButtonTextPaint = createPopupButtonTextPaint();
        selectedIndex = -1;
        clickListener = null;
        popupListener = null;
        errors = null;
        hint = null;
        valueCounts = new int[9];
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // With no selection, no value is marked as the same.
        if (selectedIndex > -1) {
            // Resolved on each frame from the live cell, so an edit to the selected cell's value
            // updates same-value marking without a new selection call.
            selectedValue = board.getCell(selectedIndex).getValue();
        } else {
            selectedValue = -1;
        }

        // The counts are rebuilt from zero each frame because drawCell reads them during the base
        // drawing pass.
        for (int index = 0; index < valueCounts.length; index++) {
            valueCounts[index] = 0;
        }

        for (final GameCell cell : board.getCells()) {
            if (cell.hasValue()) {
                valueCounts[cell.getValue() - 1]++;
            }
        }

        super.onDraw(canvas);

        // The popup is drawn after the board so it sits on top of the cells.
        if (hint != null) {
            drawHintPopup(canvas, hint);
        }
    }

    @Override
    protected void drawCell(final Cell cell, final int index, final Canvas canvas) {
        final float left = getCellLeft(index);
        final float top = getCellTop(index);
        final float baseSize = getCellSize();
        final int error = errors != null ? errors[index] : 0;
        final CellDrawer.SelectionStatus selection;

        // The selected cell takes precedence, so it never shows as SAME_VALUE even though it
        // shares its own value.
        if (selectedIndex == index) {
            selection = CellDrawer.SelectionStatus.SELECTED;
        } else if (selectedValue != -1 && selectedValue == cell.getValue()) {
            selection = CellDrawer.SelectionStatus.SAME_VALUE;
        } else {
            selection = CellDrawer.SelectionStatus.NOT_SELECTED;
        }

        // Empty cells pass a count of 0. A filled 5 that appears nine times passes 9.
        final int valueCount = cell.hasValue() ? valueCounts[cell.getValue() - 1] : 0;
        cellDrawer.drawCell(canvas, left, top, baseSize, cell, error, selection, valueCount);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Popup text uses the board's own text size, so the popup size is recomputed on each
        // measure pass.
        final float textSize = getTextSize();
        popupTextPaint.setTextSize(textSize);
        popupButtonTextPaint.setTextSize(textSize);
        // Width is taken from the unformatted hint string, not from the text that drawHintPopup
        // formats with the hint's value.
        hintTextWidth = popupTextPaint.measureText(hintTextFormat);
        hintShowMeWidth = popupButtonTextPaint.measureText(hintShowMe);
        hintDismissWidth = popupButtonTextPaint.measureText(hintDismiss);
        // The popup is as wide as its widest string plus padding on both sides.
        popupWidth = (int) Math.ceil(Math.max(hintTextWidth, Math.max(hintShowMeWidth, hintDismissWidth)) + (popupPadding * 2));
        // Three rows, namely the text and two buttons, each textSize plus top and bottom padding,
        // separated by two margins. Text size 40, padding 10 and margin 8 give (40 + 20) * 3 + 16
        // = 196.
        popupHeight = (int) Math.ceil((textSize + (popupPadding * 2)) * 3 + (popupButtonMargin * 2));
    }

    private void drawHintPopup(final Canvas canvas, final Hint hint) {
        // Shifts the origin into the board area inside the border; the matching translate at the
        // end restores the canvas for later drawing.
        canvas.translate(getBorderThickness(), getBorderThickness());
        final float halfWidth = popupWidth / 2F;
        final float halfHeight = popupHeight / 2F;
        final int cellX = hint.getX();
        final int cellY = hint.getY();
        final float cellSize = getCellSize();
        final float gap = cellSize / 4;
        final RectF popupBounds = new RectF();
        // Starts with the popup centred on the hinted cell, then moves it to one side of the cell.
        popupBounds.left = (cellX * cellSize) + (cellSize / 2) - halfWidth;
        popupBounds.top = (cellY * cellSize) + (cellSize / 2) - halfHeight;
        popupBounds.right = popupBounds.left + popupWidth;
        popupBounds.bottom = popupBounds.top + popupHeight;
        boolean floatAtRight = false;
        boolean floatAtLeft = false;
        boolean floatAtTop = false;

        // A left spill moves the popup so its left edge sits one gap past the cell's right edge.
        // With cell size 100, cellX 0 and width 300, left goes from 50 - 150 = -100 to -100 + 150
        // + 50 + 25 = 125.
        if (popupBounds.left < 0) {
            popupBounds.offsetTo(popupBounds.left + halfWidth + (cellSize / 2) + gap, popupBounds.top);
            floatAtRight = true;
        } else if (popupBounds.right > getWidth()) {
            // A right spill mirrors this, so the popup's right edge ends one gap left of the
            // cell's left edge.
            popupBounds.offsetTo(popupBounds.left - halfWidth - (cellSize / 2) - gap, popupBounds.top);
            floatAtLeft = true;
        }

        // A side-placed popup stays vertically centred on the cell unless that crosses the top or
        // bottom, in which case it is pushed back inside.
        if (floatAtRight || floatAtLeft) {
            if (popupBounds.top < 0) {
                popupBounds.offsetTo(popupBounds.left, 0);
            } else if (popupBounds.bottom > getHeight()) {
                popupBounds.offsetTo(popupBounds.left, popupBounds.top - (popupBounds.bottom - getHeight()));
            }
        } else {
            // With no horizontal spill, the popup goes above the cell with its bottom one gap
            // above the cell's top edge. If that crosses the top, it flips to one gap below the
            // cell, and floatAtTop records this.
            popupBounds.offsetTo(popupBounds.left, popupBounds.top - halfHeight - (cellSize / 2) - gap);
            if (popupBounds.top < 0) {
                popupBounds.offsetTo(popupBounds.left, popupBounds.top + popupHeight + cellSize + (gap * 2));
                floatAtTop = true;
            }
        }

        // A triangle whose base lies along the popup edge facing the cell and whose tip points
        // half a cell toward the cell's centre line.
        final Path pointerPath = new Path();

        if (floatAtRight) {
            pointerPath.moveTo(popupBounds.left - (cellSize / 2), (cellY + .5F) * cellSize);
            pointerPath.lineTo(popupBounds.left, (cellY + .25F) * cellSize);
            pointerPath.lineTo(popupBounds.left, (cellY + .75F) * cellSize);
        } else if (floatAtLeft) {
            pointerPath.moveTo(popupBounds.right + (cellSize / 2), (cellY + .5F) * cellSize);
            pointerPath.lineTo(popupBounds.right, (cellY + .25F) * cellSize);
            pointerPath.lineTo(popupBounds.right, (cellY + .75F) * cellSize);
        } else {
            if (floatAtTop) {
                pointerPath.moveTo((cellX + .5F) * cellSize, popupBounds.top - (cellSize / 2));
                pointerPath.lineTo((cellX + .25F) * cellSize, popupBounds.top);
                pointerPath.lineTo((cellX + .75F) * cellSize, popupBounds.top);
            } else {
                pointerPath.moveTo((cellX + .5F) * cellSize, popupBounds.bottom + (cellSize / 2));
                pointerPath.lineTo((cellX + .25F) * cellSize, popupBounds.bottom);
                pointerPath.lineTo((cellX + .75F) * cellSize, popupBounds.bottom);
            }
        }

        pointerPath.close();
        canvas.drawPath(pointerPath, popupBackgroundPaint);
        // Corner radius is one tenth of the smaller popup dimension and is reused for the buttons.
        final float radius = Math.min(popupWidth / 10F, popupHeight / 10F);
        canvas.drawRoundRect(popupBounds, radius, radius, popupBackgroundPaint);
        popupBounds.left += popupPadding;
        popupBounds.right -= popupPadding;
        popupBounds.top += popupPadding;
        // Text starts inside the padding. Each later step moves popupBounds down a row, turning it
        // into the next button's rectangle.
        canvas.drawText(String.format(hintTextFormat, hint.getValue()), popupBounds.left, verticalCenter(popupBounds.top, popupTextPaint), popupTextPaint);
        popupBounds.top += getTextSize() + popupButtonMargin;
        popupBounds.bottom = popupBounds.top + getTextSize() + (popupPadding * 2);
        // Copied before the bounds move on, so the stored rectangle stays fixed for hit testing.
        dismissButtonBounds = new RectF(popupBounds);
        canvas.drawRoundRect(popupBounds, radius, radius, popupButtonBackgroundPaint);
        canvas.drawText(hintDismiss, (popupBounds.left + popupBounds.right) / 2 - hintDismissWidth / 2, verticalCenter((popupBounds.top + popupBounds.bottom) / 2, popupButtonTextPaint), popupButtonTextPaint);
        popupBounds.offsetTo(popupBounds.left, popupBounds.bottom + popupButtonMargin);
        showMeButtonBounds = new RectF(popupBounds);
        canvas.drawRoundRect(popupBounds, radius, radius, popupButtonBackgroundPaint);
        canvas.drawText(hintShowMe, (popupBounds.left + popupBounds.right) / 2 - hintShowMeWidth / 2, verticalCenter((popupBounds.top + popupBounds.bottom) / 2, popupButtonTextPaint), popupButtonTextPaint);
        canvas.translate(-getBorderThickness(), -getBorderThickness());
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Only the initial press is handled, and only while clickable with a cell listener set.
        // Without a click listener, popup buttons also ignore taps. The event always goes on to
        // the base class.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isClickable() && clickListener != null) {
            if (hint != null) {
                onHintTouchEvent(event);
            } else {
                onBoardTouchEvent(event);
            }
        }

        return super.onTouchEvent(event);
    }

    private void onHintTouchEvent(final MotionEvent event) {
        if (popupListener != null && dismissButtonBounds != null && showMeButtonBounds != null) {
            // Converts touch coordinates into the same border-relative space in which the button
            // rectangles were stored.
            final float x = event.getX() - getBorderThickness();
            final float y = event.getY() - getBorderThickness();
            final Cell cell = board.getCell(hint.getX(), hint.getY());

            // Taps that fall on neither button are ignored and leave the popup shown.
            if (dismissButtonBounds.contains(x, y)) {
                popupListener.popupDismissed(hint, cell);
            } else if (showMeButtonBounds.contains(x, y)) {
                popupListener.showHintSteps(hint, cell);
            }
        }
    }

    private void onBoardTouchEvent(final MotionEvent event) {
        // Cell coordinates come from truncating the border-relative position divided by the cell
        // size.
        final int cellX = (int) ((event.getX() - getBorderThickness()) / getCellSize());
        final int cellY = (int) ((event.getY() - getBorderThickness()) / getCellSize());
        final int index = board.toIndex(cellX, cellY);

        // Rejects taps beside the last column or below the final row.
        if (cellX < getBoardSize() && index < Math.pow(getBoardSize(), 2)) {
            clickListener.cellClicked(board.getCell(index), cellX, cellY, this);
        }
    }

    public Board<? extends GameCell> getBoard() {
        return board;
    }

    /**
     * Any selection change clears errors, and clearErrors invalidates, so the new selection is
     * redrawn.
     */
    public void setSelectedCell(final int index) {
        selectedIndex = index;
        clearErrors();
    }

    public void setSelectedCell(final int x, final int y) {
        setSelectedCell(board.toIndex(x, y));
    }

    public void clearSelection() {
        setSelectedCell(-1);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getSelectedX() {
        // Column and row come from the flat index, so index 23 on a 9-wide board is (5, 2).
        return (int) (selectedIndex % getBoardSize());
    }

    public int getSelectedY() {
        return (int) (selectedIndex / getBoardSize());
    }

    public Cell getSelectedCell() {
        return selectedIndex > -1 ? board.getCell(selectedIndex) : null;
    }

    public void setClickListener(final CellClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public CellClickListener getClickListener() {
        return clickListener;
    }

    public HintPopupListener getPopupListener() {
        return popupListener;
    }

    public void setPopupListener(final HintPopupListener popupListener) {
        this.popupListener = popupListener;
    }

    /**
     * Dropping the cell listener also blocks taps on the hint popup, because onTouchEvent requires
     * it.
     */
    public void clearSelectionListener() {
        setClickListener(null);
    }

    /**
     * Showing a hint clears the selection and errors and triggers a redraw. Passing null hides the
     * popup and returns taps to the board.
     */
    public void applyHint(final Hint hint) {
        this.hint = hint;
        clearSelection();
    }

    public Hint getDisplayedHint() {
        return hint;
    }

    public void applyErrors(final int[] errors) {
        this.errors = errors;
        invalidate();
    }

    public int[] getErrors() {
        return errors;
    }

    public void clearErrors() {
        applyErrors(null);
    }

    private Paint createPopupBackgroundPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorPalette.hintPopupBackground());
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    private Paint createPopupTextPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorPalette.hintPopupForeground());
        return paint;
    }

    private Paint createPopupButtonBackgroundPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorPalette.hintPopupButtonBackground());
        return paint;
    }

    private Paint createPopupButtonTextPaint() {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(colorPalette.hintPopupButtonForeground());
        // Button labels are drawn with synthetic bold, so their measured widths in onMeasure come
        // from this paint.
        paint.setFakeBoldText(true);
        return paint;
    }
}
