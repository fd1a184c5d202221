/*
 * Builds a help dialog that shows the inflated help layout under the how-to-play title. Its single
 * OK button only dismisses it. It is created with the plain DialogListener type, so no custom
 * callback fires.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.raltemex.app.R;

public class HelpDialog extends RalteMexDialog<DialogListener> {

    public HelpDialog() {
        super(DialogListener.class);
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View helpView = inflater.inflate(R.layout.help, null);
		AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
		alert.setView(helpView)
				.setTitle(getString(R.string.how_to_play_title))
				.setNeutralButton(R.string.button_ok, null)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					// The back key cancels the dialog and consumes the event. Every other key
					// returns false, so default handling continues.
					public boolean onKey(DialogInterface dialog, int keycode,
							android.view.KeyEvent event) {
						switch (keycode) {
						case KeyEvent.KEYCODE_BACK:
							HelpDialog.this.getDialog().cancel();
							return true;
						}
						return false;
					}
				});
		return alert.create();
	}

}
