/*
 * Stores the binder received when a LockStateManager connects to the service, cast to LocalBinder,
 * in LockStateManager's static localBinder field; a disconnect leaves that field unchanged.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class BinderConnection implements ServiceConnection {
	final LockStateManager owner;

	BinderConnection(final LockStateManager owner) {
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(final ComponentName name,
			final IBinder service) {
		// The cast throws ClassCastException if the connected service returns any other binder
		// type.
		LockStateManager.localBinder = (LocalBinder) service;
	}

	@Override
	public void onServiceDisconnected(final ComponentName name) {

	}
}
