/*
 * Base class for the app's Robolectric tests. Before each test it clears static lock state. Its
 * helpers reach screens by tapping through them, run the lock service, turn the lock on, find the
 * shown lock view and send synthetic touches. Helpers chain, as in follow(tap(openMain(),
 * R.id.btn_settings)), and those that trigger work end by idling the main looper, so posted
 * callbacks have run before anything is asserted.
 */
package quavolia.photo.pattern.lockscreen.shape;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the app as a user would, from the launcher on; the host's part (binding the service,
 * media info, the overlay permission) is done here.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Set only by runService, and null in tests that never start the service.
	 */
	LockScreenService service;

	@Before
	public void resetApp() {
		// Nothing answers on port 1 of this machine: the promoted-apps fetch fails at once.
		AppConfig.tickToStartAdUrl = "http://127.0.0.1:1/";
		// Both statics are cleared so that each test starts without lock state left by an earlier
		// one.
		LockStateManager.localBinder = null;
		ReflectionHelpers.setStaticField(MainActivity.class, "lockStateManager", null);
		// Every player source gets a 100 ms duration and no preparation delay, so unlock sounds
		// prepare and play at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	SharedPreferences prefs() {
		// Mode 0 is MODE_PRIVATE; this is the same "MyPref" file the app's screens write.
		return app.getSharedPreferences("MyPref", 0);
	}

	/** Whether the player plays the raw sound. */
	static boolean plays(MediaPlayer player, int raw) {
		return player.isPlaying() && shadowOf(player).getSourceResId() == raw;
	}

	/** The colour in the middle of a drawable, drawn at 8x8. */
	static int colorOf(Drawable drawable) {
		Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, 8, 8);
		drawable.draw(new Canvas(bitmap));
		return bitmap.getPixel(4, 4);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	A11 launch() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() takes the activity through create, start, post-create, resume and visible, so
		// its views exist and can be tapped.
		return (A11) Robolectric.buildActivity(A11.class, launch).setup().get();
	}

	/** Opens the screen that the activity started last. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T follow(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed only once; if nothing was started, this throws on the null intent.
		Intent next = shadowOf(from).getNextStartedActivity();
		Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static <T extends Activity> T tap(T activity, int id) {
		activity.findViewById(id).performClick();
		// performClick runs the listener at once, and idling then drains whatever the listener
		// posted.
		idle();
		return activity;
	}

	/** Presses a button of the dialog shown last. */
	static void press(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	MainActivity openMain() throws Exception {
		return follow(tap(launch(), R.id.btn_start));
	}

	SettingsActivity openSettings() throws Exception {
		return follow(tap(openMain(), R.id.btn_settings));
	}

	/** Runs the lock service as the system would, ready to hand its binder to whoever binds it. */
	void runService() {
		service = Robolectric.buildService(LockScreenService.class).create().get();
		// From here on, any bindService to this component gets the real service's binder, with no
		// system in between.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, LockScreenService.class), service.onBind(null));
	}

	/** Turns the lock on from the main screen, the app being allowed to draw over other apps. */
	MainActivity lockOn() throws Exception {
		runService();
		ShadowSettings.setCanDrawOverlays(true);
		return tap(openMain(), R.id.btn_lock);
	}

	/** The lock view that the service's window shows, or null. */
	static LockScreenView shownLock() {
		WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
		// The shadow records every view added to the window manager; the first LockScreenView
		// among them counts as shown.
		for (View view : ((ShadowWindowManagerImpl) shadowOf(wm)).getViews()) {
			if (view instanceof LockScreenView) {
				return (LockScreenView) view;
			}
		}
		return null;
	}

	LockScreenView screenOff() {
		// A screen-off broadcast is what brings the lock up, and idling lets the receivers run
		// before the window is searched.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idle();
		return shownLock();
	}

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Swipes the lock screen from its clock page to page 0. */
	static void swipeToFirstPage() {
		swipe(LockScreenView.viewPager, 1);
	}

	/** A finger across most of the view: to the right for direction 1, to the left for -1. */
	static void swipe(View view, int direction) {
		long down = SystemClock.uptimeMillis();
		// Eleven events step by a twelfth of the width, starting 10 px in from the starting edge:
		// on a 480 px view swiped right, that is 40 px a step from x 10 to x 410.
		float step = direction * view.getWidth() / 12f;
		float start = direction > 0 ? 10 : view.getWidth() - 10;
		for (int i = 0; i <= 10; i++) {
			MotionEvent event = MotionEvent.obtain(down, down + i * 10,
					i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
					start + i * step, view.getHeight() / 2f, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		idle();
	}

	/** Draws the cells, e.g. "1235", through the view's 3x3 grid. */
	static void draw(PatternView view, String cells) {
		// Cells are squares a third of the shorter side, numbered 1 to 9 row by row: "5" is index
		// 4, centred 1.5 cells across and 1.5 cells down.
		float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
		for (int i = 0; i < cells.length(); i++) {
			int cell = cells.charAt(i) - '1';
			touch(view, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE,
					(cell % 3 + 0.5f) * size, (cell / 3 + 0.5f) * size);
		}
		int last = cells.charAt(cells.length() - 1) - '1';
		touch(view, MotionEvent.ACTION_UP, (last % 3 + 0.5f) * size, (last / 3 + 0.5f) * size);
		idle();
	}
}
