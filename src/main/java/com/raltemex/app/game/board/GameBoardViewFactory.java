/*
 * Assembles the cell drawer stack for a game board from the user's board settings and returns a
 * GameBoardView that uses it. A background layer always holds the default cell background and adds
 * completed-number and same-value marking only when those settings are on. A content layer picks a
 * drawer by cell class, with given cells in serif given-color text and player cells in the chosen
 * pencil-mark style. Background and content are joined in one LayeredCellDrawer, background first.
 */
package com.raltemex.app.game.board;

import android.content.Context;
import android.graphics.Color;

import com.raltemex.app.board.BoardView;
import com.raltemex.app.board.PencilMarkingIndicator;
import com.raltemex.app.board.drawers.CellDrawer;
import com.raltemex.app.board.drawers.cells.LayeredCellDrawer;
import com.raltemex.app.board.drawers.cells.MappedCellDrawer;
import com.raltemex.app.board.drawers.cells.background.CompleteInputBackgroundDrawer;
import com.raltemex.app.board.drawers.cells.background.DefaultCellBackgroundDrawer;
import com.raltemex.app.board.drawers.cells.background.SelectionValueBackgroundDrawer;
import com.raltemex.app.board.drawers.cells.content.AbstractCellContentDrawer;
import com.raltemex.app.board.drawers.cells.content.ClassicalInputCellDrawer;
import com.raltemex.app.board.drawers.cells.content.InlineGivenCellDrawer;
import com.raltemex.app.board.drawers.cells.content.TopRightInputCellDrawer;
import com.raltemex.app.settings.BoardSettings;
import com.raltemex.app.util.ColorPalette;
import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.game.GameCell;
import com.raltemex.puzzle.game.GivenGameCell;

import java.util.LinkedList;
import java.util.List;

public class GameBoardViewFactory {
    public GameBoardView newBoardView(final Context context, final BoardSettings boardSettings, final Board<GameCell> board, final ColorPalette colorPalette) {
        final CellDrawer background = newBackgroundDrawer(boardSettings, colorPalette);
        final CellDrawer inputOverlay = newInputDrawer(boardSettings.getPencilMarkingIndicator(), colorPalette);
        final MappedCellDrawer content = new MappedCellDrawer();
        // Player cells and given cells are mapped separately, so givens never get the pencil-mark
        // drawer.
        content.putDrawer(GameCell.class, inputOverlay);
        // The application context is passed for the typeface lookup rather than the view's
        // context.
        content.putDrawer(GivenGameCell.class, new InlineGivenCellDrawer(colorPalette.givenTextColor(), BoardView.getSerifTypeface(context.getApplicationContext())));
        final CellDrawer cellDrawer = new LayeredCellDrawer(background, content);
        return new GameBoardView(context, board, cellDrawer, colorPalette);
    }

    private CellDrawer newBackgroundDrawer(final BoardSettings boardSettings, final ColorPalette colorPalette) {
        final List<CellDrawer> background = new LinkedList<>();
        // The default background is always the first entry. Optional markers are added after it in
        // a fixed order, completed numbers before same-value.
        background.add(new LayeredCellDrawer(new DefaultCellBackgroundDrawer(colorPalette.boardBackground(), colorPalette.selectedCell(), colorPalette.statusTextError())));

        if (boardSettings.getCompleteNumberMarking()) {
            // Completed-number marking uses a fixed green instead of a palette color.
            background.add(new CompleteInputBackgroundDrawer(Color.GREEN));
        }

        if (boardSettings.getSameNumberAsSelectionMarking()) {
            background.add(new SelectionValueBackgroundDrawer(colorPalette.sameValueIndicatorOuter(), colorPalette.sameValueIndicatorInner()));
        }

        return new LayeredCellDrawer(background);
    }

    private CellDrawer newInputDrawer(final PencilMarkingIndicator pencilMarkingIndicator, final ColorPalette colorPalette) {
        final AbstractCellContentDrawer inputOverlay;

        // Only CLASSICAL gets the drawer with a question-mark color. Every other indicator value
        // falls to the top-right style.
        switch (pencilMarkingIndicator) {
            case CLASSICAL:
                inputOverlay = new ClassicalInputCellDrawer(colorPalette.inputTextColor(), colorPalette.boardPencilMark(), colorPalette.classicalQuestionMark());
                break;
            default:
                inputOverlay = new TopRightInputCellDrawer(colorPalette.inputTextColor(), colorPalette.boardPencilMark());
                break;
        }

        return inputOverlay;
    }
}
