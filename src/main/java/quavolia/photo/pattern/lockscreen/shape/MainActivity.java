/*
 * Shows and toggles the lock and sound settings stored in MyPref. Turning the lock on needs the
 * draw-over-other-apps permission. requestOverlayPermission either goes straight to turnLockOn or
 * sends the user to the system setting, then checks again in onActivityResult. startLockService
 * and stopLockService pair the service with the one static LockStateManager, which outlives this
 * activity, so the binding stays while the lock is on.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Button;

/**
 * The main screen: lock on/off, unlock sound on/off, settings and rate us.
 */
public class MainActivity extends Activity {
	/**
	 * Request code that onActivityResult matches against.
	 */
	static final int OVERLAY_PERMISSION_REQUEST = 5469;
	/** Binds the lock service while the lock is on; one for the whole app. */
	private static LockStateManager lockStateManager;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	String lockState;
	Button lockButton;
	boolean lockEnabled;
	Button soundButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		lockButton = (Button) findViewById(R.id.btn_lock);
		soundButton = (Button) findViewById(R.id.btn_sound);
		lockButton.setOnClickListener(new LockToggleClickListener(this));
		soundButton.setOnClickListener(new SoundToggleClickListener(this));
		findViewById(R.id.btn_settings).setOnClickListener(new OpenSettingsClickListener(this));
		findViewById(R.id.btn_rate_us).setOnClickListener(new RateUsClickListener(this));

		// The buttons show the stored states, read with the same defaults as their listeners.
		prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		// The default depends on the OS level. From M on, where drawing over apps needs a grant,
		// the lock starts off; below M it starts on.
		lockState = prefs.getString("enable", Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? "disable" : "enable");
		lockButton.setBackgroundResource(lockState.equalsIgnoreCase("enable") ? R.drawable.lockon : R.drawable.lockoff);
		soundButton.setBackgroundResource(LockPreferences.getSoundEnabled(this) ? R.drawable.soundon : R.drawable.soundoff);
		// A lock left on (say, before the process ended) is bound again, so the screen locks.
		if (lockState.equalsIgnoreCase("enable")) {
			startLockService();
		}
	}

	void startLockService() {
		startService(new Intent(this, LockScreenService.class));
		// Only one manager is ever created, so repeated starts reuse it instead of binding again.
		if (lockStateManager == null) {
			// The application context outlives this activity, which suits a manager held in a
			// static field.
			lockStateManager = new LockStateManager(getApplicationContext());
		}
	}

	void stopLockService() {
		if (lockStateManager != null) {
			// release unbinds and clears the shared binder before the service is stopped.
			lockStateManager.release();
			lockStateManager = null;
		}
		stopService(new Intent(this, LockScreenService.class));
	}

	/** Turns the lock on when the app may draw over other apps; else asks for that first. */
	@SuppressLint("NewApi")
	void requestOverlayPermission() {
		// Settings.canDrawOverlays exists from API 23. @SuppressLint only silences the lint check,
		// so callers must keep this to M and up.
		if (Settings.canDrawOverlays(this)) {
			turnLockOn();
		} else {
			startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					Uri.parse("package:" + getPackageName())), OVERLAY_PERMISSION_REQUEST);
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not used; what counts is whether the permission is now granted.
		// Declining leaves the lock off without any message.
		if (requestCode == OVERLAY_PERMISSION_REQUEST && Settings.canDrawOverlays(this)) {
			turnLockOn();
		}
	}

	private void turnLockOn() {
		lockEnabled = true;
		// commit writes synchronously, so the state is saved before the service starts.
		prefs.edit().putString("enable", "enable").commit();
		lockButton.setBackgroundResource(R.drawable.lockon);
		startLockService();
	}
}
