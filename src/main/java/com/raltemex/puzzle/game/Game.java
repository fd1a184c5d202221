/*
 * Holds one play session's settings, board and counters. Play time is measured by adding finished
 * stretches to playTime, while sessionStarted marks an open stretch or holds -1 when the timer is
 * stopped. startTimer opens a stretch, pauseTimer folds it into playTime, and getPlayTime adds any
 * open stretch on the fly. Subclasses supply hints, status evaluation and settings changes.
 */
package com.raltemex.puzzle.game;

import com.raltemex.puzzle.Board;
import com.raltemex.puzzle.GameSymbols;
import com.raltemex.puzzle.HowDoingMode;
import com.raltemex.puzzle.LevelVariation;
import com.raltemex.puzzle.TimerMode;
import com.raltemex.puzzle.hints.Hint;

public abstract class Game {
    private final long puzzleId;
    private final LevelVariation levelVariation;
    private final GameSymbols symbols;
    private final Board<GameCell> board;
    private TimerMode timerMode;
    private HowDoingMode howDoingMode;
    private int hintCount;
    private int errorCount;
    private boolean paused;
    private boolean selected;
    /**
     * Transient, so Java serialization leaves it out; -1 means no stretch is open.
     */
    private transient long sessionStarted;
    private long playTime;

    /**
     * Settings arrive as ints. The level is looked up by its id and becomes null if the id is
     * unknown; the other three are taken by enum ordinal and throw ArrayIndexOutOfBoundsException
     * when out of range.
     */
    public Game(long puzzleId, int levelVariation, int symbols, int timerMode, int howDoingMode,
                Board<GameCell> board) {
        this(puzzleId, LevelVariation.fromId(levelVariation), GameSymbols.values()[symbols],
                TimerMode.values()[timerMode], HowDoingMode.values()[howDoingMode], board);
    }

    public Game(long puzzleId, LevelVariation levelVariation, GameSymbols symbols, TimerMode timerMode,
                HowDoingMode howDoingMode, Board<GameCell> board) {
        this.puzzleId = puzzleId;
        this.levelVariation = levelVariation;
        this.symbols = symbols;
        this.timerMode = timerMode;
        this.howDoingMode = howDoingMode;
        this.board = board;
        this.hintCount = 0;
        this.errorCount = 0;
        this.paused = false;
        this.selected = false;
        // Starts stopped at zero; startTimer or resumeTimer begins counting.
        resetTimer();
    }

    public boolean isTimerRunning() {
        return sessionStarted != -1;
    }

    public void resetTimer() {
        sessionStarted = -1;
        playTime = 0;
    }

    public void startTimer() {
        // Overwrites any open stretch without folding it in, so time since the previous start is
        // lost; resumeTimer avoids this when the timer may already be running.
        sessionStarted = System.currentTimeMillis();
    }

    public void resumeTimer() {
        if (sessionStarted == -1) {
            startTimer();
        }
    }

    public void pauseTimer() {
        if (sessionStarted != -1) {
            // Example: playTime 5000, started at 10000 and paused at 12000, gives playTime 7000.
            playTime += System.currentTimeMillis() - sessionStarted;
            sessionStarted = -1;
        }
    }

    public long getPlayTime() {
        // Reads the running total without stopping the timer.
        return playTime + (sessionStarted != -1 ? (System.currentTimeMillis() - sessionStarted) : 0);
    }

    public void setPlayTime(long playTime, boolean startTimer) {
        // Discards any open stretch before replacing the total.
        resetTimer();
        this.playTime = playTime;
        if (startTimer) {
            startTimer();
        }
    }

    public long getPuzzleId() {
        return puzzleId;
    }

    public LevelVariation getLevelVariation() {
        return levelVariation;
    }

    public GameSymbols getSymbols() {
        return symbols;
    }

    public Board<GameCell> getBoard() {
        return board;
    }

    public TimerMode getTimerMode() {
        return timerMode;
    }

    public HowDoingMode getHowDoingMode() {
        return howDoingMode;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public void increaseErrorCount() {
        errorCount++;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void increaseHintCount() {
        this.hintCount++;
    }

    public void setHintCount(int hintCount) {
        this.hintCount = hintCount;
    }

    public int getHintCount() {
        return hintCount;
    }

    /**
     * Only records the flag; the timer is controlled separately.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean wasPaused() {
        return paused;
    }

    public abstract Hint getHint();

    public abstract GameStatus getStatus(int elapsedSeconds);

    public abstract void updateSettings(TimerMode newTimerMode, HowDoingMode newHowDoingMode);
}
