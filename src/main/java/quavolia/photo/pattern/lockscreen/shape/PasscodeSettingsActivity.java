/*
 * Runs the passcode settings screen: one click handler turns the passcode lock on or off, starts a
 * passcode change, opens the security-question screens, or opens a market search. Every decision
 * first reloads "setPasscode_Enable" from the "MyPref" preferences into the static
 * WallpaperApp.passcodeEnabled, so the screen follows whatever another screen last stored. Turning
 * the lock on needs the "Security" flag; without it the user is sent to Security_Questions first.
 * The switch image is redrawn from the stored flag in onCreate and again in onRestart, after the
 * user comes back from another activity. The ad view follows the activity's pause, resume and
 * destroy calls.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * The activity is the click listener for every row and for the switch button, and onClick tells
 * them apart by view id.
 */
public class PasscodeSettingsActivity extends Activity implements View.OnClickListener {
	RelativeLayout relOnOff, relPasscode, relChangeQuestions, relMoreApps;
	private Button onOffButton;
	Typeface typeface;
	private TextView titleText, onOffText, passcodeText, changeQuestionsText, moreAppsText;
    private NativeExpressAdView adView;
    @Override
	public void onClick(View v) {

		// Passcode on/off onclick ...

		if (v.getId() == R.id.relonoff || v.getId() == R.id.btnonoff) {

			// The flag is read fresh here rather than trusted from the static field, because other
			// screens may have changed the stored value.
			SharedPreferences prefs = getApplicationContext()
					.getSharedPreferences("MyPref", MODE_PRIVATE);
			WallpaperApp.passcodeEnabled = prefs.getBoolean(
					"setPasscode_Enable", false);

			// Turning the lock off only stores false and swaps the switch image, and
			// LockStateManager is not called on this path.
			if (WallpaperApp.passcodeEnabled) {

				SharedPreferences.Editor editor = prefs.edit();
				editor.putBoolean("setPasscode_Enable", false);
				editor.commit();
				onOffButton.setBackgroundResource(R.drawable.switch_off);
			} else {

				// When "Security" was never stored as true, the passcode stays off and
				// Security_Questions opens instead; onRestart repaints the switch when the user
				// returns.
				if (prefs.getBoolean("Security", false)) {

					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("ChangePasscode", true);
					editor.putBoolean("setPasscode_Enable", true);
					// commit writes both keys synchronously, so they are already stored when
					// LockStateManager.applyLock runs on the next lines.
					editor.commit();
					onOffButton.setBackgroundResource(R.drawable.switch_on);
					LockStateManager.applyLock();
				} else {

					Intent in = new Intent(PasscodeSettingsActivity.this,
							Security_Questions.class);
					startActivity(in);
				}
			}
		}

		// Passcode Changing onclick ...

		else if (v.getId() == R.id.rel_passcode) {

			SharedPreferences prefs = getApplicationContext()
					.getSharedPreferences("MyPref", MODE_PRIVATE);

			WallpaperApp.passcodeEnabled = prefs.getBoolean(
					"setPasscode_Enable", false);

			// A passcode change is only started while the lock is on; otherwise a toast asks the
			// user to enable it first.
			if (WallpaperApp.passcodeEnabled) {

				SharedPreferences.Editor ed = prefs.edit();
				ed.putBoolean("ChangePasscode", true);
				ed.commit();
				LockStateManager.applyLock();
			} else {
				Toast.makeText(this, "First Enable Passcode", Toast.LENGTH_SHORT).show();
			}
		}
		// Change Questions onclick ...

		else if (v.getId() == R.id.rel_changeQuestions) {
			Intent i = new Intent(PasscodeSettingsActivity.this,
					Change_Security_Questions.class);
			startActivity(i);
		}
		// More Apps ...
		if (v.getId() == R.id.relmoreappfunda) {

			// This is a separate if rather than part of the else-if chain, and it acts only for
			// the more-apps row; without a network only a toast is shown.
			if (WallpaperApp.isNetworkAvailable(PasscodeSettingsActivity.this)) {

				// The catch covers startActivity failing, for example when no installed app can
				// handle the ACTION_VIEW link.
				try {

					Intent in = new Intent(Intent.ACTION_VIEW, Uri
							.parse(AppConfig.marketSearchUrl));
					startActivity(in);

				} catch (Exception e) {

					Toast.makeText(getApplicationContext(),
							"Opps.. Something Wrong..!!!", Toast.LENGTH_LONG)
							.show();
				}

			} else {
				Toast.makeText(getApplicationContext(),
						"Opps !! Require internet connection",
						Toast.LENGTH_SHORT).show();
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpasscode);
        // Any exception during ad setup is swallowed so the rest of onCreate still binds the
        // views; adView can then still be null, which the lifecycle methods check.
        try {
            if (WallpaperApp.isNetworkAvailable(getApplicationContext())) {
                adView = (NativeExpressAdView) this.findViewById(R.id.adView);
                final AdRequest adRequest = new AdRequest.Builder().
                        tagForChildDirectedTreatment(true).
                        build();
                adView.loadAd(adRequest);

            } else {
                adView = (NativeExpressAdView) this.findViewById(R.id.adView);
                // Offline, no ad is requested and the ad view's height is set to 0 so it takes no
                // space.
                adView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
        relOnOff = (RelativeLayout) findViewById(R.id.relonoff);
		relPasscode = (RelativeLayout) findViewById(R.id.rel_passcode);
		relChangeQuestions = (RelativeLayout) findViewById(R.id.rel_changeQuestions);
		relMoreApps = (RelativeLayout) findViewById(R.id.relmoreappfunda);
		titleText = (TextView) findViewById(R.id.title_screen);
		onOffText = (TextView) findViewById(R.id.txt_onoff);
		passcodeText = (TextView) findViewById(R.id.txtpasscode);
		changeQuestionsText = (TextView) findViewById(R.id.txtchangeQuestions);
		moreAppsText = (TextView) findViewById(R.id.txtmoreapps);
		onOffButton = (Button) findViewById(R.id.btnonoff);
		typeface = Typeface.createFromAsset(getAssets(), "mypassion.otf");
		onOffText.setTypeface(typeface);
		passcodeText.setTypeface(typeface);
		changeQuestionsText.setTypeface(typeface);
		moreAppsText.setTypeface(typeface);
		titleText.setTypeface(typeface);
		onOffButton.setOnClickListener(this);
		relMoreApps.setOnClickListener(this);
		relPasscode.setOnClickListener(this);
		relChangeQuestions.setOnClickListener(this);
		relOnOff.setOnClickListener(this);
		SharedPreferences prefs = getApplicationContext().getSharedPreferences(
				"MyPref", MODE_PRIVATE);
		WallpaperApp.passcodeEnabled = prefs.getBoolean(
				"setPasscode_Enable", false);
		// The switch starts in the stored state, which defaults to off when the key is missing.
		if (WallpaperApp.passcodeEnabled) {

			onOffButton.setBackgroundResource(R.drawable.switch_on);

		} else {

			onOffButton.setBackgroundResource(R.drawable.switch_off);
		}
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/**
	 * onRestart repeats the onCreate refresh because the flag may have changed while another
	 * activity, such as Security_Questions, was in front.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		SharedPreferences prefs = getApplicationContext().getSharedPreferences(
				"MyPref", MODE_PRIVATE);
		WallpaperApp.passcodeEnabled = prefs.getBoolean(
				"setPasscode_Enable", false);
		if (WallpaperApp.passcodeEnabled) {

			onOffButton.setBackgroundResource(R.drawable.switch_on);

		} else {

			onOffButton.setBackgroundResource(R.drawable.switch_off);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}
}
