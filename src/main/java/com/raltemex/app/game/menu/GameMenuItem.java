package com.raltemex.app.game.menu;

import android.graphics.drawable.Drawable;

/**
 * One entry of the game menu: its text, which also routes its clicks, and its icon.
 */
public class GameMenuItem {

    private final String text;
    private final Drawable iconDrawable;

    public GameMenuItem(String text, Drawable icon) {
        this.text = text;
        this.iconDrawable = icon;
    }

    public String getText() {
        return text;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }
}
