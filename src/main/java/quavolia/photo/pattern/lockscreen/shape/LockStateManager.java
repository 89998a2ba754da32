/*
 * Connects to LockScreenService and exposes the static applyLock and unlock, which go through the
 * LocalBinder that BinderConnection stores in localBinder. That field is shared by all instances.
 * Until the connection delivers the binder, or after release, both calls do nothing.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.content.Intent;

/**
 * Binds LockScreenService and, through the binder that BinderConnection stores, shows or hides
 * its lock view from anywhere in the app.
 */
public class LockStateManager {
	/**
	 * Null until the service connects, and null again after release.
	 */
	static LocalBinder localBinder;
	private final Context context;
	private final BinderConnection connection = new BinderConnection(this);

	public LockStateManager(Context context) {
		this.context = context;
		// BIND_AUTO_CREATE creates the service if it is not running. Binding starts in the
		// constructor, so each new manager makes a new binding.
		context.bindService(new Intent(context, LockScreenService.class), connection,
				Context.BIND_AUTO_CREATE);
	}

	/** Unbinds the service; the lock can no longer be shown until a new manager binds it. */
	public void release() {
		context.unbindService(connection);
		// Clearing the binder turns applyLock and unlock into no-ops at once.
		localBinder = null;
	}

	public static void applyLock() {
		if (localBinder != null) {
			localBinder.getService().showLockView();
		}
	}

	public static void unlock() {
		if (localBinder != null) {
			localBinder.getService().hideLockView();
		}
	}
}
