/*
 * Asks the user to confirm clearing the current puzzle and offers three choices. OK calls
 * clearPuzzle on the listener and the neutral button calls clearPencilMarks. Cancel has no handler
 * and only closes the dialog. The listener comes from getListener() and must implement
 * ClearPuzzleDialogListener, the type passed to the superclass constructor.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.raltemex.app.R;

public class ClearPuzzleDialog extends RalteMexDialog<ClearPuzzleDialog.ClearPuzzleDialogListener> {

    /**
     * Callbacks the host receives, one for each confirming button. It extends DialogListener, so
     * attach and detach notifications come with it.
     */
    public interface ClearPuzzleDialogListener extends DialogListener {
        public void clearPuzzle();
        public void clearPencilMarks();
    }

    public ClearPuzzleDialog() {
        super(ClearPuzzleDialogListener.class);
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.clear_confirm_title))
                .setMessage(getString(R.string.clear_confirm_desc))
                .setPositiveButton(R.string.button_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Fires only on the positive button. Clearing pencil marks alone
                                // is the separate neutral choice below.
                                getListener().clearPuzzle();
                            }
                        })
                .setNeutralButton(R.string.clear_pencil_marks,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                getListener().clearPencilMarks();
                            }
                        })
                .setNegativeButton(R.string.button_cancel, null).create();
	}
}
