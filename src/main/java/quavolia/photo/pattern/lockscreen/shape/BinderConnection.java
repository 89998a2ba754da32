package quavolia.photo.pattern.lockscreen.shape;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * On connect, stores the service's LocalBinder in the static LockStateManager.localBinder.
 */
class BinderConnection implements ServiceConnection {
	final LockStateManager owner;

	BinderConnection(final LockStateManager owner) {
		this.owner = owner;
	}

	@Override
	public void onServiceConnected(final ComponentName arg0,
			final IBinder arg1) {
		LockStateManager.localBinder = (LocalBinder) arg1;
	}

	@Override
	public void onServiceDisconnected(final ComponentName arg0) {

	}
}
