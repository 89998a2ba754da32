// Stand-in for Google Mobile Ads' AdListener (an ad service, not rebuilt here): no ad is ever
// shown, so the stand-ins never call it.
package com.google.android.gms.ads;

/**
 * This stub has only onAdClosed; the Mobile Ads AdListener also has load and failure callbacks
 * such as onAdLoaded.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
