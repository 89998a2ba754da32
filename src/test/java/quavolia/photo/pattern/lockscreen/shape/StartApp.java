/*
 * Opens the launcher through the package manager's launch intent, draws its decor view into a
 * bitmap of the same size and saves it as a PNG. The ad fetch is pointed at a URL and run inline
 * only when adUrl is given.
 */
package quavolia.photo.pattern.lockscreen.shape;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.ads.made.AppLinks;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The app's start under Robolectric: opens the manifest's launcher activity as a user's tap
 * would, and writes a screenshot of its screen to target/start-screen.png. With -DadUrl=... the
 * promoted apps are read from that URL (a server on this machine) and their count is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void startsTheLauncher() throws Exception {
		String adUrl = System.getProperty("adUrl");
		if (adUrl != null) {
			AppConfig.tickToStartAdUrl = adUrl;
			// AsyncTask work then runs on the calling thread, so the fetch happens during setup
			// below.
			ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		}
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// asSubclass throws ClassCastException if the manifest's launcher is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// visible() attaches the window so the decor view has a laid-out width and height;
		// createBitmap rejects a size of zero.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
		View screen = activity.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// Resolved against the working directory; target must already exist or FileOutputStream
		// throws.
		File file = new File("target/start-screen.png").getAbsoluteFile();
		FileOutputStream out = new FileOutputStream(file);
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Start screen of " + launcher.getSimpleName() + " written to " + file);
		if (adUrl != null) {
			// Runs work queued on the main looper, such as the fetch's posted result, before
			// AppLinks.links is counted.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("Promoted apps read from " + adUrl + ": " + AppLinks.links.size());
		}
		assertTrue(file.length() > 0);
	}
}
