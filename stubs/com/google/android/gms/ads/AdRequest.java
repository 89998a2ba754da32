// Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt here): it only carries the
// request's settings, and nothing is ever sent.
package com.google.android.gms.ads;

public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";

	AdRequest() {
	}

	public static class Builder {
		/**
		 * Ignores the ID, unlike the Mobile Ads builder, which records it as a test device on the
		 * built request.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder tagForChildDirectedTreatment(boolean childDirected) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
