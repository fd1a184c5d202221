/*
 * Pencil that toggles marks on the selected cell: each digit symbol toggles its own value, the
 * question mark toggles value 0, and a symbol that does not parse as an integer, such as the
 * trailing blank, clears the cell.
 */
package com.raltemex.app.game.pencil;

import com.raltemex.app.game.GameViewDao;
import com.raltemex.app.game.symbols.GameSymbolView;

public class MarkingGamePencil implements GamePencil {
    public static final String[] SYMBOLS = GameSymbolView.PENCIL_MARK_SYMBOLS;
    public static final String QUESTION_MARK = "?";
    public static final int QUESTION_MARK_VALUE = 0;

    @Override
    public void mark(GameViewDao gameDao, int symbolIndex) {
        // The question mark is checked first because parseInt would reject it and send it to the
        // clearing branch.
        if (SYMBOLS[symbolIndex].equals(QUESTION_MARK)) {
            gameDao.toggleSelectedCellValue(QUESTION_MARK_VALUE);
        } else {
            try {
                int value = Integer.parseInt(SYMBOLS[symbolIndex]);
                gameDao.toggleSelectedCellValue(value);
            } catch (NumberFormatException e) {
                gameDao.clearSelectedCellValue();
            }
        }
    }
    
    @Override
    public String[] getAvailableSymbols() {
        return SYMBOLS;
    }
}
