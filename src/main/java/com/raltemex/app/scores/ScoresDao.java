package com.raltemex.app.scores;

import com.raltemex.puzzle.LevelVariation;

import java.io.IOException;

/**
 * Keeps the scores of the solved puzzles and sums them up per level.
 */
public interface ScoresDao {

    /**
     * Returns the count, average and best time of the level's stored puzzles.
     */
    LevelScore getLevelScore(LevelVariation levelVariation) throws IOException;

    /**
     * Stores the solved puzzle and returns its level's score, this puzzle included.
     */
    LevelScore insert(PuzzleScore puzzleScore) throws IOException;

    /**
     * Forgets every stored puzzle of the level, leaving the other levels, and returns its empty
     * score.
     */
    LevelScore clear(LevelVariation levelVariation);
}
