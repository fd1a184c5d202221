/*
 * Base class for job printers; it takes its ActivityEvents members from ActivityEvents.Stub, and
 * subclasses supply print.
 */
package com.raltemex.app.media.printing;

import com.raltemex.app.media.JobPrinter;
import com.raltemex.app.util.ActivityEvents;

public abstract class AbstractPrinter<T> extends ActivityEvents.Stub implements JobPrinter<T> {}
