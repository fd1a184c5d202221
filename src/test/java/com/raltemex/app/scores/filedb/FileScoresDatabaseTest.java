/*
 * Checks that FileScoresDatabase keeps solved puzzle times per level on disk and rebuilds each
 * level's count, average and best from them. This holds both in the instance that wrote them and
 * in fresh instances. insert and clear return the level score as it stands afterwards, and
 * clearing one level leaves the others alone.
 */
package com.raltemex.app.scores.filedb;

import android.content.Context;

import com.raltemex.app.scores.LevelScore;
import com.raltemex.app.scores.PuzzleScore;
import com.raltemex.puzzle.LevelVariation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class FileScoresDatabaseTest {

    @Test
    public void levelScoresComeFromTheStoredPuzzlesAndClearEmptiesOneLevel() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        FileScoresDatabase scores = new FileScoresDatabase(context);
        // An empty store reports zero count and zero times.
        assertScore(scores.getLevelScore(LevelVariation.EASY), 0, 0, 0);

        scores.insert(solved(LevelVariation.EASY, 40000));
        scores.insert(solved(LevelVariation.EASY, 20000));
        // (40000 + 20000 + 90000) / 3 = 50000 for the average, and the best is the lowest, 20000.
        assertScore(scores.insert(solved(LevelVariation.EASY, 90000)), 3, 50000, 20000);
        scores.insert(solved(LevelVariation.HARD, 70000));

        // A new instance reads what the first one stored.
        FileScoresDatabase restarted = new FileScoresDatabase(context);
        assertScore(restarted.getLevelScore(LevelVariation.EASY), 3, 50000, 20000);

        // clear returns the emptied score, and a fresh instance confirms it on disk.
        assertScore(restarted.clear(LevelVariation.EASY), 0, 0, 0);
        assertScore(new FileScoresDatabase(context).getLevelScore(LevelVariation.EASY), 0, 0, 0);
        // Clearing easy leaves hard's single 70000 ms score, so average and best are both 70000.
        assertScore(new FileScoresDatabase(context).getLevelScore(LevelVariation.HARD), 1, 70000, 70000);
    }

    private static PuzzleScore solved(LevelVariation level, long playTime) {
        return new PuzzleScore(1234, level, 0, 0, 0, 0, 0, playTime);
    }

    private static void assertScore(LevelScore score, int count, long averageTime, long bestTime) {
        assertEquals(count, score.getCount());
        assertEquals(averageTime, score.getAverageTime());
        assertEquals(bestTime, score.getBestTime());
    }
}
