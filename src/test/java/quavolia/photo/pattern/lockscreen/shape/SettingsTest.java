/*
 * Robolectric tests of the settings screen and the passcode, security question and slide text
 * screens it leads to, judged by the preferences they write, the toasts they show and the lock
 * screen that follows. Most tests start from lockedSettings, walk screens with tap and follow, and
 * read results back through prefs(). A value written by one step, such as Security or
 * setPasscode_Enable, decides what a later tap does, so the order of taps and preference edits
 * within a test matters.
 */
package quavolia.photo.pattern.lockscreen.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTest {

	/**
	 * Taps btn_settings on the MainActivity that lockOn returns, so the lock is already on, and
	 * gives back the activity that follow yields for that tap.
	 */
	private SettingsActivity lockedSettings() throws Exception {
		return follow(tap(lockOn(), R.id.btn_settings));
	}

	@Test
	public void settingsReachEveryScreenAndChooseClockStyleAndSound() throws Exception {
		SettingsActivity settings = lockedSettings();
		// rows[i] must open screens[i]: both arrays are read by the same index, so an entry added
		// to one needs its partner at the same place in the other.
		int[] rows = { R.id.rel_passcode_settings, R.id.rel_photos, R.id.rel_wallpaper, R.id.rel_slide_text,
				R.id.rel_clock_color };
		Class<?>[] screens = { PasscodeSettingsActivity.class, PhotoPickerActivity.class, A10.class,
				Set_Editttext.class, ColorPickerActivity.class };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(screens[i], follow(tap(settings, rows[i])).getClass());
		}

		tap(settings, R.id.rel_clock_style);
		// clickOnItem counts from zero, so 4 picks the fifth clock style, which the text size
		// check below relies on.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		tap(settings, R.id.rel_unlock_sound);
		// Index 6 is the seventh sound, the one the swipe below must play as ring_07.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
		// The flag is set before screenOff builds the lock screen, so the sound check runs with
		// sound on.
		LockPreferences.setSoundEnabled(app, true);

		LockScreenView lock = screenOff();
		assertEquals(48f, ((TextView) lock.findViewById(R.id.timing)).getTextSize(), 0.5f); // slideview5
		swipeToFirstPage();
		assertTrue(plays(lock.player, R.raw.ring_07));
	}

	@Test
	public void passcodeNeedsASecurityQuestionThenTurnsOnAndOff() throws Exception {
		PasscodeSettingsActivity passcode = follow(tap(lockedSettings(), R.id.rel_passcode_settings));
		tap(passcode, R.id.btnonoff);
		// With no security question saved yet, the switch opens the question form instead of
		// turning the passcode on.
		assertEquals(Security_Questions.class, follow(passcode).getClass());
		assertFalse(prefs().getBoolean("setPasscode_Enable", false));

		// Marking the question as answered lets the row's tap turn the passcode on directly.
		prefs().edit().putBoolean("Security", true).commit();
		tap(passcode, R.id.relonoff);
		assertTrue(prefs().getBoolean("setPasscode_Enable", false));
		assertTrue(prefs().getBoolean("ChangePasscode", false));
		assertEquals(Color.rgb(40, 170, 70), colorOf(passcode.findViewById(R.id.btnonoff).getBackground()));
		assertEquals(1, ((Button) passcode.findViewById(R.id.btnonoff)).getLineCount()); // "ON/OFF" whole
		LockScreenView lock = shownLock();
		swipeToFirstPage();
		assertEquals("Select Pattern", lock.slideAdapter.patternLabel.getText().toString());

		tap(passcode, R.id.btnonoff);
		// The default of true makes this pass only if false was written, not merely if the key is
		// missing.
		assertFalse(prefs().getBoolean("setPasscode_Enable", true));
		assertEquals(Color.rgb(130, 130, 130), colorOf(passcode.findViewById(R.id.btnonoff).getBackground()));
		assertEquals(1, ((Button) passcode.findViewById(R.id.btnonoff)).getLineCount());
	}

	@Test
	public void securityQuestionIsSavedAndLeadsToSelectingAPattern() throws Exception {
		PasscodeSettingsActivity passcode = follow(tap(lockedSettings(), R.id.rel_passcode_settings));
		Security_Questions form = follow(tap(passcode, R.id.btnonoff));
		tap(form, R.id.btn_save_answer);
		assertTrue(ShadowToast.showedToast("Please enter valid Answer.!!"));
		assertFalse(prefs().contains("Security_Ans"));

		Spinner questions = form.findViewById(R.id.spinner_questions);
		questions.setSelection(2);
		// Lets the spinner lay out its new selection, so getSelectedView returns the chosen row.
		idle();
		// The chosen question stands out from the box it is shown in.
		int shown = ((TextView) questions.getSelectedView()).getCurrentTextColor();
		// Color.luminance runs from 0 for black to 1 for white, so black text on a box of
		// luminance 0.2 is only 0.2 apart and fails.
		assertTrue(Math.abs(Color.luminance(shown) - Color.luminance(colorOf(questions.getBackground()))) > 0.5f);
		((EditText) form.findViewById(R.id.edit_answer)).setText("Hill School");
		tap(form, R.id.btn_save_answer);
		// The question is stored as its text, entry 2 of the array, not as the spinner's index.
		assertEquals(app.getResources().getStringArray(R.array.security_questions)[2],
				prefs().getString("Security_Que", null));
		assertEquals("Hill School", prefs().getString("Security_Ans", null));
		assertTrue(prefs().getBoolean("setPasscode_Enable", false));
		assertTrue(form.isFinishing());
		LockScreenView lock = shownLock();
		swipeToFirstPage();
		assertEquals("Select Pattern", lock.slideAdapter.patternLabel.getText().toString());
	}

	@Test
	public void changingThePatternNeedsThePasscodeOn() throws Exception {
		PasscodeSettingsActivity passcode = follow(tap(lockedSettings(), R.id.rel_passcode_settings));
		tap(passcode, R.id.rel_passcode);
		assertTrue(ShadowToast.showedToast("First Enable Passcode"));
		assertNull(shownLock());

		// With the passcode on and a pattern already stored, the row starts a pattern change.
		prefs().edit().putBoolean("setPasscode_Enable", true).putString("Pattern", "159").commit();
		tap(passcode, R.id.rel_passcode);
		assertTrue(prefs().getBoolean("ChangePasscode", false));
		LockScreenView lock = shownLock();
		swipeToFirstPage();
		assertEquals("Select Pattern", lock.slideAdapter.patternLabel.getText().toString());
	}

	@Test
	public void securityQuestionCanBeChanged() throws Exception {
		PasscodeSettingsActivity passcode = follow(tap(lockedSettings(), R.id.rel_passcode_settings));
		Change_Security_Questions form = follow(tap(passcode, R.id.rel_changeQuestions));
		tap(form, R.id.btn_save_answer);
		assertTrue(ShadowToast.showedToast("Please enter valid Answer.!!"));
		assertFalse(prefs().contains("Security_Ans"));

		((EditText) form.findViewById(R.id.edit_answer)).setText("Rex");
		tap(form, R.id.btn_save_answer);
		// The spinner is never moved, so entry 0 of the array is the question saved.
		assertEquals(app.getResources().getStringArray(R.array.security_questions)[0],
				prefs().getString("Security_Que", null));
		assertEquals("Rex", prefs().getString("Security_Ans", null));
		// Unlike the first-time form, this one leaves the passcode off; the false default also
		// passes when the key was never written.
		assertFalse(prefs().getBoolean("setPasscode_Enable", false));
	}

	@Test
	public void slideTextIsSavedAndShownOnTheLockScreen() throws Exception {
		Set_Editttext edit = follow(tap(lockedSettings(), R.id.rel_slide_text));
		edit.editText.setText("");
		tap(edit, R.id.save_edit_text);
		assertTrue(ShadowToast.showedToast("Please First Enter Text"));

		edit.editText.setText("Up and away");
		tap(edit, R.id.save_edit_text);
		assertEquals("Up and away", ((TextView) screenOff().findViewById(R.id.slideunlockscreen)).getText().toString());
	}

	/**
	 * Starts from openSettings, not lockedSettings, so the lock need not be on.
	 */
	@Test
	public void moreAppsOpensTheMarketSearchOnlyOnline() throws Exception {
		PasscodeSettingsActivity passcode = follow(tap(openSettings(), R.id.rel_passcode_settings));
		tap(passcode, R.id.relmoreappfunda);
		// getNextStartedActivity removes the intent it returns, so the null check after the
		// offline tap sees only what that tap started.
		assertEquals(AppConfig.marketSearchUrl, shadowOf(passcode).getNextStartedActivity().getDataString());

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tap(passcode, R.id.relmoreappfunda);
		assertTrue(ShadowToast.showedToast("Opps !! Require internet connection"));
		assertNull(shadowOf(passcode).getNextStartedActivity());
	}
}
