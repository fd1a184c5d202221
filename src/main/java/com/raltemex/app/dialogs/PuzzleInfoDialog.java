/*
 * Builds a read-only info dialog for one puzzle, identified by a level variation and a numeric ID
 * passed in through fragment arguments by newInstance. onCreateDialog turns those two values into
 * a localized display, a share URL and three buttons. Every user action is forwarded to the
 * listener returned by getListener(): the copy icon, the share button and the "choose new" button
 * each call one PuzzleInfoListener method. The dialog keeps no state of its own between creations.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.raltemex.app.R;
import com.raltemex.puzzle.LevelVariation;

import java.text.NumberFormat;

/**
 * Dialog that shows information about the current or most recently completed puzzle. Includes
 * identification information for the puzzle as well as a way to share it.
 * 
 */
public class PuzzleInfoDialog extends RalteMexDialog<PuzzleInfoDialog.PuzzleInfoListener> {

    public static final String ARG_LEVEL_VARIATION = "levelVariation";
    public static final String ARG_PUZZLE_ID = "puzzleId";
    
    public interface PuzzleInfoListener extends DialogListener {

        /**
         * Shows the new game dialog.
         */
        void showNewGameDialog();

        /**
         * Shares the puzzle URL.
         *
         * @param puzzleUrl the puzzle URL to share.
         */
        void sharePuzzleUrl(final String puzzleUrl);

        /**
         * Copies the puzzle URL to the clipboard.
         *
         * @param puzzleUrl the puzzle URL to copy.
         */
        void copyPuzzleUrl(final String puzzleUrl);
    }

    /**
     * The variation is stored by its enum name, because a Bundle holds it as a plain string;
     * onCreateDialog turns it back with LevelVariation.valueOf.
     */
    public static PuzzleInfoDialog newInstance(final LevelVariation levelVariation,
            final long puzzleId) {
        Bundle args = new Bundle();
        args.putString(ARG_LEVEL_VARIATION, levelVariation.name());
        args.putLong(ARG_PUZZLE_ID, puzzleId);
        PuzzleInfoDialog dialog = new PuzzleInfoDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public PuzzleInfoDialog() {
        super(PuzzleInfoListener.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only the arguments are read, and savedInstanceState is ignored, so a recreated dialog
        // shows the values first passed to newInstance.
        Bundle args = getArguments();
        final LevelVariation levelVariation =
                LevelVariation.valueOf(args.getString(ARG_LEVEL_VARIATION));
        final long puzzleId = args.getLong(ARG_PUZZLE_ID);
        String levelVariationString = getString(levelVariation.getStringId());
        // The displayed ID uses locale grouping, while the URL uses String.valueOf. For example,
        // 1234567 is shown as "1,234,567" in an English locale, but the URL gets "1234567".
        String puzzleIdString = NumberFormat.getNumberInstance().format(puzzleId);
        // The share URL is built once and captured by both the copy icon and the share button, so
        // both hand the listener the same string.
        final String shareUrl = getString(R.string.share_url_format,
                levelVariationString.toLowerCase(), String.valueOf(puzzleId));

        // Setup view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.puzzle_info, null);
        TextView levelVariationTextView = (TextView) view.findViewById(R.id.level);
        TextView puzzleIdTextView = (TextView) view.findViewById(R.id.puzzle_id);
        TextView shareUrlTextView = (TextView) view.findViewById(R.id.share_url);
        levelVariationTextView.setText(levelVariationString);
        puzzleIdTextView.setText(puzzleIdString);

        // Setup share URL text view.
        shareUrlTextView.setText(shareUrl);
        // Lets a URL longer than the view scroll inside the TextView instead of being clipped.
        shareUrlTextView.setMovementMethod(new ScrollingMovementMethod());

        // Setup share URL copy icon.
        view.findViewById(R.id.share_url_img).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getListener().copyPuzzleUrl(shareUrl);
            }
        });

        // The negative button has no listener, so OK only dismisses. The neutral button hands off
        // to the new-game flow, and the positive button shares the URL.
        return new AlertDialog.Builder(getActivity())
            .setTitle(R.string.puzzle_info_title)
            .setIcon(R.drawable.ic_launcher)
            .setView(view)
            .setNegativeButton(R.string.button_ok, null)
            .setNeutralButton(R.string.puzzle_info_choose_new, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getListener().showNewGameDialog();
                }
            })
            .setPositiveButton(R.string.share, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getListener().sharePuzzleUrl(shareUrl);
                }
            })
            .setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    boolean result = false;

                    switch (keyCode) {
                        // Back cancels the dialog and returns true so the key event is consumed.
                        // Any other key returns false and keeps its default handling.
                        case KeyEvent.KEYCODE_BACK:
                            getDialog().cancel();
                            result = true;
                            break;
                    }

                    return result;
                }
            }).create();
    }
}
