package com.raltemex.app.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raltemex.app.R;
import com.raltemex.app.RalteMexActivity;
import com.raltemex.app.RalteMexApplication;
import com.raltemex.app.activities.billing.PurchaseExtremeActivity;
import com.raltemex.app.features.FeatureConfiguration;
import com.raltemex.app.features.FeatureConfigurationObserver;
import com.raltemex.app.util.ObserverRegistration;
import com.raltemex.puzzle.LevelVariation;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Dialog that prompts the user for a level difficulty variation, in addition to other options
 * depending on what kind of puzzles the user has unlocked.
 *
 */
public class NewPuzzleDialog extends RalteMexDialog<NewPuzzleDialog.NewPuzzleDialogListener> {

    public static final String ARG_PUZZLE_ID = "puzzleId";
    public static final String ARG_DIFFICULTY = "difficulty";

    private FeatureConfiguration featureConfiguration;

    // The level variation currently selected on the seekbar.
    private LevelVariation levelVariation;

    // Registration for feature configuration changes; removed in onDestroy.
    private ObserverRegistration observerRegistration;

    // The icon that shows up next to the "extreme" difficulty that indicates that it's locked.
    private Drawable lockedIcon;

    // Runnable that should execute when the positive (start/OK) button is clicked.
    private Runnable positiveButtonRunnable;

    // Starts the game based off of the puzzle ID and the level variation.
    private final Runnable startGameRunnable = new Runnable() {
        @Override
        public void run() {
            EditText puzzleId = (EditText) getDialog().findViewById(R.id.puzzle_id);
            SeekBar levelSeekbar = (SeekBar) getDialog().findViewById(R.id.level_seekbar);

            // Start game with updated values.
            NewPuzzleDialogListener listener = getListener();
            // Stays 0 when the field is empty, non-numeric or outside the long range, so any bad
            // input still starts a game.
            long id = 0L;
            try {
                id = Long.parseLong(puzzleId.getText().toString());
            } catch (NumberFormatException ex) {
                // Use 0 in this case.
            }

            // The seekbar max is the last LevelVariation index, so the progress always indexes
            // values().
            listener.startGame(LevelVariation.values()[levelSeekbar.getProgress()], id);
            getDialog().cancel();
        }
    };

    // Starts the activity that allows the user to unlock the "extreme" level difficulty.
    private final Runnable unlockExtremeRunnable = new Runnable() {
        @Override
        public void run() {
            // The dialog is not closed here. If the purchase enables extreme difficulty, the
            // feature observer flips the button back to OK.
            startActivity(new Intent(getActivity(), PurchaseExtremeActivity.class));
        }
    };

    // Currently selected difficulty, kept across instance state saves.
    private final AtomicInteger difficulty = new AtomicInteger();

    // Currently entered puzzle ID, kept across instance state saves.
    private final AtomicLong puzzleId = new AtomicLong();

    /**
     * Puzzle ID 0 means no particular puzzle, and the ID field is then left empty (see the check
     * before the ID is put into the input).
     */
    public static NewPuzzleDialog newInstance(final int difficulty) {
        return newInstance(0L, difficulty);
    }

