/*
 * Receives user requests from the game screen: a symbol choice with its index, the five menu
 * actions and resuming from pause.
 */
package com.raltemex.app.game;

public interface GameViewInputListener {

    void cellValueChangeRequested(String symbol, int symbolIndex);

    void puzzleCheckRequested();
    void puzzleHintRequested();
    void puzzleClearRequested();
    void puzzlePrintRequested();
    void puzzlePauseRequested();
    void resumeRequested();
}
