/*
 * Sends each log call to Android's Log at the matching priority and returns itself so calls can be
 * chained. The tag is the simple name of the class that called into this logger, or "UnknownTag".
 * Throwables are logged with their full printed stack trace.
 */
package com.raltemex.app.logging;

import android.util.Log;

public class DebugLogger extends AbstractLogger {

    @Override
    public Logger verbose(final Object object) {
        Log.v(getTagFromStackTrace(), stringifyObject(object));
        return this;
    }

    @Override
    public Logger debug(final Object object) {
        Log.d(getTagFromStackTrace(), stringifyObject(object));
        return this;
    }

    @Override
    public Logger info(final Object object) {
        Log.i(getTagFromStackTrace(), stringifyObject(object));
        return this;
    }

    @Override
    public Logger warning(final Object object) {
        Log.w(getTagFromStackTrace(), stringifyObject(object));
        return this;
    }

    @Override
    public Logger error(final Object object) {
        Log.e(getTagFromStackTrace(), stringifyObject(object));
        return this;
    }
}
