/*
 * Reports gameplay events to Google Analytics through a single Tracker, which the constructor
 * configures with the app name, version and screen resolution. Every event sent uses the "game"
 * category and one of the action constants. Puzzle details travel as string custom dimensions and
 * counts as numeric custom metrics. The store-related calls accept their arguments but send
 * nothing.
 */
package com.raltemex.app.analytics;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.raltemex.app.R;

public class GoogleTracker implements TrackerDao {

	/**
	 * These strings appear as the event action of each hit and identify which call produced it.
	 */
	public final static String ACTION_GAME_STARTED = "game_started";
	public final static String ACTION_GAME_PAUSED = "game_paused";
	public final static String ACTION_SETTING_CHANGED = "setting_changed";
	public final static String ACTION_PUZZLE_PRINT = "puzzle_print";
	public final static String ACTION_PUZZLE_SOLVED = "puzzle_solved";
	public final static String ACTION_PUZZLE_CLEAR = "puzzle_clear";
	public final static String CATEGORY_STORE = "store";
	public final static String CATEGORY_GAME = "game";
	/**
	 * Custom dimension indices, each naming a dimension slot of the Analytics property. They must
	 * stay in step with how that property is set up.
	 */
	public final static int DIMENSION_PUZZLE_ID = 1;
	public final static int DIMENSION_SELECTED_PUZZLE = 3;
	public final static int DIMENSION_PUZZLE_DIFFICULTY = 2;
	public final static int DIMENSION_SETTING_OPTION = 4;
	/**
	 * Custom metric indices form a separate numbering from dimensions, so index 1 is both the
	 * puzzle-id dimension and the puzzles-solved metric.
	 */
	public final static int METRIC_PUZZLES_SOLVED = 1;
	public final static int METRIC_SOLUTION_TIME = 2;
	public final static int METRIC_HINT_COUNT = 3;
	public final static int METRIC_ERROR_COUNT = 4;
	public final static int METRIC_PAUSED = 5;
	public final static int METRIC_NON_RANDOM_ID = 6;
	private final GoogleAnalytics ga;
	private final Tracker tracker;

	/**
	 * The screen resolution is read in pixels from the default display's metrics, so a 1080 by
	 * 1920 screen is reported as exactly those numbers.
	 */
	public GoogleTracker(Context context) {
		ga = GoogleAnalytics.getInstance(context);
		tracker = ga.newTracker("UA-0000000-0");
		tracker.setAppName(context.getString(R.string.app_name));
		tracker.setAppVersion(context.getString(R.string.app_version));
		WindowManager wm = (WindowManager) context.getSystemService(
				Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		tracker.setScreenResolution(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Store purchase, open and rate calls are no-ops here, so no store-category hits are ever
	 * sent.
	 */
	@Override
	public void trackStorePurchase(String sku, int levelVariation,
			int solvedCount) {
	}

	@Override
	public void trackStoreOpened(int levelVariation, int solvedCount) {
	}

	@Override
	public void trackStoreRate(int levelVariation, long puzzleId, int rate,
			int solvedCount) {
	}

	@Override
	public void trackPuzzleStarted(int levelVariation, long puzzleId,
			boolean selected) {
		// Each value is stringified before it is attached as a dimension: selected becomes "true"
		// or "false", and the level variation and puzzle id become their decimal text.
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(CATEGORY_GAME)
				.setAction(ACTION_GAME_STARTED)
				.setCustomDimension(DIMENSION_PUZZLE_DIFFICULTY, String.valueOf(
						levelVariation))
				.setCustomDimension(DIMENSION_PUZZLE_ID, String.valueOf(
						puzzleId))
				.setCustomDimension(DIMENSION_SELECTED_PUZZLE,
						String.valueOf(selected))
				.build());

	}

	@Override
	public void trackPuzzlePause(int levelVariation, long puzzleId) {
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(CATEGORY_GAME)
				.setAction(ACTION_GAME_PAUSED)
				.setCustomDimension(DIMENSION_PUZZLE_DIFFICULTY, String.valueOf(
						levelVariation))
				.setCustomDimension(DIMENSION_PUZZLE_ID, String.valueOf(
						puzzleId))
				.build());
	}

	@Override
	public void trackPuzzleClear(int solvedCount) {
		// Only the solved count travels with a clear event, as a metric, with no difficulty or
		// puzzle id attached.
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(CATEGORY_GAME)
				.setAction(ACTION_PUZZLE_CLEAR)
				.setCustomMetric(METRIC_PUZZLES_SOLVED, solvedCount)
				.build());
	}

	@Override
	public void trackSettingsChange(int levelVariation, String option) {
		// The option string is sent as given in its dimension, with no conversion.
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(CATEGORY_GAME)
				.setAction(ACTION_SETTING_CHANGED)
				.setCustomDimension(DIMENSION_PUZZLE_DIFFICULTY, String.valueOf(
						levelVariation))
				.setCustomDimension(DIMENSION_SETTING_OPTION, option)
				.build());
	}

	@Override
	public void trackPuzzleSolved(int levelVariation, long puzzleId,
			int duration, int mistakes, int hints, boolean paused, boolean selected) {
		// The two booleans become 0 or 1 metrics, so summing METRIC_PAUSED counts paused solves.
		// For example, paused true and selected false send 1 and 0. Duration, hints and mistakes
		// are sent unchanged as metric values.
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(CATEGORY_GAME)
				.setAction(ACTION_PUZZLE_SOLVED)
				.setCustomDimension(DIMENSION_PUZZLE_DIFFICULTY, String.valueOf(
						levelVariation))
				.setCustomDimension(DIMENSION_PUZZLE_ID, String.valueOf(
						puzzleId))
				.setCustomMetric(METRIC_SOLUTION_TIME, duration)
				.setCustomMetric(METRIC_HINT_COUNT, hints)
				.setCustomMetric(METRIC_ERROR_COUNT, mistakes)
				.setCustomMetric(METRIC_PAUSED, paused ? 1 : 0)
				.setCustomMetric(METRIC_NON_RANDOM_ID, selected ? 1 : 0)
				.build());
	}

	@Override
	public void trackPuzzlePrint(int levelVariation, long id) {
		// Print events carry the same difficulty and id dimensions as start and pause events,
		// under their own action.
		tracker.send(new HitBuilders.EventBuilder()
				.setCategory(CATEGORY_GAME)
				.setAction(ACTION_PUZZLE_PRINT)
				.setCustomDimension(DIMENSION_PUZZLE_DIFFICULTY, String.valueOf(
						levelVariation))
				.setCustomDimension(DIMENSION_PUZZLE_ID, String.valueOf(
						id))
				.build());
	}
}
