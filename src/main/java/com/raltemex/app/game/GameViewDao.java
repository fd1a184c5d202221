package com.raltemex.app.game;

import android.content.Context;

import com.raltemex.app.hints.HintPopupListener;
import com.raltemex.puzzle.Cell;
import com.raltemex.puzzle.game.GameStatus;
import com.raltemex.puzzle.hints.Hint;

/**
 * View-side operations that the game logic drives; GameViewFactory returns its GameController as
 * this type.
 */
public interface GameViewDao {

    boolean addCellValue(Cell cell, int digit);
    boolean toggleCellValue(Cell cell, int digit);
    boolean removeCellValue(Cell cell, int digit);
    void setCellValue(Cell cell, int digit);
    void clearCellValue(Cell cell);

    /**
     * The same operations as above, applied to the currently selected cell.
     */
    boolean addSelectedCellValue(int digit);
    boolean toggleSelectedCellValue(int digit);
    boolean removeSelectedCellValue(int digit);
    void setSelectedCellValue(int digit);
    void clearSelectedCellValue();

    int getSelectedCellIndex();
    Cell getSelectedCell();
    /**
     * A cell can be selected by a flat index or by its x and y.
     */
    void setSelectedCell(int index);
    void setSelectedCell(int x, int y);
    void clearBoardSelection();

    void updateStatus(GameStatus status);
    GameStatus getDisplayedStatus();
    void pauseGame();
    void resumeGame();
    boolean isPaused();

    void showTimer();
    void hideTimer();
    void updateTimer(long time);

    int getEmptyCellCount();

    void applyHint(Hint hint, HintPopupListener listener);
    Hint getDisplayedHint();

    void print(Context context, String title, String copyright);

    String millisecondsToTime(long milliseconds);
}
