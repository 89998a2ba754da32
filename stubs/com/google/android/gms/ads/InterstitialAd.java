// Stand-in for Google Mobile Ads' full-screen interstitial (an ad service, not rebuilt here): it
// never loads, so isLoaded() is always false and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public InterstitialAd(Context context) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	/**
	 * Always false in this stub; the Mobile Ads interstitial gives true once loadAd's request has
	 * loaded an ad.
	 */
	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
