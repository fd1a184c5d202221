/*
 * Defines a chainable five-level logging API, with a shared no-op STUB instance and a DEBUG
 * instance backed by Android's Log.
 */
package com.raltemex.app.logging;

public interface Logger {
    /** A stub logger which does absolutely nothing. */
    static final Logger STUB = new StubLogger();
    static final Logger DEBUG = new DebugLogger();

    Logger verbose(final Object object);

    Logger debug(final Object object);

    Logger info(final Object object);

    Logger warning(final Object object);

    Logger error(final Object object);
}
