/*
 * Backs GameSettings with one SharedPreferences instance, falling back to the interface defaults
 * on reads and writing each change through commit, which saves synchronously before returning. The
 * three enum settings are stored as ordinals and read back by indexing values(), so their constant
 * order must stay fixed; the count is stored as a long and the saved game as a string.
 */
package com.raltemex.app.settings.sharedprefs;

import android.content.SharedPreferences;

import com.raltemex.app.settings.GameSettings;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.TimerMode;

public class SharedPrefsGameSettings implements GameSettings {

    private final SharedPreferences preferences;

    public SharedPrefsGameSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override public TimerMode getTimerMode() {
        // Example: with no stored value, the ordinal of the default REGULAR is read and values()
        // maps it back to REGULAR.
        return TimerMode.values()[preferences.getInt(GameSettings.TIMER_MODE, GameSettings.DEFAULT_TIMER_MODE.ordinal())];
    }

    @Override public void setTimerMode(TimerMode timerMode) {
        preferences.edit().putInt(GameSettings.TIMER_MODE, timerMode.ordinal()).commit();
    }

    @Override public HowDoingMode getHowDoingMode() {
        return HowDoingMode.values()[preferences.getInt(GameSettings.HOW_DOING, GameSettings.DEFAULT_HOW_DOING_MODE.ordinal())];
    }

    @Override public void setHowDoingMode(HowDoingMode mode) {
        preferences.edit().putInt(GameSettings.HOW_DOING, mode.ordinal()).commit();
    }

    @Override public LevelVariation getLastDifficulty() {
        return LevelVariation.values()[preferences.getInt(GameSettings.LAST_DIFFICULTY, GameSettings.DEFAULT_LAST_DIFFICULTY.ordinal())];
    }

    @Override public void setLastDifficulty(LevelVariation difficulty) {
        preferences.edit().putInt(GameSettings.LAST_DIFFICULTY, difficulty.ordinal()).commit();
    }

    @Override public long getPuzzlesSolved() {
        return preferences.getLong(GameSettings.PUZZLES_SOLVED, GameSettings.DEFAULT_PUZZLES_SOLVED);
    }

    @Override public void setPuzzlesSolved(long puzzlesSolved) {
        preferences.edit().putLong(GameSettings.PUZZLES_SOLVED, puzzlesSolved).commit();
    }

    @Override public String getSavedGame() {
        // Returns null when no game has been saved.
        return preferences.getString(GameSettings.SAVED_GAME, GameSettings.DEFAULT_SAVED_GAME);
    }

    @Override public void setSavedGame(String savedGame) {
        // Passing null to putString removes the key, after which getSavedGame returns null again.
        preferences.edit().putString(GameSettings.SAVED_GAME, savedGame).commit();
    }
}
