package com.raltemex.app.board;

import com.raltemex.app.game.board.GameBoardView;
import com.raltemex.puzzle.Cell;

public interface CellClickListener {

    /**
     * Called with the clicked cell, its x and y, and the board view.
     */
    public void cellClicked(Cell cell, int x, int y, GameBoardView gameBoardView);
}
