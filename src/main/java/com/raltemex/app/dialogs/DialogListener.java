/*
 * Callback contract for dialogs that notify a host when they are attached or detached. STUB is an
 * implementation whose methods do nothing.
 */
package com.raltemex.app.dialogs;

import android.app.DialogFragment;

public interface DialogListener {

	public static DialogListener STUB = new DialogListener() {
        @Override
        public void dialogAttached(DialogFragment dialog) {
        }

        @Override
        public void dialogDetached(DialogFragment dialog) {
        }
    };

    public void dialogAttached(DialogFragment dialog);
    public void dialogDetached(DialogFragment dialog);
}
