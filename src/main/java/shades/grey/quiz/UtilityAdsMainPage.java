/*
 * Each helper holds just an activity and a view id; all measuring happens later in
 * setLayoutForSmartBanner, from the display metrics current at that call.
 */
package shades.grey.quiz;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Sizes a screen's banner to the smart-banner height for that screen: 32dp when the screen is at
 * most 400dp high, 50dp up to 720dp, 90dp above. This one serves the main menu; the other screens
 * extend it with their own AdView id.
 */
public class UtilityAdsMainPage {
	Activity activity;
	int adViewId;

	public UtilityAdsMainPage(Activity activity) {
		this(activity, R.id.adView_mainpage);
	}

	UtilityAdsMainPage(Activity activity, int adViewId) {
		this.activity = activity;
		this.adViewId = adViewId;
	}

	public void setLayoutForSmartBanner() {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Pixels over density gives dp: 1440px at density 2.0 is 720dp.
		float screenHeightDp = metrics.heightPixels / metrics.density;
		int bannerDp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
		View adView = activity.findViewById(adViewId);
		// Converts back to pixels: 720dp at density 2.0 picks 50dp, which is set as 100px.
		adView.getLayoutParams().height = Math.round(bannerDp * metrics.density);
		adView.requestLayout();
	}
}
