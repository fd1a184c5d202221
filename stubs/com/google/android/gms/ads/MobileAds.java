// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds, which is not rebuilt here.
// initialize contacts no ad service: it only keeps the application id it was given, so a test can
// see that ads were initialised.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private static String applicationId;

    public static void initialize(Context context, String applicationId) {
        MobileAds.applicationId = applicationId;
    }

    /**
     * The id of the last initialize call, or null while there was none.
     */
    public static String getApplicationId() {
        return applicationId;
    }
}
