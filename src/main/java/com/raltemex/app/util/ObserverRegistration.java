/*
 * Handle from EventEmitter.register whose remove undoes that registration.
 */
package com.raltemex.app.util;

public interface ObserverRegistration {
    void remove();
}
