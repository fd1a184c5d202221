package com.raltemex.app.rating;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's page on Google Play, where the user rates it. The web address opens in the
 * Play Store app where there is one, and in a browser otherwise.
 */
public class GooglePlayRatingLauncher implements RatingLauncher {

    private final String packageName;

    public GooglePlayRatingLauncher(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String getStoreName() {
        return "Google Play";
    }

    @Override
    public void launchRatingDialog(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
    }
}
