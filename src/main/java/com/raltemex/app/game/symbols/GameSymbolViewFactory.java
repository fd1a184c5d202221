/*
 * Builds symbol views that all share one button radius and makes each of them clickable.
 */
package com.raltemex.app.game.symbols;

import android.content.Context;

import com.raltemex.app.util.ColorPalette;

public class GameSymbolViewFactory {
    private final float buttonRadius;
    
    public GameSymbolViewFactory(float buttonRadius) {
        this.buttonRadius = buttonRadius;
    }
    
    public GameSymbolView newSymbolView(Context context, String[] symbols, int columnCount, ColorPalette colorPalette) {
        GameSymbolView symbolView = new GameSymbolView(context, symbols, columnCount, buttonRadius, colorPalette);
        // Without this, onTouchEvent ignores touches and no tap is reported.
        symbolView.setClickable(true);
        return symbolView;
    }
}
