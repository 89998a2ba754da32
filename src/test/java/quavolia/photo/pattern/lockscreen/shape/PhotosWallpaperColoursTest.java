/*
 * Checks the settings screens reached with the lock on: mask types on the photo slots, picking a
 * photo and seeing it in the pattern grid, the storage-permission re-ask, clearing photos,
 * built-in and gallery wallpapers, and the clock colour picker. Picker requests are answered by
 * registering a PNG under a content URI and returning it as the activity result. Permission
 * answers go through Activity's non-public dispatchRequestPermissionsResult by reflection.
 */
package quavolia.photo.pattern.lockscreen.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class PhotosWallpaperColoursTest extends AppTest {
	/**
	 * Listed in on-screen order, photo1 to photo9 then photo0, so index i belongs to key "photo" +
	 * (i + 1) % 10: index 9 is photo0.
	 */
	private static final int[] SLOTS = { R.id.photo1, R.id.photo2, R.id.photo3, R.id.photo4, R.id.photo5,
			R.id.photo6, R.id.photo7, R.id.photo8, R.id.photo9, R.id.photo0 };

	/** Answers the activity's last picker request with a solid image of the colour. */
	private void pick(Activity activity, int color) {
		// A solid 60x40 image, whose colour also serves as the URI id.
		Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		image.eraseColor(color);
		pick(activity, image, color);
	}

	private void pick(Activity activity, Bitmap image, int id) {
		// Takes, and so removes, the activity's last started intent.
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, request.getAction());
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, png);
		// The id only keeps URIs apart; the content comes from the stream registered for that URI.
		Uri picked = Uri.parse("content://media/external/images/media/" + id);
		shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
		// The result is delivered against the original request, so the activity sees its own
		// request code.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(picked));
		idle();
	}

	private PhotoPickerActivity photos() throws Exception {
		return follow(tap(lockedSettings(), R.id.rel_photos));
	}

	private SettingsActivity lockedSettings() throws Exception {
		return follow(tap(lockOn(), R.id.btn_settings));
	}

	@Test
	public void everySlotIsWhollyOnScreenAndTakesTheMaskShape() throws Exception {
		PhotoPickerActivity photos = photos();
		// Once mask type 3 is chosen, every slot's background must equal img_pic3.
		Bitmap triangle = BitmapFactory.decodeResource(app.getResources(), R.drawable.img_pic3);
		tap(photos, R.id.img_pic_type3);
		assertEquals(R.drawable.img_pic_type3, prefs().getInt("MaskingType_Fill", 0));
		assertEquals(R.drawable.img_pic3, prefs().getInt("MaskingType_UnFill", 0));
		float dp = app.getResources().getDisplayMetrics().density;
		for (int slot : SLOTS) {
			View view = photos.findViewById(slot);
			Rect shown = new Rect();
			// Each slot must be on screen at its full height and be at least 70 dp tall.
			assertTrue(view.getGlobalVisibleRect(shown));
			assertEquals(view.getHeight(), shown.height());
			assertTrue(view.getHeight() >= 70 * dp);
			assertTrue(((BitmapDrawable) view.getBackground()).getBitmap().sameAs(triangle));
		}
		tap(photos, R.id.img_pic_type1);
		assertEquals(R.drawable.img_pic_type1, prefs().getInt("MaskingType_Fill", 0));
		// Choosing a mask opens no other screen.
		assertNull(shadowOf(photos).getNextStartedActivity());
	}

	@Test
	public void aPickedPhotoIsPlacedSavedAndShownInThePattern() throws Exception {
		// With the permission granted, tapping a slot goes straight to the picker.
		shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
		PhotoPickerActivity photos = tap(photos(), R.id.photo2);
		pick(photos, Color.RED);
		Dialog preview = ShadowDialog.getLatestDialog();
		View photo = preview.findViewById(R.id.km2);
		// In the preview, a drag moves the photo: 20 px to the right shifts translationX by 20.
		touch(photo, MotionEvent.ACTION_DOWN, 100, 100);
		touch(photo, MotionEvent.ACTION_MOVE, 120, 110);
		assertEquals(20f, photo.getTranslationX(), 0.5f);
		preview.findViewById(R.id.for_save_view).performClick();
		assertFalse(preview.isShowing());
		// The stored slot string decodes to an image that is red at (100, 100).
		assertEquals(Color.RED, AppConfig.decodeBitmap(prefs().getString("photo2", "1")).getPixel(100, 100));

		// With the passcode on, the pattern grid appears on the lock's first page and shows the
		// slot photos.
		prefs().edit().putBoolean("setPasscode_Enable", true).commit();
		LockScreenView lock = screenOff();
		swipeToFirstPage();
		PatternView grid = lock.slideAdapter.patternView;
		Bitmap drawn = Bitmap.createBitmap(grid.getWidth(), grid.getHeight(), Bitmap.Config.ARGB_8888);
		grid.draw(new Canvas(drawn));
		float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
		// Cell 2 is the middle of the top row, centred 1.5 cells across and 0.5 cells down; cell 1
		// must not show the photo.
		assertEquals(Color.RED, drawn.getPixel((int) (1.5f * cell), (int) (0.5f * cell))); // cell 2
		assertNotEquals(Color.RED, drawn.getPixel((int) (0.5f * cell), (int) (0.5f * cell)));
	}

	@Test
	public void withoutStorageAccessThePermissionIsAskedAgain() throws Exception {
		PhotoPickerActivity photos = tap(photos(), R.id.photo5);
		String[] asked = shadowOf(photos).getLastRequestedPermission().requestedPermissions;
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked[0]);
		Dialog before = ShadowDialog.getLatestDialog();
		answer(photos, null); // an interrupted request: no results, and nothing to explain
		// An answer with no results shows no dialog.
		assertSame(before, ShadowDialog.getLatestDialog());
		// A denial shows the explain dialog, and its btn_later button only closes it.
		deny(photos, asked);
		Dialog explain = ShadowDialog.getLatestDialog();
		explain.findViewById(R.id.btn_later).performClick();
		assertFalse(explain.isShowing());

		tap(photos, R.id.photo5);
		deny(photos, asked);
		explain = ShadowDialog.getLatestDialog();
		// Kept to show that btn_letdothis issues a new request, so the last request is no longer
		// this one.
		Object answered = shadowOf(photos).getLastRequestedPermission();
		explain.findViewById(R.id.btn_letdothis).performClick();
		assertFalse(explain.isShowing());
		assertNotSame(answered, shadowOf(photos).getLastRequestedPermission());
	}

	/** The system's answer to the activity's permission request: denied. */
	private static void deny(Activity activity, String[] permissions) {
		// Activity reads the permission names and their results from these two extras of the
		// answer intent.
		answer(activity, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] { PackageManager.PERMISSION_DENIED }));
	}

	private static void answer(Activity activity, Intent answer) {
		ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
				ReflectionHelpers.ClassParameter.from(int.class, 1), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
	}

	@Test
	public void clearPhotosEmptiesEverySlot() throws Exception {
		// Slot 7 holds a real 4x4 image first, so the reset can be seen overwriting a stored
		// photo.
		prefs().edit().putString("photo7", AppConfig.encodeBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
				.commit();
		PhotoPickerActivity photos = tap(photos(), R.id.rel_clear_photo);
		for (int i = 0; i < SLOTS.length; i++) {
			assertEquals("1", prefs().getString("photo" + (i + 1) % 10, null));
			assertNull(((BitmapDrawable) ((ImageView) photos.findViewById(SLOTS[i])).getDrawable()).getBitmap());
		}
	}

	@Test
	public void builtInWallpaperIsStoredTickedAndShown() throws Exception {
		A10 wallpapers = follow(tap(lockedSettings(), R.id.rel_wallpaper));
		// Before any choice, the tick colour rgb(30, 190, 60) is on wallpaper 1.
		assertEquals(Color.rgb(30, 190, 60), colorOf(wallpapers.wallpaperCheck1.getBackground()));
		tap(wallpapers, R.id.wallpaper4);
		// Picking wallpaper 4 stores its drawable id and position 4, moves the tick from 1 to 4,
		// and makes the next lock show it.
		assertEquals(R.drawable.bg4, prefs().getInt("mywallpaper", 0));
		assertEquals(4, prefs().getInt("wallpos", 0));
		assertEquals(Color.rgb(30, 190, 60), colorOf(wallpapers.wallpaperCheck4.getBackground()));
		assertEquals(0, colorOf(wallpapers.wallpaperCheck1.getBackground()));
		assertEquals(Color.rgb(110, 70, 20), colorOf(screenOff().wallpaperView.getBackground()));
	}

	@Test
	public void galleryWallpaperIsRotatedSavedAndShownOrCancelled() throws Exception {
		A10 wallpapers = tap(follow(tap(lockedSettings(), R.id.rel_wallpaper)), R.id.wallpaper_gallery);
		// A 90x50 four-colour picture under URI id 0, smaller than the wallpaper.
		pick(wallpapers, quarters(90, 50), 0);
		View placed = ShadowDialog.getLatestDialog().findViewById(R.id.img_wallpaper);
		touch(placed, MotionEvent.ACTION_DOWN, 100, 100);
		// The picture is dragged 30 px down before saving.
		touch(placed, MotionEvent.ACTION_MOVE, 100, 130);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_save_wallpaper).performClick();
		// The small picture fills the wallpaper, centred, and where it was moved away from, the
		// wallpaper is still opaque.
		assertQuarters(AppConfig.decodeBitmap(prefs().getString("gallarypic", null)), Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW);

		tap(wallpapers, R.id.wallpaper_gallery);
		// A 1200x900 picture; rotating must turn the preview's width into its height.
		pick(wallpapers, quarters(1200, 900), 1);
		Dialog dialog = ShadowDialog.getLatestDialog();
		int wide = WallpaperApp.currentWallpaper.getWidth();
		dialog.findViewById(R.id.btn_rotate).performClick();
		assertEquals(wide, WallpaperApp.currentWallpaper.getHeight());
		dialog.findViewById(R.id.btn_save_wallpaper).performClick();
		assertFalse(dialog.isShowing());
		// After a gallery save, the test expects mywallpaper 83, wallpos 0 and the tick on the
		// gallery entry.
		assertEquals(83, prefs().getInt("mywallpaper", 0));
		assertEquals(0, prefs().getInt("wallpos", -1));
		assertEquals(Color.rgb(30, 190, 60), colorOf(wallpapers.galleryCheck.getBackground()));
		// Turned a quarter clockwise, and filling the wallpaper again.
		assertQuarters(AppConfig.decodeBitmap(prefs().getString("gallarypic", null)), Color.BLUE, Color.RED, Color.YELLOW, Color.GREEN);
		// A quarter turn clockwise brings the bottom-left blue quarter to the top left, so pixel
		// (5, 5) of the shown wallpaper is blue.
		assertEquals(Color.BLUE, ((BitmapDrawable) screenOff().wallpaperView.getBackground()).getBitmap().getPixel(5, 5));

		// A third pick, cancelled in the dialog, must leave both stored values as they were.
		String saved = prefs().getString("gallarypic", null);
		tap(wallpapers, R.id.wallpaper_gallery);
		pick(wallpapers, Color.GREEN);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel_wallpaper).performClick();
		assertEquals(saved, prefs().getString("gallarypic", null));
		assertEquals(83, prefs().getInt("mywallpaper", 0));
	}

	/** A picture in four quarters: red and green above, blue and yellow below. */
	private static Bitmap quarters(int width, int height) {
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		int[] colors = { Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW };
		Paint paint = new Paint();
		for (int i = 0; i < colors.length; i++) {
			paint.setColor(colors[i]);
			// Quarter i sits in column i % 2 and row i / 2: red at top left, green top right, blue
			// bottom left, yellow bottom right.
			canvas.drawRect(i % 2 * width / 2, i / 2 * height / 2, (i % 2 + 1) * width / 2, (i / 2 + 1) * height / 2, paint);
		}
		return image;
	}

	/** The wallpaper is opaque throughout and shows the four colours in its four quarters. */
	private static void assertQuarters(Bitmap wallpaper, int... colors) {
		int width = wallpaper.getWidth(), height = wallpaper.getHeight();
		for (int x = 0; x < width; x += 3) {
			for (int y = 0; y < height; y += 3) {
				assertEquals(0xFF, Color.alpha(wallpaper.getPixel(x, y)));
			}
		}
		for (int i = 0; i < colors.length; i++) {
			// Samples each quarter's centre, at a quarter or three quarters of the width and
			// height: i = 3 checks (3w/4, 3h/4).
			assertEquals(colors[i], wallpaper.getPixel((i % 2 * 2 + 1) * width / 4, (i / 2 * 2 + 1) * height / 4));
		}
	}

	@Test
	public void clockColoursAreSavedAndUsedAndBackAsksFirst() throws Exception {
		SettingsActivity settings = lockedSettings();
		ColorPickerActivity colours = follow(tap(settings, R.id.rel_clock_color));
		// Back asks first: the negative button keeps the screen open, and the positive one
		// finishes it.
		colours.onBackPressed();
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(colours.isFinishing());
		colours.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(colours.isFinishing());

		// Opened again, since the earlier screen has finished.
		colours = follow(tap(settings, R.id.rel_clock_color));
		View field = colours.colorPicker;
		// A touch on the colour field at (w/3, h/4) picks a colour that the time button saves; a
		// touch on the top edge near the right picks the date colour.
		touch(field, MotionEvent.ACTION_DOWN, field.getWidth() / 3f, field.getHeight() / 4f);
		int time = colours.colorPicker.getColor();
		tap(colours, R.id.btn_time_color);
		touch(field, MotionEvent.ACTION_DOWN, field.getWidth() * 0.8f, 0);
		int date = colours.colorPicker.getColor();
		tap(colours, R.id.btn_date_color);
		assertNotEquals(time, date);
		// The stored time colour is fully opaque.
		assertEquals(0xFF, Color.alpha(LockPreferences.getClockColor1(app)));
		LockScreenView lock = screenOff();
		assertEquals(time, ((TextView) lock.findViewById(R.id.timing)).getCurrentTextColor());
		assertEquals(date, ((TextView) lock.findViewById(R.id.dates)).getCurrentTextColor());
		// Once the colours are saved, back finishes without asking.
		colours.onBackPressed();
		assertTrue(colours.isFinishing());
	}
}
