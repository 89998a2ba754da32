/*
 * Process-wide static store for the lock screen: the current wallpaper bitmap, text fields,
 * feature flags and store link prefixes, plus Base64 PNG helpers and a network check.
 * RotateClickListener and WallpaperSaveClickListener replace the current wallpaper. Everything is
 * static, so all activities and the service see and overwrite the same values, and none of it is
 * written to storage here. A saved wallpaper is kept as the Base64 text from encodeBitmap, which
 * decodeBitmap turns back into a bitmap.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class WallpaperApp extends Application {
	public static ArrayList appList = new ArrayList();
	public static String threedPackage = "com.example.threedlwp";
	public static Bitmap wallpaper1 = null;
	public static Bitmap wallpaper2 = null;
	public static Bitmap wallpaper3 = null;
	public static Bitmap wallpaper4 = null;
	public static Bitmap wallpaper5 = null;
	public static Bitmap wallpaper6 = null;
	public static Bitmap wallpaper7 = null;
	public static Bitmap wallpaper8 = null;
	public static Bitmap wallpaper9 = null;
	public static Bitmap wallpaper10 = null;
	public static Bitmap wallpaper11 = null;
	public static Bitmap wallpaper12 = null;
	public static Bitmap wallpaper13 = null;
	public static Bitmap wallpaper14 = null;
	public static Bitmap wallpaper15 = null;
	public static boolean enabledFlag = true;
	public static String playStoreUrl1 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl2 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl3 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl4 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrlMore = "https://play.google.com/store/apps/details?id=m";
	public static String slideText ="";
	public static String questionText ="";
	public static String answerText ="";
	public static String lockMessage = "";
	public static String shareText = "";
	/**
	 * The rotate and save handlers replace this wallpaper in place; it is null until one of them
	 * sets it.
	 */
	public static Bitmap currentWallpaper = null;
	public static Boolean vibrateEnabled = false;
	public static Boolean soundEnabled = false;
	public static Boolean passcodeEnabled = false;
	public static Boolean screenOffEnabled = false;
	public static Boolean callPauseEnabled = false;

	/**
	 * Unlike AppConfig.decodeBitmap, nothing is caught here: invalid Base64 throws
	 * IllegalArgumentException, and bytes that are not an image give null.
	 */
	public static Bitmap decodeBitmap(String imageString) {
		byte[] decode = Base64.decode(imageString, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(decode, 0, decode.length);
	}

	/**
	 * Create bitmap image into String
	 */
	public static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
		String encodeImage = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
		// The whole encoded image is written to the debug log, which is very long for a full-size
		// wallpaper.
		Log.d("Image Log:", encodeImage);
		return encodeImage;
	}
	public static boolean isNetworkAvailable(Context con) {
		ConnectivityManager cm = (ConnectivityManager) con
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// Returns false when there is no active network, and true while connected or connecting.
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}
}
