/*
 * Asks the user whether to rate the app on a named store. The store name is passed in as a
 * fragment argument by newInstance and read back when the dialog is built. Choosing OK calls
 * launchExternalRatingDialog on the listener returned by getListener(). Cancel and the back key
 * only close the dialog.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.raltemex.app.R;

public class RatingDialog extends RalteMexDialog<RatingDialog.RatingDialogListener> {

    ///////////////////////////////////////////////////////////////////////////
    // Constants
    ///////////////////////////////////////////////////////////////////////////

    /**
     * String arguments for the dialog fragment.
     */
    public static final String ARG_STORE_NAME = "storeName";

    ///////////////////////////////////////////////////////////////////////////
    // Static factory methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Returns a new instance of the RatingDialog.
     *
     * @param storeName the name of the store (e.g. "Google Play").
     * @return a new instance of the RatingDialog fully prepared.
     */
    public static RatingDialog newInstance(final String storeName) {
        // The store name is kept in the fragment arguments, so it is still available when the
        // dialog is rebuilt from them.
        Bundle args = new Bundle();
        args.putString(ARG_STORE_NAME, storeName);
        RatingDialog dialog = new RatingDialog();
        dialog.setArguments(args);
        return dialog;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Constructor
    ///////////////////////////////////////////////////////////////////////////

    public RatingDialog() {
        super(RatingDialogListener.class);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Public inner classes
    ///////////////////////////////////////////////////////////////////////////

    public interface RatingDialogListener extends DialogListener {

        /**
         * Launches the external dialog for rating the app.
         */
        public void launchExternalRatingDialog();
    }

    ///////////////////////////////////////////////////////////////////////////
    // DialogFragment overrides
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title and message are literal strings rather than resources, and the store name is
        // spliced into the message each time the dialog is created.
        return new AlertDialog.Builder(getActivity())
            .setTitle("Rate us!")
            .setMessage("Would you like to rate us on " +
                    getArguments().getString(ARG_STORE_NAME) + "?")
            .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The external rating screen is opened by the listener, which keeps this
                    // dialog free of any store-specific code.
                    getListener().launchExternalRatingDialog();
                }
            })
            .setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    boolean result = false;

                    switch (keyCode) {
                        // Back cancels the dialog and returns true to consume the key. Other keys
                        // return false, so their default handling still applies.
                        case KeyEvent.KEYCODE_BACK:
                            getDialog().cancel();
                            result = true;
                            break;
                    }

                    return result;
                }
            })
            .setNegativeButton(R.string.button_cancel, null)
            .create();
    }
}
