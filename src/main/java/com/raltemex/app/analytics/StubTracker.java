/*
 * Satisfies TrackerDao with nine methods that all do nothing, for code that needs a tracker but
 * should send no events. Its behaviour matches TrackerDao.STUB.
 */
package com.raltemex.app.analytics;

public class StubTracker implements TrackerDao {

	@Override
	public void trackStorePurchase(String sku, int levelVariation,
			int solvedCount) {
	}

	@Override
	public void trackStoreOpened(int levelVariation, int solvedCount) {
	}

	@Override
	public void trackStoreRate(int levelVariation, long puzzleId,
			int rate, int solvedCount) {
	}

	@Override
	public void trackPuzzleStarted(int levelVariation, long puzzleId, boolean selected) {
	}

	@Override
	public void trackPuzzlePause(int levelVariation, long puzzleId) {
	}

	@Override
	public void trackPuzzleClear(int solvedCount) {
	}

	@Override
	public void trackSettingsChange(int levelVariation, String option) {
	}

	/**
	 * Like every method here, this ignores all arguments and returns at once with no side effects.
	 */
	@Override
	public void trackPuzzleSolved(int levelVariation, long puzzleId, int duration,
			int mistakes, int hints, boolean paused, boolean selected) {
	}

	@Override
	public void trackPuzzlePrint(int levelVariation, long id) {
	}
}
