/*
 * Declares game preferences as key, default and getter/setter groups, covering timer mode,
 * how-doing mode, last difficulty, a solved-puzzle count and a saved game string.
 */
package com.raltemex.app.settings;

import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.TimerMode;

public interface GameSettings {
    String TIMER_MODE = "setting-timermode";
    /**
     * Enum settings are stored by ordinal in the shared-preferences implementation, so constant
     * order matters.
     */
    TimerMode DEFAULT_TIMER_MODE = TimerMode.REGULAR;
    String HOW_DOING = "setting-howdoing";
    HowDoingMode DEFAULT_HOW_DOING_MODE = HowDoingMode.REGULAR;
    String LAST_DIFFICULTY = "last-difficulty";
    LevelVariation DEFAULT_LAST_DIFFICULTY = LevelVariation.EASY;
    String PUZZLES_SOLVED = "puzzles-solved";
    long DEFAULT_PUZZLES_SOLVED = 0;
    String SAVED_GAME = "saved-game";
    /**
     * A null default means getSavedGame returns null until a game is saved.
     */
    String DEFAULT_SAVED_GAME = null;

    TimerMode getTimerMode();
    void setTimerMode(TimerMode timerMode);

    HowDoingMode getHowDoingMode();
    void setHowDoingMode(HowDoingMode mode);

    LevelVariation getLastDifficulty();
    void setLastDifficulty(LevelVariation difficulty);

    long getPuzzlesSolved();
    void setPuzzlesSolved(long puzzlesSolved);

    String getSavedGame();
    void setSavedGame(String savedGame);
}
