/*
 * Holds one print subject in final fields, together with the title, description and Context a
 * printer needs. FlexibleBitmapPrinter rewraps a Bitmap job as a Uri job and keeps all three.
 */
package com.raltemex.app.media.printing;

import android.content.Context;

/** Printer task */
public class PrinterJob<T> {
    private final T item;
    private final String title;
    private final String description;
    private final Context context;

    public PrinterJob(final T item, final String title, final String description, final Context context) {
        this.item = item;
        this.title = title;
        this.description = description;
        this.context = context;
    }

    public T getItem() {
        return item;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Context getContext() {
        return context;
    }
}
