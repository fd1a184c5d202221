/*
 * Sends each menu click on to the listener registered for that item, so one router can act as a
 * view's listener and split clicks per item. Items with no registered listener are ignored.
 */
package com.raltemex.app.game.menu;

import java.util.HashMap;
import java.util.Map;

public class GameMenuClickRouter implements GameMenuClickListener {

    private final Map<GameMenuItem, GameMenuClickListener> listeners = new HashMap<GameMenuItem, GameMenuClickListener>();

    /**
     * A second registration for an item the map treats as equal replaces the first.
     */
    public void putListener(GameMenuItem menuItem, GameMenuClickListener listener) {
        listeners.put(menuItem, listener);
    }

    public void deleteListener(GameMenuItem menuItem) {
        listeners.remove(menuItem);
    }

    @Override
    public void menuItemClicked(GameMenuItem item, int position, GameMenuView view) {
        GameMenuClickListener listener = listeners.get(item);
        if (listener != null) {
            listener.menuItemClicked(item, position, view);
        }
    }
}
