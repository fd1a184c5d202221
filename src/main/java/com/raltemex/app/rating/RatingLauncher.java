package com.raltemex.app.rating;

import android.app.Activity;

/**
 * Opens the rating page of the store the app came from.
 */
public interface RatingLauncher {

    /**
     * Name of the store, shown in the rating dialog (e.g. "Google Play").
     */
    String getStoreName();

    /**
     * Leaves the app for the store's rating page.
     */
    void launchRatingDialog(Activity activity);
}
