/*
 * Callback for a menu click, given the item, its index and the view.
 */
package com.raltemex.app.game.menu;

public interface GameMenuClickListener {

    void menuItemClicked(GameMenuItem item, int position, GameMenuView view);

}
