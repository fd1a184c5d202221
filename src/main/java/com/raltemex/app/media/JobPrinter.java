/*
 * Narrows Printer to printers whose print item is a PrinterJob wrapping a T.
 */
package com.raltemex.app.media;

import com.raltemex.app.media.printing.PrinterJob;

public interface JobPrinter<T> extends Printer<PrinterJob<T>> {

}
