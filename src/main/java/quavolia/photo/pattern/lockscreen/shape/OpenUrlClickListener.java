/*
 * Click handler that opens AppConfig.marketSearchUrl in whatever app can handle it and shows a
 * toast if none can.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class OpenUrlClickListener implements View.OnClickListener {
	final A11 host;

	OpenUrlClickListener(A11 host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		Uri uri = Uri.parse(AppConfig.marketSearchUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		try {
			host.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(host,
					"You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
		}
		// This runs whether or not the launch succeeded, so the host always gets the fade-in and
		// hold transition.
		host.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
	}
}