    public static NewPuzzleDialog newInstance(final long puzzleId, final int difficulty) {
        Bundle args = new Bundle();
        args.putLong(ARG_PUZZLE_ID, puzzleId);
        args.putInt(ARG_DIFFICULTY, difficulty);
        NewPuzzleDialog dialog = new NewPuzzleDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public NewPuzzleDialog() {
        super(NewPuzzleDialogListener.class);
    }

    public static interface NewPuzzleDialogListener extends DialogListener {

        /**
         * Sets the new game variation and kick off the game.
         *
         * @param levelVariation the variation of the level difficulty.
         * @param puzzleId the ID of the puzzle to start.
         */
        public void startGame(final LevelVariation levelVariation, final long puzzleId);
    }

    @Override
    public void onAttach(Activity activity) {
        // Checked before super.onAttach. onCreateDialog relies on featureConfiguration to register
        // its observer and to test the unlock state.
        if (!(activity instanceof RalteMexActivity)) {
            throw new IllegalStateException("NewPuzzleDialog must only be attached to an " +
                    "implementation of RalteMexActivity");
        }

        featureConfiguration = ((RalteMexActivity) activity).getFeatureConfiguration();

        // Create the lock drawable.
        lockedIcon = ContextCompat.getDrawable(activity, R.drawable.ic_locked);
        boolean nightMode =
                ((RalteMexApplication) activity.getApplication()).getInterfaceSettings().isNightMode();
        if (nightMode) {
            // In night mode the lock is tinted solid white. SRC_IN keeps the icon's shape but
            // replaces its colours.
            lockedIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }

        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        // Released with the activity; onAttach builds it again on the next attach.
        lockedIcon = null;
        super.onDetach();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null or empty saved state falls back to the factory arguments. Both bundles carry the
        // same two keys, so the reads below work on either.
        if ((savedInstanceState == null) || savedInstanceState.isEmpty()) {
            savedInstanceState = getArguments();
        }

        // Missing keys read as 0, giving no puzzle ID and the first level variation.
        puzzleId.set(savedInstanceState.getLong(ARG_PUZZLE_ID));
        difficulty.set(savedInstanceState.getInt(ARG_DIFFICULTY));

        // Create the view with the current level variation pre-selected on the seekbar.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = getActivity().getLayoutInflater().inflate(R.layout.new_puzzle, null);
        final TextView levelDesc = (TextView) view.findViewById(R.id.level_desc);
        final SeekBar levelSeekbar = (SeekBar) view.findViewById(R.id.level_seekbar);
        final EditText puzzleIdInput = (EditText) view.findViewById(R.id.puzzle_id);
        levelSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Update stored difficulty first.
                difficulty.set(progress);

                // Then update level variation.
                levelVariation = LevelVariation.values()[progress];
                levelDesc.setText(levelVariation.getStringId());
                // During onCreateDialog, setProgress fires this listener before any dialog exists.
                // The locked state is then applied in onShow instead.
                if (getDialog() != null) {
                    updateDialogLockedFeatures();
                }
            }
        });
        levelSeekbar.setProgress(difficulty.get());
        // Max is the last enum index, so every progress value maps to a LevelVariation.
        levelSeekbar.setMax(LevelVariation.values().length - 1);

        // Add a text change listener for changes to puzzle ID so the entered value is kept.
        puzzleIdInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Don't care.
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                // Don't care.
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Empty or non-numeric text keeps the last valid ID. Only the saved state uses
                    // this value; the start action re-reads the field itself.
                    puzzleId.set(Long.valueOf(s.toString()));
                } catch (NumberFormatException ex) {
                    // No update is needed in this case.
                }
            }
        });
        // Only positive IDs are shown, so the default 0 leaves the field empty.
        if (puzzleId.get() > 0L) {
            puzzleIdInput.setText(String.valueOf(puzzleId));
        }

        builder
            .setIcon(R.drawable.ic_action_new)
            .setTitle(R.string.new_game)
            .setView(view)
            .setPositiveButton(R.string.button_ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // This handler is replaced in onShow. It stays so the button exists when the
                    // dialog is built.
                    positiveButtonRunnable.run();
                }
            })
            .setNegativeButton(R.string.button_cancel, null)
            .setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    boolean result = false;

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            // Back cancels the dialog, and returning true consumes the key.
                            getDialog().cancel();
                            result = true;
                            break;
                    }

                    return result;
                }
            });

        // The returned registration is removed in onDestroy. While the dialog is showing, an
        // unlock immediately refreshes the button and lock icon.
        observerRegistration = featureConfiguration.register(new FeatureConfigurationObserver.Stub() {

            @Override
            public void extremeDifficultyEnabled() {
                // Don't need to do anything if we aren't showing.
                if (getDialog() != null) {
                    NewPuzzleDialog.this.updateDialogLockedFeatures();
                }
            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // AlertDialog buttons are only available once the dialog is shown, hence this
                // setup in onShow.
                Button positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                // Replacing the default handler stops AlertDialog from dismissing on every click.
                // The unlock action keeps the dialog open, while the start action cancels it
                // itself.
                positiveButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        positiveButtonRunnable.run();
                    }
                });
                // positiveButtonRunnable is null until this first call assigns it, so the button
                // must not be used before onShow.
                updateDialogLockedFeatures();
            }
        });

        return alertDialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored through the non-empty savedInstanceState path in onCreateDialog.
        outState.putLong(ARG_PUZZLE_ID, puzzleId.get());
        outState.putInt(ARG_DIFFICULTY, difficulty.get());
    }

    /**
     * Updates the UI to denote if a level is unlocked or not. If a level is locked, then the
     * positive button changes to a purchase button, and a lock is drawn.
     */
    public void updateDialogLockedFeatures() {
        // Requires a showing dialog. Callers check getDialog() for null first.
        TextView levelDesc = (TextView) getDialog().findViewById(R.id.level_desc);

        Button positiveButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);

        // Locked only for EXTREME while that feature is disabled. Every other level, and EXTREME
        // once enabled, starts a game.
        if ((levelVariation == LevelVariation.EXTREME) &&
                !featureConfiguration.isExtremeDifficultyEnabled()) {
            levelDesc.setCompoundDrawablesWithIntrinsicBounds(null, null, lockedIcon, null);
            // Clicking now opens the purchase screen instead of starting a game.
            positiveButtonRunnable = unlockExtremeRunnable;
            positiveButton.setText(R.string.new_puzzle_unlock_button);
        } else {
            // Resource ID 0 means no drawable, which clears the lock icon.
            levelDesc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            positiveButtonRunnable = startGameRunnable;
            positiveButton.setText(R.string.button_ok);
        }

        positiveButton.invalidate();
    }

    @Override
    public void onDestroy() {
        // Set in onCreateDialog.
        observerRegistration.remove();
        super.onDestroy();
    }
}
