/*
 * Turns a link whose first two path segments name a difficulty and a puzzle id into a request for
 * MainActivity to open that puzzle, and closes itself without showing anything. The new task flags
 * make MainActivity start in a fresh task, replacing any existing one. Parse failures go to error,
 * and the activity still finishes.
 */
package com.raltemex.app.activities.launchers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.raltemex.app.RalteMexActivity;
import com.raltemex.app.activities.MainActivity;
import com.raltemex.puzzle.LevelVariation;

import java.util.List;
import java.util.Locale;

/**
 * Launcher activity for links whose path is
 * <pre>/<var>difficulty</var>/<var>puzzle_id</var></pre>
 */
public class RalteMexUrlLauncher extends RalteMexActivity.Invisible {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final Intent intent = getIntent();
		if (intent == null) {
			return;
		}

		final Uri data = intent.getData();
		if (data == null) {
			return;
		}

		final List<String> pathSegments = data.getPathSegments();
		if (pathSegments == null) {
			return;
		}

		try {
			// The segment is upper-cased with the English locale so that a lower-case link matches
			// the constant name on any device locale. A path with fewer than two segments throws
			// here and is caught below.
			LevelVariation difficulty = LevelVariation.valueOf(pathSegments.get(0).toUpperCase(Locale.ENGLISH));
			long puzzleId = Long.valueOf(pathSegments.get(1));

			Intent mainActivity = new Intent(this, MainActivity.class);
			mainActivity.setAction(MainActivity.ACTION_NEW_PUZZLE);
			mainActivity.putExtra(MainActivity.EXTRA_LEVEL_VARIATION, difficulty.getId());
			mainActivity.putExtra(MainActivity.EXTRA_PUZZLE_ID, puzzleId);
			mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(mainActivity);
		} catch (Exception ex) {
			error(ex);
		} finally {
			// Running finish in finally closes the launcher after both a successful start and a
			// failed parse.
			finish();
		}
	}
}
