/*
 * Board view for one hint step. It combines one background drawer and three content drawers into a
 * single cell drawer that chooses the content drawer from each cell's hint type. The cell's
 * highlight strength travels to the background drawer in the errorValue argument.
 */
package com.raltemex.app.hints;

import android.content.Context;
import android.graphics.Canvas;

import com.raltemex.app.board.BoardView;
import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.app.board.drawers.cells.background.DefaultCellBackgroundDrawer;
import com.raltemex.app.board.drawers.cells.content.InlineGivenCellDrawer;
import com.raltemex.app.board.drawers.cells.content.InlineInputCellDrawer;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.Cell;
import com.raltemex.puzzle.hints.HintCell;

/**
 * Board view showing a hint step's board. Each cell is drawn by its hint cell type, and
 * highlighted cells are shaded by their highlight strength.
 */
public class HintBoardView extends BoardView {

    public HintBoardView(Context context,
            Board<? extends HintCell> board,
            ColorPalette colorPalette) {
        // The drawer is built by a static method because arguments to a super constructor call
        // cannot use instance members.
        super(context, board, newCellDrawer(context, colorPalette), colorPalette);
    }

    /**
     * The four drawers are created once per board view and shared by every cell it draws.
     */
    private static CellDrawer newCellDrawer(Context context, ColorPalette colorPalette) {
        final CellDrawer background = new DefaultCellBackgroundDrawer(colorPalette.boardBackground(),
                colorPalette.selectedCell(), colorPalette.hintBoardHighlightColor());
        final CellDrawer given = new InlineGivenCellDrawer(colorPalette.givenTextColor(),
                BoardView.getSerifTypeface(context.getApplicationContext()));
        // Cells filled in by the hint use the hint color but the same serif typeface as given
        // cells.
        final CellDrawer givenByHint = new InlineGivenCellDrawer(colorPalette.hintCell(),
                BoardView.getSerifTypeface(context.getApplicationContext()));
        final CellDrawer input = new InlineInputCellDrawer(colorPalette.inputTextColor(), colorPalette.boardPencilMark());

        return new CellDrawer() {
            @Override
            public void drawCell(Canvas canvas, float left, float top, float size, Cell cell,
                                 int errorValue, SelectionStatus status, int valueCount) {
                // The cast relies on the board passed to the constructor, which only accepts
                // boards of HintCell.
                HintCell hintCell = (HintCell) cell;
                // The background drawer shades in four strengths, so the highlight is capped at 4.
                background.drawCell(canvas, left, top, size, cell,
                        Math.min(hintCell.getHighlight(), 4), status, valueCount);
                switch (hintCell.getType()) {
                    case GIVEN:
                        // Content drawers get 0 here because in this view the errorValue slot
                        // carries the highlight, which only the background drawer uses.
                        given.drawCell(canvas, left, top, size, cell, 0, status, valueCount);
                        break;
                    case GIVEN_BY_HINT:
                        givenByHint.drawCell(canvas, left, top, size, cell, 0, status, valueCount);
                        break;
                    case ENTERED:
                    case PENCIL_MARKS:
                        input.drawCell(canvas, left, top, size, cell, 0, status, valueCount);
                        break;
                    // Any other type draws only the background.
                    default:
                        break;
                }
            }
        };
    }
}
