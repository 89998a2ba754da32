/*
 * Builds the start screen. It records the display width in AppConfig, sets up the shared
 * ImageLoader once per process, loads an interstitial ad, and gives each button its own listener
 * class. When a network is present, JsonParseTask fetches promoted apps, and showApps later lists
 * whatever is in AppLinks.links in a full-screen dialog. Back asks for confirmation through
 * FinishDialogListener and ExitCancelListener.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.GridView;

import com.ads.made.AppLinks;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The launcher's start screen: Start, Rate and More apps, and the ad network's promoted apps.
 */
public class A11 extends Activity {
	/**
	 * Memory and disk caching options for loading images, built once per screen.
	 */
	DisplayImageOptions imageOptions;
	private InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);
		Point outSize = new Point();
		getWindowManager().getDefaultDisplay().getSize(outSize);
		// The promoted apps' icons are sized from the display width.
		AppConfig.iconSize = outSize.x;

		// ImageLoader is a process-wide singleton. It is initialised only when not yet inited, so
		// coming back to this screen does not configure it again.
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
		}
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();

		interstitial = new InterstitialAd(this);
		interstitial.setAdListener(new AdClosedListener(this));
		requestNewInterstitial();

		findViewById(R.id.btn_start).setOnClickListener(new StartActivityClickListener(this));
		findViewById(R.id.btn_rate).setOnClickListener(new RateAppClickListener(this));
		findViewById(R.id.btn_more).setOnClickListener(new OpenUrlClickListener(this));

		if (AppConfig.isNetworkAvailable(this)) {
			// Only online does a fetch start. Offline nothing is requested here.
			new JsonParseTask(this).execute(new String[0]);
		}
	}

	boolean canStart() {
		return true;
	}

	void showInterstitial() {
		// Shows the ad only once it has loaded; otherwise the call does nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	void requestNewInterstitial() {
		// Each request marks the emulator as a test device.
		interstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
	}

	/** Lists the promoted apps that JsonParseTask read, in a dialog; nothing shows when none came. */
	void showApps() {
		// Also skips a finishing activity, so no dialog opens over a screen that is closing.
		if (AppLinks.links == null || AppLinks.links.isEmpty() || isFinishing()) {
			return;
		}
		Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.apps_dialog);
		GridView grid = (GridView) dialog.findViewById(R.id.grid_apps);
		grid.setAdapter(new AppListAdapter(this, AppLinks.links));
		dialog.findViewById(R.id.btn_close).setOnClickListener(new AppsDialogCloseListener(this, dialog));
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Are you sure you want to exit?");
		builder.setPositiveButton("Yes", new FinishDialogListener(this));
		builder.setNegativeButton("No", new ExitCancelListener(this));
		builder.create().show();
	}
}
