/*
 * Discards the message at every level and returns itself, so chained log calls still work while
 * nothing is recorded.
 */
package com.raltemex.app.logging;

public class StubLogger implements Logger {

    @Override
    public Logger verbose(Object object) {
        return this;
    }

    @Override
    public Logger debug(Object object) {
        return this;
    }

    @Override
    public Logger info(Object object) {
        return this;
    }

    @Override
    public Logger warning(Object object) {
        return this;
    }

    @Override
    public Logger error(Object object) {
        return this;
    }
}
