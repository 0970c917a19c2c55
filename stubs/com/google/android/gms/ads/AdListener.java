// Stand-in for Google Mobile Ads' listener, which no registry here serves. With no ad network no
// ad ever loads, so it is never told of one.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
