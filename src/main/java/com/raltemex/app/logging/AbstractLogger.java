package com.raltemex.app.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Implementation of the logger interface that implements commonly used functions.
 *
 */
public abstract class AbstractLogger implements Logger {
    /**
     * Determines the tag from the calling class based on stack trace
     *
     * @return the logging tag
     */
    public String getTagFromStackTrace() {
        // Yes this is an inefficient method, but getting the caller class in
        // this case is so convenient.
        final StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        // Search for the current class in the stack. After that we'll get the
        // calling class.

        boolean found = false;
        // The runtime class, e.g. DebugLogger, marks the logger's own frames. Frames of
        // AbstractLogger itself carry a different name and never match.
        final String myClassName = this.getClass().getName();

        // Frames run innermost first. The first frame after the first frame of the runtime class
        // is taken as the caller.
        for (final StackTraceElement element : stackTraceElements) {
            final String className = element.getClassName();
            if (className.equals(myClassName)) {
                found = true;
                continue;
            }

            if (!found)
                continue;

            // Found the caller's name
            return className.substring(className.lastIndexOf('.') + 1);
        }

        // Reached when the runtime class never appears in the stack, e.g. when this is called
        // directly rather than through a subclass method.
        return "UnknownTag";
    }

    public String stringifyObject(final Object object) {
        if (object instanceof String)
            return (String) object;
        if (object instanceof Throwable)
            return stringifyThrowable((Throwable) object);
        // A null argument fails both checks and throws NullPointerException here.
        return object.toString();
    }

    public String stringifyThrowable(final Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        return sw.toString();
    }
}
