/*
 * Backs BoardSettings with one SharedPreferences instance: each getter reads its key and falls
 * back to the interface default. Each setter writes through commit, which saves to storage
 * synchronously before returning, so a value read right after a setter is the new one.
 */
package com.raltemex.app.settings.sharedprefs;

import android.content.SharedPreferences;

import com.raltemex.app.board.PencilMarkingIndicator;
import com.raltemex.app.settings.BoardSettings;

public class SharedPrefsBoardSettings implements BoardSettings {

    private final SharedPreferences preferences;

    public SharedPrefsBoardSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override public boolean getPencilMarking() {
        return preferences.getBoolean(BoardSettings.PENCIL_MARKING, BoardSettings.DEFAULT_PENCIL_MARKING);
    }

    @Override public void setPencilMarking(boolean marking) {
        preferences.edit().putBoolean(BoardSettings.PENCIL_MARKING, marking).commit();
    }

    @Override public PencilMarkingIndicator getPencilMarkingIndicator() {
        // The stored int indexes values() directly; on a fresh install the default ordinal is
        // read, giving TOP_RIGHT, while a stored number outside the enum's range would throw
        // ArrayIndexOutOfBoundsException.
        return PencilMarkingIndicator.values()[preferences.getInt(BoardSettings.PENCIL_MARKING_INDICATOR, BoardSettings.DEFAULT_PENCIL_MARKING_INDICATOR.ordinal())];
    }

    @Override public void setPencilMarkingIndicator(PencilMarkingIndicator indicator) {
        // Saves the ordinal, not the name, to match the read above.
        preferences.edit().putInt(BoardSettings.PENCIL_MARKING_INDICATOR, indicator.ordinal()).commit();
    }

    @Override public boolean getCompleteNumberMarking() {
        return preferences.getBoolean(BoardSettings.COMPLETE_NUMBER_MARKING, BoardSettings.DEFAULT_COMPLETE_NUMBER_MARKING);
    }

    @Override public void setCompleteNumberMarking(boolean marking) {
        preferences.edit().putBoolean(BoardSettings.COMPLETE_NUMBER_MARKING, marking).commit();
    }

    @Override public boolean getSameNumberAsSelectionMarking() {
        return preferences.getBoolean(BoardSettings.SELECTION_SAME_NUMBER_MARKING, BoardSettings.DEFAULT_SELECTION_SAME_NUMBER_MARKING);
    }

    @Override public void setSameNumberAsSelectionMarking(boolean marking) {
        preferences.edit().putBoolean(BoardSettings.SELECTION_SAME_NUMBER_MARKING, marking).commit();
    }
}
