/*
 * Builds menu views that all share the one item array given at construction. The array reference
 * itself goes to each view, so every view draws the same item objects and drawables. Each view is
 * made clickable, which its touch handling needs before it tracks presses.
 */
package com.raltemex.app.game.menu;

import android.content.Context;

import com.raltemex.app.util.ColorPalette;
import com.raltemex.app.util.palettes.ColorPalettes;

public class GameMenuViewFactory {

    private final GameMenuItem[] items;

    public GameMenuViewFactory(GameMenuItem... menuItems) {
        this.items = menuItems;
    }

    public GameMenuView newHorizontalMenuView(Context context) {
        return newMenuView(context, true, false, ColorPalettes.fromContext(context));
    }

    public GameMenuView newVerticalMenuView(Context context) {
        return newMenuView(context, false, false, ColorPalettes.fromContext(context));
    }

    public GameMenuView newMenuView(Context context, boolean horizontal, boolean leftHanded, ColorPalette colorPalette) {
        GameMenuView menuView = new GameMenuView(context, horizontal, leftHanded, colorPalette, items);
        menuView.setClickable(true);
        return menuView;
    }
}
