/*
 * Points the shared sizing at adView_alllevels, so call it only after the picker's layout is set.
 */
package shades.grey.quiz;

import android.app.Activity;

/** Sizes the banner of the level picker as UtilityAdsMainPage does. */
public class UtilityAdsAllLevels extends UtilityAdsMainPage {

	public UtilityAdsAllLevels(Activity activity) {
		super(activity, R.id.adView_alllevels);
	}
}
