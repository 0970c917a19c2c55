// Stand-in for Google Mobile Ads' full-screen ad, which no registry here serves. There is no ad
// network: it loads no ad, so its listener is never called and show() has nothing to show.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Loads nothing and never checks for a unit id, whereas the library's loadAd throws if none
	 * was set.
	 */
	public void loadAd(AdRequest request) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void show() {
	}
}
