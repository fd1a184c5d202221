package com.raltemex.app.ads;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.raltemex.app.R;
import com.raltemex.app.RalteMexApplication;

/**
 * Popup window that holds one banner ad supplied by the application's AdProvider.
 */
public class BannerAdPopupWindow extends PopupWindow {
	
	private final Activity activity;
	private final AdProvider adProvider;
	
	/**
	 * Creates a new banner ad window.
	 * @param activity The activity that will host the window.
	 */
	public BannerAdPopupWindow(Activity activity) {
		super(activity);
		this.activity = activity;
		// The application must be a RalteMexApplication, or this cast throws.
		this.adProvider = ((RalteMexApplication)activity.getApplication()).getAdProvider();
		
		// The content view must be set first, because the ad frame is then looked up inside it.
		setContentView(createRootView());
		
		FrameLayout adFrame = (FrameLayout) getContentView().findViewById(R.id.ad_frame);
		// Clears the inflated frame so the provider's view is its only child.
		adFrame.removeAllViews();
		
		adProvider.installBannerAd(activity, adFrame);
	}
	
	public View createRootView() {
		LayoutInflater inflater = activity.getLayoutInflater();
		return inflater.inflate(R.layout.banner_ad, null);
	}
}
