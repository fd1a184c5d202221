/*
 * Measures a bare container at a chosen width, asks GoogleAdProvider to install a banner in it,
 * and reads back the natural width of the view it added, checking the size choice on both sides of
 * the leaderboard width.
 */
package com.raltemex.app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GoogleAdProviderTest {

    @Test
    public void leaderboardOnlyForAContainerWiderThanIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        int leaderboard = AdSize.LEADERBOARD.getWidthInPixels(activity);

        // One pixel wider than a leaderboard gets a leaderboard; an equal width falls back to a
        // banner, so the test requires the comparison to be strict.
        assertEquals(leaderboard, installedAdWidth(activity, leaderboard + 1));
        assertEquals(AdSize.BANNER.getWidthInPixels(activity), installedAdWidth(activity, leaderboard));
    }

    private static int installedAdWidth(Activity activity, int containerWidth) {
        FrameLayout container = new FrameLayout(activity);
        container.measure(View.MeasureSpec.makeMeasureSpec(containerWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        new GoogleAdProvider().installBannerAd(activity, container);
        View ad = container.getChildAt(0);
        // UNSPECIFIED lets the ad report its own width.
        ad.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return ad.getMeasuredWidth();
    }
}
