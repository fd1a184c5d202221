package com.raltemex.app.game.pencil;

import com.raltemex.app.game.GameViewDao;

public interface GamePencil {
    /**
     * Shared instances for the whole app; both pencils keep no state, so they can be reused by
     * every caller.
     */
    public static final GamePencil MARKING_PENCIL = new MarkingGamePencil();
    public static final GamePencil OVERWRITING_PENCIL = new OverwritingGamePencil();

    /**
     * Marks currently selected cell using this type of pencil.
     * 
     * @param gameDao Game DAO
     * @param symbolIndex Index of symbol given by {@link #getAvailableSymbols()} to use for marking.
     */
    void mark(GameViewDao gameDao, int symbolIndex);

    /**
     * The array index is the value passed as symbolIndex to mark.
     */
    String[] getAvailableSymbols();
}
