/*
 * A sticky Service that hosts the lock overlay. On creation it builds a LockScreenView and
 * registers a PhoneStateReceiver for call-state changes and a ScreenOffReceiver for screen on and
 * off. It unregisters both when it is destroyed. showLockView adds a new LockScreenView as a
 * full-screen system window, and hideLockView removes it. The shown flag keeps either method from
 * running twice in a row. Clients that bind receive a LocalBinder that wraps this service.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.WindowManager;

public class LockScreenService extends Service{
	private WindowManager windowManager;
	private LockScreenView lockView;
	/**
	 * True from a successful addView until removeView, so the overlay is never added or removed
	 * twice.
	 */
	private boolean shown;
	private BroadcastReceiver phoneReceiver;
	Binder binder = new LocalBinder(this);
	/**
	 * A full-screen, translucent window of type TYPE_SYSTEM_ERROR, which sits above ordinary app
	 * windows. Adding such a window needs the system-alert-window permission.
	 */
	private WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
			WindowManager.LayoutParams.FLAG_FULLSCREEN,
			PixelFormat.TRANSLUCENT);
			

	BroadcastReceiver screenReceiver = new ScreenOffReceiver(this);

	public void showLockView() {
		// lockView is only checked for null here, because the next line replaces it. Each showing
		// therefore starts from a newly built view.
		if (windowManager != null && lockView != null && !shown)
			try {
				lockView = new LockScreenView(this);
				layoutParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
				windowManager.addView(lockView, layoutParams);
				shown = true;
			} catch (Exception e) {
			}
	}
	
	@SuppressLint("NewApi")
	public void hideLockView() {
		if (windowManager != null && lockView != null && shown)
			try {
				 // Setting only the layout flags clears the fullscreen and hide-navigation flags
				 // that LockScreenView applies, so the system bars can return as the overlay goes.
				 lockView.setSystemUiVisibility(
				              View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				              );
				windowManager.removeView(lockView);
				shown = false;
			} catch (Exception e) {
			}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		windowManager = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
		// This instance exists so that the null check in showLockView passes before the first
		// showing.
		lockView = new LockScreenView(this);
		phoneReceiver = new PhoneStateReceiver(this);
		IntentFilter phoneFilter = new IntentFilter(
				TelephonyManager.ACTION_PHONE_STATE_CHANGED);
		registerReceiver(phoneReceiver, phoneFilter);
		IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		// screenReceiver is created when the field is initialised, so it already exists when it is
		// registered here.
		registerReceiver(screenReceiver, screenFilter);
	}

	@Override
	public void onDestroy() {
		// Both receivers registered in onCreate are released here, and a shown lock view is removed.
		hideLockView();
		unregisterReceiver(phoneReceiver);
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// START_STICKY: the system restarts the service after killing it.
		return START_STICKY;
	}
	@Override
	@SuppressLint("NewApi")
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
}
