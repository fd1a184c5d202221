/*
 * Builds the About dialog: the inflated about layout under the about title, with one OK button
 * that only dismisses it. Once the dialog is shown, the footer text is made to react to taps on
 * links. It is created with the plain DialogListener type, so it makes no callbacks of its own.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.raltemex.app.R;

public class AboutDialog extends RalteMexDialog<DialogListener> {

    public AboutDialog() {
        super(DialogListener.class);
    }

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		super.onCreateDialog(savedInstanceState);

        LayoutInflater inflater = getActivity().getLayoutInflater();
		View aboutView = inflater.inflate(R.layout.about, null);
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setView(aboutView)
				.setTitle(getString(R.string.about_title))
				.setNeutralButton(R.string.button_ok, null)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					// The back key cancels the dialog and consumes the event. Every other key
					// returns false, so default handling continues.
					@Override
					public boolean onKey(DialogInterface dialog, int keycode,
							android.view.KeyEvent event) {
						switch (keycode) {
						case KeyEvent.KEYCODE_BACK:
							AboutDialog.this.getDialog().cancel();
							return true;
						}
						return false;
					}
				}).create();
		// The footer is looked up through the fragment's shown dialog. LinkMovementMethod makes
		// links in its text clickable.
		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			public void onShow(DialogInterface dialog) {
				TextView tv = (TextView) AboutDialog.this.getDialog().findViewById(
						R.id.article_footer);
				tv.setMovementMethod(LinkMovementMethod.getInstance());
			}
		});

		return dialog;
	}

}
