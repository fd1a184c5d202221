package com.raltemex.app.media.printing;

import android.content.Intent;
import android.net.Uri;

import java.io.IOException;

/** Prints by opening a sharing interface that will share the object with any application
 *  that accepts shared images.
 * */
public class ShareUriPrinter extends AbstractPrinter<Uri> {
    @Override
    public void print(final PrinterJob<Uri> item) throws IOException {
        final Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // This is required to temporarily allow the receiver to read the URI content
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_STREAM, item.getItem());
        // The type is fixed to PNG, matching the file FlexibleBitmapPrinter writes.
        sendIntent.setType("image/png");
        // The context must be able to start an activity. The user picks a target app every time.
        item.getContext().startActivity(Intent.createChooser(sendIntent, "Print puzzle"));
    }
}
