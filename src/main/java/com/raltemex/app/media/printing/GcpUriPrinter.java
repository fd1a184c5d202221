package com.raltemex.app.media.printing;

import android.net.Uri;
import android.support.v4.print.PrintHelper;

import java.io.IOException;

/** Prints to a printer that is compatible with local or cloud printing through GCP */
public class GcpUriPrinter extends AbstractPrinter<Uri> {
    @Override
    public void print(final PrinterJob<Uri> item) throws IOException {
        // The job's title and description are unused. The print title is fixed below.
        PrintHelper printHelper = new PrintHelper(item.getContext());
        printHelper.setColorMode(PrintHelper.COLOR_MODE_COLOR);
        printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
        printHelper.setOrientation(PrintHelper.ORIENTATION_PORTRAIT);
        // This overload declares FileNotFoundException, which leaves this method as IOException.
        printHelper.printBitmap("RalteMex Puzzle", item.getItem());
    }
}
