/*
 * Declares the analytics events the app can report: store purchase, open and rate, plus puzzle
 * start, pause, clear, solve and print and setting changes. Most of them are keyed by an int level
 * variation and a puzzle id. STUB is bundled as a shared do-nothing instance; GoogleTracker
 * forwards the non-store events to Google Analytics, and StubTracker discards them all.
 */
package com.raltemex.app.analytics;

public interface TrackerDao {
	
	/**
	 * As an interface field, STUB is implicitly public static final, so one instance is shared,
	 * and each of its methods returns immediately.
	 */
	public static TrackerDao STUB = new TrackerDao(){

		@Override
		public void trackStorePurchase(String sku, int levelVariation,
				int solvedCount) {
		}

		@Override
		public void trackStoreOpened(int levelVariation, int solvedCount) {
		}
		
		@Override
		public void trackStoreRate(int levelVariation, long puzzleId, int rate, int solvedCount) {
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

		@Override
		public void trackPuzzleSolved(int levelVariation, long puzzleId, int duration, int mistakes, int hints, boolean paused, boolean selected) {
		}

		@Override
		public void trackPuzzlePrint(int levelVariation, long id) {
		}
	};
	
	public void trackStorePurchase(String sku, int levelVariation, int solvedCount);
	
	public void trackStoreOpened(int levelVariation, int solvedCount);
	
	public void trackStoreRate(int levelVariation, long puzzleId, int rate, int solvedCount);
	
	public void trackPuzzleStarted(int levelVariation, long puzzleId, boolean selected);
	
	public void trackPuzzlePause(int levelVariation, long puzzleId);
	
	public void trackPuzzleClear(int solvedCount);
	
	public void trackSettingsChange(int levelVariation, String option);
	
	/**
	 * Duration, mistakes and hints are plain ints. paused and selected flag whether the game was
	 * paused and whether the puzzle was picked rather than random, which GoogleTracker turns into
	 * 0 or 1 metrics.
	 */
	public void trackPuzzleSolved(int levelVariation, long puzzleId, int duration, int mistakes, int hints, boolean paused, boolean selected);

	public void trackPuzzlePrint(int levelVariation, long id);
}
