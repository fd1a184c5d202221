package com.raltemex.app.rating;

import android.content.Context;

import com.raltemex.app.BuildConfiguration;

/**
 * Picks the rating launcher of the store that sells the app, which is the store of the build's
 * billing provider.
 */
public class RatingLauncherFactory implements BuildConfiguration {

    public RatingLauncher newRatingLauncher(Context context) {
        switch (BILLING_PROVIDER) {
            case GOOGLE_PLAY:
            default:
                return new GooglePlayRatingLauncher(context.getPackageName());
        }
    }
}
