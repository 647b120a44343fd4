// Stand-in for the ad service's interstitial ad (no ad SDK is served by any registry here): showing
// it counts the shows.
package com.google.android.gms.ads;

public class InterstitialAd {
	public int shows;

	/**
	 * Only counts; the SDK's show() displays a loaded ad.
	 */
	public void show() {
		shows++;
	}
}
