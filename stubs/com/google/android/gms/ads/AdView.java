// Stand-in for Google Mobile Ads' banner view (an ad service, not rebuilt here): a plain, empty
// view that layouts can hold; it loads and shows no ad, so, like an ad view holding none, it
// takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	/**
	 * Empty in this stub, so no ad ever shows; the Mobile Ads AdView sends the request and
	 * displays the banner it gets.
	 */
	public void loadAd(AdRequest request) {
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
