package com.raltemex.app.board;

import com.raltemex.app.game.board.GameBoardView;
import com.raltemex.puzzle.Cell;

public interface CellClickListener {

    /**
     * Called with the clicked cell, its row and position, and the board view.
     */
    public void cellClicked(Cell cell, int rowNumber, int cellPosition, GameBoardView gameBoardView);
}
