/*
 * Binder handed to clients in the same process so they can call getService and reach the
 * LockScreenService instance directly.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.os.Binder;

public class LocalBinder extends Binder {
	final LockScreenService host;

	public LocalBinder(LockScreenService host) {
		this.host = host;
	}

	public LockScreenService getService() {
		return host;
	}
}
