/*
 * Asks the telephony service for the registered network operator code and reports signal only when
 * that code is non-empty; with no telephony service it reports no signal.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * Tells whether the phone is registered on a mobile network, which is when it has signal.
 */
public class SignalChecker {
	public static boolean hasSignal(Context context) {
		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// The network operator (MCC and MNC) is empty while no network is registered.
		return manager != null && !TextUtils.isEmpty(manager.getNetworkOperator());
	}
}
