package com.raltemex.app.media;

import com.raltemex.app.util.ActivityEvents;

import java.io.IOException;

/** Abstract printer */
public interface Printer<T> extends ActivityEvents {
    /** Prints an item. */
    void print(final T item) throws IOException;
}
