/*
 * Targets adView_levelcomplete, so resizing works only once the results screen's content view
 * contains it.
 */
package shades.grey.quiz;

import android.app.Activity;

/** Sizes the banner of the results screen as UtilityAdsMainPage does. */
public class UtilityAdsLevelComplete extends UtilityAdsMainPage {

	public UtilityAdsLevelComplete(Activity activity) {
		super(activity, R.id.adView_levelcomplete);
	}
}
