/*
 * Uses adView_help, so the help layout must be inflated before the banner is sized.
 */
package shades.grey.quiz;

import android.app.Activity;

/** Sizes the banner of the help screen as UtilityAdsMainPage does. */
public class UtilityAdsHelp extends UtilityAdsMainPage {

	public UtilityAdsHelp(Activity activity) {
		super(activity, R.id.adView_help);
	}
}
