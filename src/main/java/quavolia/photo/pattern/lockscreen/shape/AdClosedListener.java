/*
 * Ad listener that calls requestNewInterstitial on its A11 host every time the ad it watches is
 * closed.
 */
package quavolia.photo.pattern.lockscreen.shape;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
	final A11 host;

	AdClosedListener(A11 host) {
		this.host = host;
	}

	@Override
	public void onAdClosed() {
		host.requestNewInterstitial();
	}
}
