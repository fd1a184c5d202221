/*
 * Receives each released symbol tap with its text, index and source view.
 */
package com.raltemex.app.game.symbols;

public interface GameSymbolViewListener {
    
    public void symbolClicked(String symbol, int symbolIndex, GameSymbolView gameSymbolView);
}
