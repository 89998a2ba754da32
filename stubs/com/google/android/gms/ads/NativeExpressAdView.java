// Stand-in for Google Mobile Ads' native express ad view (an ad service, not rebuilt here): an
// empty view like the AdView stand-in; it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Extends the AdView stub, so it gets its empty loadAd and zero size; the Mobile Ads class is not
 * an AdView subclass.
 */
public class NativeExpressAdView extends AdView {
	public NativeExpressAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
