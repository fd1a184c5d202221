/*
 * Places a Google Mobile Ads banner inside a supplied container and loads a request tagged with a
 * test device. The banner size is chosen from the container's measured width. initializeAds sets
 * up the SDK once with the application context.
 */
package com.raltemex.app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class GoogleAdProvider implements AdProvider {

    /**
     * Ad unit id for the advertisement.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    public void installBannerAd(Activity activity, FrameLayout container) {
        AdView adView = new AdView(activity);
        // Before layout the measured width is 0, which yields BANNER. LEADERBOARD is used only
        // when the width strictly exceeds its pixel width: at density 2.0 the 728 dp leaderboard
        // is 1456 px, so a 1500 px container gets LEADERBOARD.
        adView.setAdSize(getAdSizeForWidth(container.getMeasuredWidth(), activity));
        adView.setAdUnitId(AD_UNIT_ID);
        container.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("TEST_DEVICE_ID").build();
        adView.loadAd(adRequest);
    }

	@Override
	public void initializeAds(Context context) {
        // Passing the application context keeps the SDK from holding on to whatever activity or
        // context was given.
        MobileAds.initialize(context.getApplicationContext(), AD_UNIT_ID);
	}

    public AdSize getAdSizeForWidth(int width, Context context) {
        if (width > AdSize.LEADERBOARD.getWidthInPixels(context)) {
            return AdSize.LEADERBOARD;
        } else if (width > AdSize.BANNER.getWidthInPixels(context)) {
            return AdSize.BANNER;
        } else {
            return AdSize.BANNER;
        }
    }
}
