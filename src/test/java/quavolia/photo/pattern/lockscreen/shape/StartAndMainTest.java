/*
 * Robolectric tests of the start screen (A11) and the main screen: the promoted-apps dialog fed by
 * a local HTTP server, the rate and more-apps links, the exit prompt, and the lock,
 * overlay-permission and sound switches. serveAds points AppConfig.tickToStartAdUrl at a server on
 * this machine and makes AsyncTask work run inline, so after launch and idle the fetch is done
 * before the dialog is looked for. Checks read preferences, button colours, started or stopped
 * services and LockStateManager.localBinder; stopServer frees the port after every test.
 */
package quavolia.photo.pattern.lockscreen.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.widget.GridView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

public class StartAndMainTest extends AppTest {
	/**
	 * Set only by serveAds; stays null in tests that serve nothing, which stopServer allows for.
	 */
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			// A delay of 0 stops at once instead of waiting for exchanges still in progress.
			server.stop(0);
		}
	}

	@Test
	public void startOpensTheMainScreen() throws Exception {
		assertTrue(openMain() instanceof MainActivity);
	}

	/** Serves the body as the ad network's answer, on this machine. */
	private void serveAds(String body) throws Exception {
		// Port 0 lets the system pick a free port; the URL below reads the chosen one back.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// Every path gets the same body with status 200, so the /apps part of the URL is never
		// checked.
		server.createContext("/", exchange -> {
			byte[] bytes = body.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		});
		server.start();
		AppConfig.tickToStartAdUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/apps";
		// AsyncTask background work now runs on the calling thread, so the fetch completes within
		// launch, and idle delivers its result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Test
	public void promotedAppsAreListedAndOpen() throws Exception {
		serveAds("{\"Applications\":[{\"ap_link\":\"market://details?id=one\",\"ap_icon\":\"http://127.0.0.1:1/1.png\"},"
				+ "{\"ap_link\":\"market://details?id=two\",\"ap_icon\":\"http://127.0.0.1:1/2.png\"}]}");
		A11 start = launch();
		idle();
		Dialog apps = ShadowDialog.getLatestDialog();
		GridView grid = apps.findViewById(R.id.grid_apps);
		assertEquals(2, grid.getAdapter().getCount());
		// getView(1, ...) builds the second cell, so its click must open the second entry's link.
		grid.getAdapter().getView(1, null, grid).performClick();
		assertEquals("market://details?id=two", shadowOf(start).getNextStartedActivity().getDataString());
		apps.findViewById(R.id.btn_close).performClick();
		assertFalse(apps.isShowing());
	}

	@Test
	public void noAppsShowWithoutNetworkOrWithABadAnswer() throws Exception {
		serveAds("not json");
		launch();
		idle();
		assertNull(ShadowDialog.getLatestDialog());

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		launch();
		idle();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void rateAndMoreAppsOpenTheMarket() throws Exception {
		A11 start = tap(launch(), R.id.btn_rate);
		assertEquals("market://details?id=" + app.getPackageName(), shadowOf(start).getNextStartedActivity().getDataString());
		tap(start, R.id.btn_more);
		assertEquals(AppConfig.marketSearchUrl, shadowOf(start).getNextStartedActivity().getDataString());

		// With checkActivities on, Robolectric throws ActivityNotFoundException for intents no
		// installed activity resolves, as the market link is here, so the tap takes its error
		// path.
		shadowOf(app).checkActivities(true);
		tap(start, R.id.btn_more);
		assertTrue(ShadowToast.showedToast("You don't have Google Play installed OR Internet connection"));
	}

	@Test
	public void backAsksBeforeExit() throws Exception {
		A11 start = launch();
		start.onBackPressed();
		// The negative button keeps the activity open; only the positive one finishes it.
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(start.isFinishing());
		start.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(start.isFinishing());
	}

	@Test
	public void lockTurnsOnAndOff() throws Exception {
		MainActivity main = lockOn();
		assertEquals("enable", prefs().getString("enable", null));
		assertEquals(Color.rgb(40, 170, 70), colorOf(main.lockButton.getBackground()));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Turning the lock on sets LockStateManager.localBinder, and turning it off below clears
		// it again.
		assertNotNull(LockStateManager.localBinder);

		tap(main, R.id.btn_lock);
		assertEquals("disable", prefs().getString("enable", null));
		assertEquals(Color.rgb(200, 50, 50), colorOf(main.lockButton.getBackground()));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertNull(LockStateManager.localBinder);
	}

	@Test
	public void aLockLeftOnIsBoundAgainWhenTheAppOpens() throws Exception {
		// The process ended: the sticky service runs again, but nothing binds it.
		runService();
		// With the stored state disable, opening the app must neither start the service nor set
		// the binder.
		prefs().edit().putString("enable", "disable").commit();
		openMain();
		assertNull(shadowOf(app).getNextStartedService());
		assertNull(LockStateManager.localBinder);

		// Once the stored state is enable, opening the app binds again, so screenOff finds a lock
		// screen.
		prefs().edit().putString("enable", "enable").commit();
		openMain();
		assertNotNull(screenOff());
	}

	@Test
	public void lockWaitsForTheOverlayPermission() throws Exception {
		MainActivity main = tap(openMain(), R.id.btn_lock);
		Intent ask = shadowOf(main).getNextStartedActivity();
		assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
		// The default disable lets this pass whether the value is unset or disable; the lock waits
		// for the permission result.
		assertEquals("disable", prefs().getString("enable", "disable"));

		ShadowSettings.setCanDrawOverlays(true);
		// Permission is granted first, then the result for the same request intent is delivered,
		// and only that turns the lock on.
		shadowOf(main).receiveResult(ask, MainActivity.RESULT_OK, null);
		assertEquals("enable", prefs().getString("enable", null));
		assertNotNull(shadowOf(app).getNextStartedService());
	}

	@Test
	public void soundTogglesItsFlagAndImage() throws Exception {
		MainActivity main = tap(openMain(), R.id.btn_sound);
		assertTrue(LockPreferences.getSoundEnabled(app));
		assertEquals(Color.rgb(40, 120, 200), colorOf(main.soundButton.getBackground()));
		tap(main, R.id.btn_sound);
		assertFalse(LockPreferences.getSoundEnabled(app));
		assertEquals(Color.rgb(120, 120, 120), colorOf(main.soundButton.getBackground()));
	}

	@Test
	public void rateUsAsksThenOpensTheMarket() throws Exception {
		MainActivity main = tap(openMain(), R.id.btn_rate_us);
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(main).getNextStartedActivity());

		tap(main, R.id.btn_rate_us);
		press(AlertDialog.BUTTON_POSITIVE);
		// The positive button opens the market page of WallpaperApp.threedPackage, not this app's
		// own.
		assertEquals("market://details?id=" + WallpaperApp.threedPackage, shadowOf(main).getNextStartedActivity().getDataString());
	}
}
