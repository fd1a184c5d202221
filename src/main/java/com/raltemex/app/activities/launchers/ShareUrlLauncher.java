/*
 * Opens a shared puzzle link the same way as the path-based launcher, but reads the difficulty and
 * puzzle id from the query string, for example "?difficulty=…&puzzle_id=42". It builds a
 * MainActivity new-puzzle intent in a fresh task and always finishes once parsing has started.
 */
package com.raltemex.app.activities.launchers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.raltemex.app.RalteMexActivity;
import com.raltemex.app.activities.MainActivity;
import com.raltemex.puzzle.LevelVariation;

import java.util.Locale;

/**
 * Launcher activity for shared links that carry the
 * <var>difficulty</var> and <var>puzzle_id</var> as query parameters.
 */
public class ShareUrlLauncher extends RalteMexActivity.Invisible {

	/**
	 * Query parameter key for the puzzle id.
	 */
	public static final String QUERY_PARAMETER_PUZZLE_ID = "puzzle_id";

	/**
	 * Query parameter key for the puzzle difficulty.
	 */
	public static final String QUERY_PARAMETER_DIFFICULTY = "difficulty";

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

		try {
			// A missing difficulty parameter makes getQueryParameter return null, so toUpperCase
			// throws. A name with no matching constant makes valueOf throw. Both reach the catch
			// block.
			LevelVariation difficulty = LevelVariation.valueOf(data.getQueryParameter(QUERY_PARAMETER_DIFFICULTY).toUpperCase(Locale.ENGLISH));
			// "42" parses to 42L, while a missing or non-numeric id throws NumberFormatException,
			// which is also handled by error.
			long puzzleId = Long.valueOf(data.getQueryParameter(QUERY_PARAMETER_PUZZLE_ID));

			Intent mainActivity = new Intent(this, MainActivity.class);
			mainActivity.setAction(MainActivity.ACTION_NEW_PUZZLE);
			mainActivity.putExtra(MainActivity.EXTRA_LEVEL_VARIATION, difficulty.getId());
			mainActivity.putExtra(MainActivity.EXTRA_PUZZLE_ID, puzzleId);
			mainActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

			startActivity(mainActivity);
		} catch (Exception ex) {
			error(ex);
		} finally {
			// finish runs in finally, so the invisible launcher closes after success or failure
			// alike.
			finish();
		}
	}
}
