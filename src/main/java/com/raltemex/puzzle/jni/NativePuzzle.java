/*
 * Bridge to the native puzzle library: class loading loads the library and initialises it, and the
 * static methods then create games and answer hint, status and preference calls by game id. Enum
 * settings cross the boundary as plain ints, and boards cross as int arrays.
 */
package com.raltemex.puzzle.jni;

import com.raltemex.puzzle.GameSymbols;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.game.Game;
import com.raltemex.puzzle.game.GameStatus;
import com.raltemex.puzzle.hints.Hint;

public class NativePuzzle {

    static {
        // The library must be loaded before nativeInit or any other native method can be bound; a
        // static block runs this once, the first time the class is used.
        System.loadLibrary("nativepuzzle");
        nativeInit();
    }

    public static Game newGame(LevelVariation levelVariation, GameSymbols symbols,
                               TimerMode timerMode, HowDoingMode howDoingMode, long puzzleId,
                               boolean solution) {
        // Board size is fixed at 9 here, level variation is passed as its getId() value, and
        // symbols, timer mode and how-doing mode are passed as ordinals.
        return newGame(9, levelVariation.getId(), symbols.ordinal(), timerMode.ordinal(),
                howDoingMode.ordinal(), puzzleId, solution);
    }

    public static native Game newDefaultGame();

    private static native Game newGame(int boardSize, int levelVariation, int symbols,
                                       int timerMode, int howDoingMode, long puzzleId,
                                       boolean solution);

    private static native void nativeInit();

    public static native Hint getGameHint(int gameId, int[] puzzle);

    public static native GameStatus getGameStatus(int gameId, int[] puzzle, int elapsedTimeSeconds);

    public static native void setPreferences(int timerMode, int howDoingMode);

    public static native void destroyGame(int gameId);

}
