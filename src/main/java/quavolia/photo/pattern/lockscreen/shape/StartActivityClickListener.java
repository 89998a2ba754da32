/*
 * Click handler that, only when host.canStart returns true, launches MainActivity, then calls
 * showInterstitial and applies the fade-in transition; otherwise the click is ignored.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Intent;
import android.view.View;

class StartActivityClickListener implements View.OnClickListener {
	final A11 host;

	StartActivityClickListener(A11 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (host.canStart()) {
			Intent intent = new Intent(host, MainActivity.class);
			host.startActivity(intent);
			host.showInterstitial();
			host.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
		}
	}
}
