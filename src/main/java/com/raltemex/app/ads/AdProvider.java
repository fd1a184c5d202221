package com.raltemex.app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

/**
 * This interface allows anyone interested to be notified about when to display ads.
 * 
 * In addition, methods here decouple the code from the ads provider.
 */
public interface AdProvider {

    /**
     * This method gets invoked by a BannerAdPopupWindow that needs to show an ad.
     *      
     * @param activity This will be the activity to be used by the AdProvider.
     * @param container This will be the container to place the ad inside.
     */
    void installBannerAd(Activity activity, FrameLayout container);
    
    /**
     * Initializes the ads of this provider.
     */
    void initializeAds(Context context);
}
