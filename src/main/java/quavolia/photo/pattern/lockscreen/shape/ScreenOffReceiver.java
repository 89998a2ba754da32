/*
 * Receiver that calls LockStateManager.applyLock on each screen-off broadcast when the MyPref
 * enable setting reads enable.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

class ScreenOffReceiver extends BroadcastReceiver {
	final LockScreenService host;

	ScreenOffReceiver(LockScreenService host) {
		this.host = host;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Other actions delivered to this receiver are ignored.
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
			SharedPreferences pref = context.getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);
			String status = "";

			// The default for a missing setting depends on the version, as in PhoneStateReceiver:
			// disable on Android 6.0 and later, enable on earlier versions.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				status = pref.getString("enable", "disable");
			} else {
				status = pref.getString("enable", "enable");
			}

			if (status.equalsIgnoreCase("enable")) {

				LockStateManager.applyLock();
			}
		}

	}
}
