/*
 * Edits the game settings as a group: timer mode, feedback mode, pencil marking, left-handed mode,
 * indicator style, sleep prevention and night mode. The caller passes initial values through
 * newInstance, which stores them as fragment arguments. onCreateDialog loads them into holder
 * fields, fills the radio groups and checkboxes, and then attaches listeners that keep the fields
 * in step with the widgets. onSaveInstanceState writes the fields back under the same keys, so a
 * recreated dialog keeps unconfirmed edits. Pressing OK reads every widget and passes all seven
 * values to GameSettingsListener.setGameSettings in one call.
 */
package com.raltemex.app.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.raltemex.app.R;
import com.raltemex.app.board.PencilMarkingIndicator;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.TimerMode;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class GameSettingsDialog extends RalteMexDialog<GameSettingsDialog.GameSettingsListener> {

    /**
     * These keys are shared by the creation arguments and the saved state, so onCreateDialog reads
     * both bundles with the same lookups.
     */
    public static final String ARG_PENCIL_MARKING = "pencilMarking";
    public static final String ARG_HOW_DOING = "howDoing";
    public static final String ARG_TIMER_MODE = "timerMode";
    public static final String ARG_LEFT_HANDED = "leftHanded";
    public static final String ARG_NIGHT_MODE = "nightMode";
    public static final String ARG_PENCIL_MARKING_INDICATOR = "pencilMarkingIndicator";
    public static final String ARG_PREVENT_SLEEP = "preventSleep";

    /**
     * Mutable holders, declared final, that the anonymous change listeners update. Each holds the
     * current choice of one control until onSaveInstanceState persists it.
     */
    private final AtomicReference<TimerMode> timerMode = new AtomicReference<>();
    private final AtomicReference<HowDoingMode> howDoingMode = new AtomicReference<>();
    private final AtomicBoolean pencilMarking = new AtomicBoolean();
    private final AtomicBoolean leftHanded = new AtomicBoolean();
    private final AtomicReference<PencilMarkingIndicator> pencilMarkingIndicator = new AtomicReference<>();
    private final AtomicBoolean preventSleep = new AtomicBoolean();
    private final AtomicBoolean nightMode = new AtomicBoolean();

    /**
     * Receives all seven settings together, only when OK is pressed.
     */
    public interface GameSettingsListener extends DialogListener {
        public void setGameSettings(TimerMode timerMode, HowDoingMode howDoingMode, boolean pencilMarking,
                                    boolean leftHanded, PencilMarkingIndicator pencilMarkingIndicator,
                                    boolean preventSleep, boolean nightMode);
    }

    /**
     * The enums are stored by name() and read back with valueOf, so the three enum arguments must
     * be non-null. Without these arguments and without saved state, onCreateDialog has nothing to
     * read.
     */
    public static GameSettingsDialog newInstance(TimerMode timerMode, HowDoingMode howDoingMode, boolean pencilMarking,
                                                 boolean leftHanded, PencilMarkingIndicator pencilMarkingIndicator,
                                                 boolean preventSleep, boolean nightMode) {
        Bundle arguments = new Bundle();
        arguments.putString(ARG_TIMER_MODE, timerMode.name());
        arguments.putString(ARG_HOW_DOING, howDoingMode.name());
        arguments.putBoolean(ARG_PENCIL_MARKING, pencilMarking);
        arguments.putBoolean(ARG_LEFT_HANDED, leftHanded);
        arguments.putString(ARG_PENCIL_MARKING_INDICATOR, pencilMarkingIndicator.name());
        arguments.putBoolean(ARG_PREVENT_SLEEP, preventSleep);
        arguments.putBoolean(ARG_NIGHT_MODE, nightMode);

        GameSettingsDialog dialog = new GameSettingsDialog();
        dialog.setArguments(arguments);

        return dialog;
    }

    public GameSettingsDialog() {
        super(GameSettingsListener.class);
	}

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Restored state wins whenever it holds any entries. A null or empty bundle falls back to
        // the creation arguments.
        Bundle args = savedInstanceState;
        if (savedInstanceState == null || savedInstanceState.isEmpty()) {
            args = getArguments();
        }

        // valueOf throws IllegalArgumentException if a stored name matches no constant, and throws
        // NullPointerException if the key is absent.
        timerMode.set(TimerMode.valueOf(args.getString(ARG_TIMER_MODE)));
        howDoingMode.set(HowDoingMode.valueOf(args.getString(ARG_HOW_DOING)));
        pencilMarking.set(args.getBoolean(ARG_PENCIL_MARKING));
        leftHanded.set(args.getBoolean(ARG_LEFT_HANDED));
        pencilMarkingIndicator.set(PencilMarkingIndicator.valueOf(args.getString(ARG_PENCIL_MARKING_INDICATOR)));
        preventSleep.set(args.getBoolean(ARG_PREVENT_SLEEP));
        nightMode.set(args.getBoolean(ARG_NIGHT_MODE));

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();
		final View settingsView = inflater.inflate(R.layout.settings, null);

        // The views are final so the anonymous listeners below can capture them. All of them come
        // from the one inflated settings view.
        final RadioGroup howDoingGroup = (RadioGroup) settingsView.findViewById(R.id.how_doing_group);
        final RadioGroup timerGroup = (RadioGroup) settingsView.findViewById(R.id.timer_group);
        final CheckBox pencilMarkingCheckbox = (CheckBox) settingsView.findViewById(R.id.pencil_marking_checkbox);
        final CheckBox pencilMarkingIndicatorCheckbox = (CheckBox) settingsView.findViewById(R.id.pencil_marking_indicator_checkbox);
        final CheckBox leftHandedCheckbox = (CheckBox) settingsView.findViewById(R.id.left_handed_mode_checkbox);
        final CheckBox preventSleepCheckbox = (CheckBox) settingsView.findViewById(R.id.prevent_sleep_checkbox);
        final CheckBox nightModeCheckbox = (CheckBox) settingsView.findViewById(R.id.night_mode_checkbox);

		builder.setIcon(R.drawable.ic_action_settings)
				.setTitle(R.string.game_settings)
				.setView(settingsView)
				.setPositiveButton(R.string.button_ok,
						new DialogInterface.OnClickListener() {
							// Reads the widgets directly rather than the holder fields. A checked
							// indicator box maps to CLASSICAL and an unchecked one to TOP_RIGHT.
							public void onClick(DialogInterface dialog, int id) {
                                getListener().setGameSettings(
                                        getTimerValue(timerGroup.getCheckedRadioButtonId()),
                                        getHowDoingValue(howDoingGroup.getCheckedRadioButtonId()),
                                        pencilMarkingCheckbox.isChecked(),
                                        leftHandedCheckbox.isChecked(),
                                        pencilMarkingIndicatorCheckbox.isChecked()
                                                ? PencilMarkingIndicator.CLASSICAL : PencilMarkingIndicator.TOP_RIGHT,
                                        preventSleepCheckbox.isChecked(),
                                        nightModeCheckbox.isChecked());
                            }
						})
				.setNegativeButton(R.string.button_cancel, null)
				.setOnKeyListener(new DialogInterface.OnKeyListener() {
					// The back key cancels the dialog and consumes the event. Other keys return
					// false and keep their default handling.
					public boolean onKey(DialogInterface dialog, int keycode,
							KeyEvent event) {
						switch (keycode) {
						case KeyEvent.KEYCODE_BACK:
							GameSettingsDialog.this.getDialog().cancel();
							return true;
						}
						return false;
					}
				});

        // Initialize values
        howDoingGroup.check(getHowDoingRadio(howDoingMode.get()));
        timerGroup.check(getTimerRadio(timerMode.get()));
        pencilMarkingCheckbox.setChecked(pencilMarking.get());
        leftHandedCheckbox.setChecked(leftHanded.get());
        // The box is ticked only for CLASSICAL, so any other indicator value shows unticked.
        pencilMarkingIndicatorCheckbox.setChecked(
                PencilMarkingIndicator.CLASSICAL.equals(pencilMarkingIndicator.get()));
        preventSleepCheckbox.setChecked(preventSleep.get());
        nightModeCheckbox.setChecked(nightMode.get());

        // Add listeners to react on value changes
        howDoingGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                howDoingMode.set(getHowDoingValue(howDoingGroup.getCheckedRadioButtonId()));
            }
        });

        // Listeners are attached only after the initial values are set above, so that setup does
        // not fire them. From here on, every user change is mirrored into its holder field.
        timerGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                timerMode.set(getTimerValue(timerGroup.getCheckedRadioButtonId()));
            }
        });

        pencilMarkingCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pencilMarking.set(pencilMarkingCheckbox.isChecked());
            }
        });

        leftHandedCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                leftHanded.set(leftHandedCheckbox.isChecked());
            }
        });

        pencilMarkingIndicatorCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses the same tick-to-enum mapping as the OK handler, so saved state and the
                // confirmed result agree.
                pencilMarkingIndicator.set(pencilMarkingIndicatorCheckbox.isChecked()
                        ? PencilMarkingIndicator.CLASSICAL : PencilMarkingIndicator.TOP_RIGHT);
            }
        });

        preventSleepCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preventSleep.set(preventSleepCheckbox.isChecked());
            }
        });

        nightModeCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                nightMode.set(nightModeCheckbox.isChecked());
            }
        });

        // The dialog must exist before its show listener can be set. The resizing runs at show
        // time because the view's ancestors exist only after the dialog is attached to a window.
        final Dialog dialog = builder.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dlg) {
				// Make dialog take full width
				View v = settingsView;
				// Climbs from the settings view through each ancestor and sets its width to
				// WRAP_CONTENT. The walk ends when there is no parent or when the parent is not a
				// View, in which case the cast throws. v is then left as the topmost View.
				while (true) {
					ViewParent parent = v.getParent();
					if (parent == null) {
						break;
					}
					try {
						v = (View) parent;
					} catch (ClassCastException e1) {
						break;
					}
					v.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
				}
				// The window is widened to MATCH_PARENT. A layout pass on the topmost view makes
				// the new widths take effect.
				GameSettingsDialog.this.getDialog().getWindow().getAttributes().width = LayoutParams.MATCH_PARENT;
				v.requestLayout();
			}
		});

		return dialog;
	}

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the holder values, not the original arguments, so reopening after rotation shows
        // the user's latest unconfirmed choices. The enum holders must be non-null here for name()
        // to succeed.
        super.onSaveInstanceState(outState);
        outState.putString(ARG_HOW_DOING, howDoingMode.get().name());
        outState.putString(ARG_TIMER_MODE, timerMode.get().name());
        outState.putBoolean(ARG_PENCIL_MARKING, pencilMarking.get());
        outState.putBoolean(ARG_LEFT_HANDED, leftHanded.get());
        outState.putString(ARG_PENCIL_MARKING_INDICATOR, pencilMarkingIndicator.get().name());
        outState.putBoolean(ARG_PREVENT_SLEEP, preventSleep.get());
        outState.putBoolean(ARG_NIGHT_MODE, nightMode.get());
    }

    @Override
	public void onStart() {
        super.onStart();
	}

	/**
	 * Maps each of the three feedback modes to its radio id. -1 is returned only if no case
	 * matches.
	 */
	private int getHowDoingRadio(HowDoingMode mode) {
		switch (mode) {
		case STRICT:
			return R.id.how_doing_strict_radio;
		case REGULAR:
			return R.id.how_doing_regular_radio;
		case HELPFUL:
			return R.id.how_doing_helpful_radio;
		}
		return -1;
	}

	/**
	 * The inverse of getHowDoingRadio. An id outside the three radios, such as -1 when nothing is
	 * checked, gives null.
	 */
	private HowDoingMode getHowDoingValue(int id) {
		switch (id) {
		case R.id.how_doing_strict_radio:
			return HowDoingMode.STRICT;
		case R.id.how_doing_regular_radio:
			return HowDoingMode.REGULAR;
		case R.id.how_doing_helpful_radio:
			return HowDoingMode.HELPFUL;
		}
		return null;
	}

	/**
	 * Maps each of the three timer modes to its radio id. -1 is returned only if no case matches.
	 */
	private int getTimerRadio(TimerMode mode) {
		switch (mode) {
		case RELAXED:
			return R.id.timer_relaxed_radio;
		case REGULAR:
			return R.id.timer_regular_radio;
		case COMPETITIVE:
			return R.id.timer_competitive_radio;
		}
		return -1;
	}

	/**
	 * The inverse of getTimerRadio. An unknown or unchecked id gives null.
	 */
	private TimerMode getTimerValue(int id) {
		switch (id) {
		case R.id.timer_relaxed_radio:
			return TimerMode.RELAXED;
		case R.id.timer_regular_radio:
			return TimerMode.REGULAR;
		case R.id.timer_competitive_radio:
			return TimerMode.COMPETITIVE;
		}
		return null;
	}

}
