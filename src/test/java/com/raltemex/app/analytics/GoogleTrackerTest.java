/*
 * Sends one solved-puzzle hit through GoogleTracker and compares the whole parameter map of the
 * last hit the library recorded, so an extra, missing or misplaced field fails.
 */
package com.raltemex.app.analytics;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoogleTrackerTest {

    @Test
    public void solvedPuzzleHitCarriesDifficultyIdAndMetricsInTheirSlots() {
        // From the expected map: 4 goes to the difficulty dimension, 123456789 to the id, 600 to
        // time, then 2 to errors and 3 to hints, the reverse of the slot order; true and false
        // become 1.0 and 0.0.
        new GoogleTracker(RuntimeEnvironment.getApplication())
                .trackPuzzleSolved(4, 123456789L, 600, 2, 3, true, false);

        // The slots are the ones set up in the Analytics property: dimensions 1 id, 2 difficulty;
        // metrics 2 time, 3 hints, 4 errors, 5 paused, 6 chosen id.
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("&t", "event");
        expected.put("&ec", "game");
        expected.put("&ea", "puzzle_solved");
        expected.put("&cd1", "123456789");
        expected.put("&cd2", "4");
        expected.put("&cm2", "600.0");
        expected.put("&cm3", "3.0");
        expected.put("&cm4", "2.0");
        expected.put("&cm5", "1.0");
        expected.put("&cm6", "0.0");
        List<Map<String, String>> hits = Tracker.getSentHits();
        // Map equality compares every key and value.
        assertEquals(expected, hits.get(hits.size() - 1));
    }
}
