/*
 * Keeps observers in insertion order and hands back a registration that removes the same observer.
 */
package com.raltemex.app.util;

import java.util.LinkedList;
import java.util.List;

public class AbstractEventEmitter<T> implements EventEmitter<T> {
    private final LinkedList<T> observers = new LinkedList<>();

    @Override public ObserverRegistration register(final T observer) {
        observers.add(observer);

        return new ObserverRegistration() {
            @Override public void remove() {
                // Drops one equal entry, so an observer registered twice needs both handles
                // removed.
                observers.remove(observer);
            }
        };
    }

    @Override public List<T> getObservers() {
        return observers;
    }
}
