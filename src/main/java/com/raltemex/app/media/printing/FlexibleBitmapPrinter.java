package com.raltemex.app.media.printing;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.print.PrintHelper;

import com.raltemex.app.media.Printer;

import java.io.IOException;
import java.io.OutputStream;

/** Composite printer which writes the bitmap to a local file and prints it with the physical
 *  printer when the system supports printing.
 *
 *  Otherwise the file is handed to the sharing printer. */
public class FlexibleBitmapPrinter extends AbstractPrinter<Bitmap> {
    /**
     * The name is fixed, so each print overwrites the file from the previous one.
     */
    private static final String TMP_IMAGE_NAME = "puzzle.png";
    private final Printer<PrinterJob<Uri>> physicalPrinter;
    private final Printer<PrinterJob<Uri>> sharingPrinter;

    public FlexibleBitmapPrinter(final Printer<PrinterJob<Uri>> physicalPrinter,
            final Printer<PrinterJob<Uri>> sharingPrinter) {
        this.physicalPrinter = physicalPrinter;
        this.sharingPrinter = sharingPrinter;
    }

    @Override
    public void print(final PrinterJob<Bitmap> item) throws IOException {
        Bitmap bitmap = item.getItem();
        final Context context = item.getContext();

        // Print the bitmap to a local file in the applications directory so that it's accessible
        OutputStream out = null;
        try {
            // Internal app storage. MODE_PRIVATE replaces any existing file of this name.
            out = context.openFileOutput(TMP_IMAGE_NAME, Context.MODE_PRIVATE);
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // The stream is closed even when compress throws. A failure while closing propagates
            // as IOException.
            if (out != null)
                out.close();
        }

        // A file URI for the same file that was just written.
        Uri imageUri = Uri.parse(context.getFileStreamPath(TMP_IMAGE_NAME).toURI().toString());

        PrinterJob<Uri> newJob = new PrinterJob<Uri>(imageUri, item.getTitle(), item.getDescription(), item.getContext());

        // The target is chosen again on every call, from what the system supports.
        if (PrintHelper.systemSupportsPrint())
            physicalPrinter.print(newJob);
        else
            sharingPrinter.print(newJob);
    }
}
