/*
 * Registers observers of type T and exposes the current observer list.
 */
package com.raltemex.app.util;

import java.util.List;

public interface EventEmitter<T> {
    ObserverRegistration register(T observer);
    List<T> getObservers();
}
