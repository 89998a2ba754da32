/*
 * Runs end-to-end checks of the lock screen: showing it on screen-off, hiding it during a call,
 * the stored look, unlocking by swipe or by pattern, choosing and confirming a new pattern, the
 * security-question reset, and how the pattern grid handles touches and saved state. Each test
 * stores its settings in "MyPref" or through LockPreferences, reaches the shown LockScreenView
 * with AppTest's helpers, then checks its fields.
 */
package quavolia.photo.pattern.lockscreen.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import mom.dad.lock.screen.view.SlideTextView;
import mom.dad.lock.screen.view.SnowView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class LockScreenTest extends AppTest {

	@Test
	public void screenOffShowsTheLockOnlyWhileEnabledAndCallsHideIt() throws Exception {
		MainActivity main = lockOn();
		assertNotNull(screenOff());
		// One intent is reused with its state extra overwritten: ringing removes the lock view,
		// and idle brings it back.
		Intent call = new Intent("android.intent.action.PHONE_STATE");
		app.sendBroadcast(call.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
		idle();
		assertNull(shownLock());
		app.sendBroadcast(call.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
		idle();
		assertNotNull(shownLock());
		assertEquals(1, batteryReceivers()); // only the lock view that is shown keeps one

		// After unlock the view is gone, and so is the battery receiver it held.
		LockStateManager.unlock();
		idle();
		assertEquals(0, batteryReceivers());
		prefs().edit().putString("enable", "disable").commit();
		assertNull(screenOff());
	}

	private int batteryReceivers() {
		return shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)).size();
	}

	@Test
	public void lockViewShowsTheStoredLook() throws Exception {
		prefs().edit().putInt("mywallpaper", R.drawable.bg3).commit();
		LockPreferences.setClockColor1(app, Color.RED);
		LockPreferences.setClockColor2(app, Color.BLUE);
		LockPreferences.setTimeThemePosition(app, 7);
		LockPreferences.setSlideToUnlockText(app, "Swipe me");
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Only the operator name is set here; the operator code stays empty, which SignalChecker
		// reads as no signal.
		shadowOf(phone).setNetworkOperatorName("Test Carrier");
		MainActivity main = lockOn();
		assertEquals(View.GONE, screenOff().networkIcon.getVisibility()); // no network, no signal
		LockStateManager.unlock();
		// A non-empty operator code makes SignalChecker report signal, so the next lock view shows
		// the network icon.
		shadowOf(phone).setNetworkOperator("310260");
		LockScreenView lock = screenOff();
		assertEquals(View.VISIBLE, lock.networkIcon.getVisibility());
		// Level 42 with plugged 0 means 42 % on battery power; the shown view's receiver turns
		// this into the battery text and icon.
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("plugged", 0));
		idle();

		assertEquals(Color.rgb(20, 90, 70), colorOf(lock.wallpaperView.getBackground()));
		TextView time = lock.findViewById(R.id.timing);
		assertEquals(80f, time.getTextSize(), 0.5f); // clock style 7
		assertEquals(Color.RED, time.getCurrentTextColor());
		assertEquals(Color.BLUE, ((TextView) lock.findViewById(R.id.dates)).getCurrentTextColor());
		assertEquals("Swipe me", ((SlideTextView) lock.findViewById(R.id.slideunlockscreen)).getText().toString());
		assertEquals("42%", lock.batteryText.getText().toString());
		assertEquals("Test Carrier", lock.networkText.getText().toString());
		assertEquals(Color.rgb(230, 210, 40), pixelNearBottom(lock)); // battery4: 35 to 49

		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 42).putExtra("plugged", 1));
		idle();
		// The same level with plugged 1, a power source, changes the colour at the icon's bottom.
		assertEquals(Color.rgb(250, 200, 0), pixelNearBottom(lock));

		SnowView snow = lock.findViewById(R.id.snowView);
		Bitmap before = render(snow);
		// Advancing the main looper by 200 ms lets the snow animation move, so the next render
		// differs.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
		assertFalse(before.sameAs(render(snow)));
	}

	/** The battery icon's colour just above its bottom edge, where every level is filled. */
	private static int pixelNearBottom(LockScreenView lock) {
		Bitmap icon = ((android.graphics.drawable.BitmapDrawable) lock.batteryIcon.getDrawable()).getBitmap();
		return icon.getPixel(14, 42);
	}

	private static Bitmap render(View view) {
		// The view must already be laid out, because a zero width or height makes createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	@Test
	public void swipingWithoutPasscodeUnlocksWithTheChosenSound() throws Exception {
		LockPreferences.setSoundEnabled(app, true);
		// Sound positions 1 to 10 pick ring_01 to ring_10, so position 3 expects ring_03.
		LockPreferences.setSoundPosition(app, 3);
		lockOn();
		LockScreenView lock = screenOff();
		swipeToFirstPage();
		assertNull(shownLock());
		assertTrue(plays(lock.player, R.raw.ring_03));
	}

	private SlidePagerAdapter passcodeLock(String pattern, boolean changePasscode) throws Exception {
		// The pattern is stored as its cell digits; with ChangePasscode true, a new pattern is
		// asked for instead of the stored one being checked.
		prefs().edit().putBoolean("setPasscode_Enable", true).putString("Pattern", pattern)
				.putBoolean("ChangePasscode", changePasscode).commit();
		lockOn();
		LockScreenView lock = screenOff();
		swipeToFirstPage();
		// With a passcode, the swipe only reaches the pattern page and the lock stays shown.
		assertNotNull(shownLock());
		return lock.slideAdapter;
	}

	@Test
	public void drawingTheStoredPatternUnlocksAndAWrongOneIsRefused() throws Exception {
		LockPreferences.setSoundEnabled(app, true);
		LockPreferences.setSoundPosition(app, 10);
		SlidePagerAdapter pages = passcodeLock("1235", false);
		assertEquals("Draw Pattern", pages.patternLabel.getText().toString());

		// Cleared so the assertion sees the animation this wrong draw started, not one left from
		// earlier.
		SlidePagerAdapter.shakeAnimation = null;
		draw(pages.patternView, "1236");
		assertEquals("Wrong Pattern", pages.wrongPatternText.getText().toString());
		assertTrue(SlidePagerAdapter.shakeAnimation.hasStarted()); // the shake
		// A wrong pattern vibrates for 500 ms and clears the grid.
		assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals("", pages.patternView.getPattern());
		assertNotNull(shownLock());

		draw(pages.patternView, "1235");
		assertNull(shownLock());
		assertTrue(plays(pages.player, R.raw.ring_10));
	}

	@Test
	public void aNewPatternIsSelectedAndConfirmed() throws Exception {
		SlidePagerAdapter pages = passcodeLock("Pattern", true);
		assertEquals("Select Pattern", pages.patternLabel.getText().toString());
		// The first draw selects 1478; 1479 differs in its last cell, so the confirmation is
		// refused and the stored string stays "Pattern".
		draw(pages.patternView, "1478");
		assertEquals("Conform Pattern", pages.patternLabel.getText().toString());
		draw(pages.patternView, "1479");
		assertEquals("Wrong Pattern", pages.wrongPatternText.getText().toString());
		assertEquals("Pattern", prefs().getString("Pattern", "Pattern"));

		// The selection survives the failed confirmation: drawing 1478 again saves it, clears
		// ChangePasscode and unlocks.
		draw(pages.patternView, "1478");
		assertEquals("1478", prefs().getString("Pattern", null));
		assertFalse(prefs().getBoolean("ChangePasscode", true));
		assertNull(shownLock());
	}

	@Test
	public void aForgottenPatternIsResetThroughTheSecurityQuestion() throws Exception {
		prefs().edit().putString("Security_Que", "Pet?").putString("Security_Ans", "Rex").commit();
		SlidePagerAdapter pages = passcodeLock("1235", false);
		// The forgot, submit, cancel and back views live in the pattern page, which is the grid's
		// parent.
		View page = (View) pages.patternView.getParent();
		page.findViewById(R.id.txt_forgot).performClick();
		assertEquals("Pet?", pages.questionsText.getText().toString());
		assertEquals(View.VISIBLE, pages.forgotLayout.getVisibility());

		pages.answerField.setText("Max");
		SlidePagerAdapter.shakeAnimation = null;
		page.findViewById(R.id.btn_submit).performClick();
		idle();
		assertTrue(SlidePagerAdapter.shakeAnimation.hasStarted()); // the shake
		assertEquals(View.VISIBLE, pages.forgotLayout.getVisibility());

		page.findViewById(R.id.btn_cancel).performClick();
		assertEquals(View.GONE, pages.forgotLayout.getVisibility());
		assertEquals(View.VISIBLE, pages.patternView.getVisibility());

		page.findViewById(R.id.txt_forgot).performClick();
		// Answers match without regard to case: "rEX" is accepted for "Rex", and a new pattern is
		// asked for.
		pages.answerField.setText("rEX");
		page.findViewById(R.id.btn_submit).performClick();
		assertEquals(View.GONE, pages.forgotLayout.getVisibility());
		assertEquals("Select Pattern", pages.patternLabel.getText().toString());
		// A one-cell pattern is allowed: "9" selects it, "9" again confirms it, and then the lock
		// closes.
		draw(pages.patternView, "9");
		draw(pages.patternView, "9");
		assertEquals("9", prefs().getString("Pattern", null));
		assertNull(shownLock());
	}

	@Test
	public void cellsCountOnceInDrawnOrderAndALiftOutsideTheCellsIsNoPattern() throws Exception {
		SlidePagerAdapter pages = passcodeLock("3214", false);
		PatternView grid = pages.patternView;
		// (w/3, h/3) is where cells 1, 2, 4 and 5 meet, a point the test treats as outside every
		// cell; pressing and lifting there must give no Wrong Pattern text.
		touch(grid, MotionEvent.ACTION_DOWN, grid.getWidth() / 3f, grid.getHeight() / 3f);
		touch(grid, MotionEvent.ACTION_UP, grid.getWidth() / 3f, grid.getHeight() / 3f);
		assertEquals("", pages.wrongPatternText.getText().toString());

		// 32124 revisits cell 2, which counts only once, so the drawn pattern is 3214 and it
		// unlocks.
		draw(grid, "32124");
		assertNull(shownLock());
	}

	@Test
	public void thePagerStaysWhileAPatternIsDrawn() throws Exception {
		SlidePagerAdapter pages = passcodeLock("12", false);
		float centre = pages.patternView.getWidth() / 6f; // of cell 1
		touch(pages.patternView, MotionEvent.ACTION_DOWN, centre, centre);
		// While a finger is down on the grid, a leftward swipe must not turn the pager; after the
		// lift, the same swipe moves it to page 1.
		swipe(LockScreenView.viewPager, -1);
		assertEquals(0, LockScreenView.viewPager.getCurrentItem());
		touch(pages.patternView, MotionEvent.ACTION_UP, centre, centre);
		swipe(LockScreenView.viewPager, -1);
		assertEquals(1, LockScreenView.viewPager.getCurrentItem());
	}

	@Test
	public void aHalfDrawnPatternSurvivesSavingTheViewState() throws Exception {
		PatternView grid = passcodeLock("12", false).patternView;
		float size = grid.getWidth() / 3f;
		// Down in cell 1, then a move to the centre of cell 5, leaves the half-drawn pattern "15".
		touch(grid, MotionEvent.ACTION_DOWN, size / 2, size / 2);
		touch(grid, MotionEvent.ACTION_MOVE, size * 1.5f, size * 1.5f);
		SparseArray<Parcelable> saved = new SparseArray<>();
		grid.saveHierarchyState(saved);
		// The state goes through a real Parcel, so PatternView.SavedState must write and read its
		// pattern, not just survive as an object.
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(saved.get(R.id.patternView), 0);
		parcel.setDataPosition(0);
		saved.put(R.id.patternView, parcel.readParcelable(PatternView.SavedState.class.getClassLoader()));
		// Clearing first shows that the restore, not leftover state, brings "15" back.
		grid.clearPattern();
		grid.restoreHierarchyState(saved);
		assertEquals("15", grid.getPattern());
	}

	@Test
	public void backOnThePatternPageReturnsToTheClock() throws Exception {
		SlidePagerAdapter pages = passcodeLock("1235", false);
		((View) pages.patternView.getParent()).findViewById(R.id.txt_back).performClick();
		idle();
		assertEquals(1, LockScreenView.viewPager.getCurrentItem());
		assertNotNull(shownLock());
	}
}
