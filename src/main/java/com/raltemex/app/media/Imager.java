package com.raltemex.app.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Renders a subject of type T into a bitmap bounded by the given size.
 */
public interface Imager<T> {
    /** Returns a bitmap of the given size representing the imaged object. */
    Bitmap createImage(final T subject, int maxWidth, int maxHeight, final Context context);
}
