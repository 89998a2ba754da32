/*
 * Broadcast receiver for call state changes. It hides the lock view while the phone rings and,
 * once the phone is idle again, shows the lock view if the lock is enabled in the MyPref
 * preferences.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

class PhoneStateReceiver extends BroadcastReceiver {
	final LockScreenService host;

	PhoneStateReceiver(LockScreenService host) {
		this.host = host;
	}

	@SuppressLint("NewApi")
	@Override
	public void onReceive(Context context, Intent intent) {

		String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

		// An off-hook state matches neither branch and changes nothing.
		if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
			host.hideLockView();
		} else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE)) {
			SharedPreferences pref = context.getSharedPreferences("MyPref",
					Context.MODE_PRIVATE);

			String status = "";

			// With no stored value, the lock counts as disabled on Android 6.0 (M) and later but
			// as enabled on earlier versions. For example, on M with nothing saved, no lock view
			// is shown after a call.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				status = pref.getString("enable", "disable");
			} else {
				status = pref.getString("enable", "enable");
			}
			if (status.equalsIgnoreCase("enable")) {
				host.showLockView();
			}

		}

	}
}
