/*
 * Routes seven settings rows to one click handler. Five of them open another screen through open,
 * which also shows the interstitial when a load has finished. Clock style and unlock sound share
 * one single-choice dialog, and the pick is written to LockPreferences.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Reaches every settings screen, and offers the clock-style and unlock-sound choices.
 */
public class SettingsActivity extends Activity implements View.OnClickListener, DialogInterface.OnClickListener {
	private InterstitialAd interstitial;
	/**
	 * Set each time the dialog opens and read when an item is tapped, so one dialog callback can
	 * write either preference.
	 */
	private boolean choosingStyle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new AdCloseListener(this));
		// The first ad is requested while the screen is created, so one may be ready by the first
		// row tap.
		refreshAd();
		int[] rows = { R.id.rel_passcode_settings, R.id.rel_photos, R.id.rel_wallpaper, R.id.rel_slide_text,
				R.id.rel_clock_color, R.id.rel_clock_style, R.id.rel_unlock_sound };
		for (int row : rows) {
			findViewById(row).setOnClickListener(this);
		}
	}

	void refreshAd() {
		interstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.rel_passcode_settings) {
			open(PasscodeSettingsActivity.class);
		} else if (id == R.id.rel_photos) {
			open(PhotoPickerActivity.class);
		} else if (id == R.id.rel_wallpaper) {
			open(A10.class);
		} else if (id == R.id.rel_slide_text) {
			open(Set_Editttext.class);
		} else if (id == R.id.rel_clock_color) {
			open(ColorPickerActivity.class);
		} else if (id == R.id.rel_clock_style || id == R.id.rel_unlock_sound) {
			// Styles 1 to 9 pick the lock screen's clock page slideview1 to slideview9; sounds 1 to
			// 10 pick the unlock sound ring_01 to ring_10.
			choosingStyle = id == R.id.rel_clock_style;
			// Stored positions count from 1 and dialog indexes from 0, hence the -1 here and the
			// +1 when saving: stored clock style 7 checks item 6.
			new AlertDialog.Builder(this).setTitle(choosingStyle ? "Clock Style" : "Unlock Sound")
					.setSingleChoiceItems(choosingStyle ? R.array.clock_styles : R.array.unlock_sounds,
							(choosingStyle ? LockPreferences.getTimeThemePosition(this)
									: LockPreferences.getSoundPosition(this)) - 1, this)
					.show();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (choosingStyle) {
			LockPreferences.setTimeThemePosition(this, which + 1);
		} else {
			LockPreferences.setSoundPosition(this, which + 1);
		}
		// The dialog closes on the first tap, because it has no confirm button.
		dialog.dismiss();
	}

	private void open(Class<? extends Activity> screen) {
		startActivity(new Intent(this, screen));
		// The next screen is started first; when no ad has loaded yet, the tap only opens that
		// screen.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
}
