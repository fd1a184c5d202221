/*
 * Pencil that sets the selected cell to the chosen digit, or clears it for a non-numeric symbol
 * such as the blank, and then drops the board selection in both cases.
 */
package com.raltemex.app.game.pencil;

import com.raltemex.app.game.GameViewDao;
import com.raltemex.app.game.symbols.GameSymbolView;

public class OverwritingGamePencil implements GamePencil {
    public static final String[] SYMBOLS = GameSymbolView.DEFAULT_SYMBOLS;

    @Override
    public void mark(GameViewDao gameDao, int symbolIndex) {
        try {
            gameDao.setSelectedCellValue(Integer.parseInt(SYMBOLS[symbolIndex]));
        } catch (NumberFormatException e) {
            gameDao.clearSelectedCellValue();
        }
        gameDao.clearBoardSelection();
    }
    
    @Override
    public String[] getAvailableSymbols() {
        return SYMBOLS;
    }
}
