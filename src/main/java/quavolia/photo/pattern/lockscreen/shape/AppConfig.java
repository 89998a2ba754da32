/*
 * Holds app-wide static settings for the ad list code: request and store links, screen-size
 * figures the views scale from, flags and cached bitmaps. It also has helpers that turn a Bitmap
 * into Base64 PNG text and back, and one that tests for a network. JsonParseTask reads
 * tickToStartAdUrl, detailsLinkPrefix, detailsLinkPrefixAlt and emptyLink, and AppListAdapter
 * reads iconSize. All state is static, so every component sees and overwrites the same values for
 * the life of the process.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class AppConfig extends Application {
	public static ArrayList appList = new ArrayList();
	// links
	public static String marketSearchUrl = "market://search?q=pub:Example+Studio";
	public static String exitAdUrl = "http://ads-network.example/api/getNetWork.php?Account_Id=8&Account_Type=exit";
	public static String tickToStartAdUrl = "http://ads-network.example/api/getNetWork.php?Account_Id=8&Account_Type=ticktostart";
	public static String extraAdUrl = "http://ads-network.example/api/getNetWork.php?Account_Id=8&Account_Type=extra";
	public static String emptyLink = "";
	public static String detailsLinkPrefix = "market://details?id=";
	public static String detailsLinkPrefixAlt = "market://details?id=";

	public static int displayWidth = 100;
	public static int displayHeight = 100;
	/**
	 * iconSize starts at 0, and AppListAdapter sizes each icon as iconSize / 3.1, so icons have
	 * zero size until this is assigned.
	 */
	public static int iconSize = 0;
	public static int textSize = 0;

	public static String butterflyPackage = "com.example.butterflylwp";
	public static String parisPackage = "com.example.parislwp";
	public static String naturePackage = "com.example.naturelwp";
	public static String springPackage = "com.example.springlwp";
	public static String threedPackage = "com.example.threedlwp";
	public static String waterfallPackage = "com.example.waterfalllwp";
	public static String carPackage = "com.example.carlwp";
	public static String heartPackage = "com.example.heartlwp";
	public static String bikePackage = "com.example.bikelwp";

	public static boolean adsEnabled = true;
	public static boolean exitAdsEnabled = true;

	public static Bitmap wallpaperThumb1;
	public static Bitmap wallpaperThumb2;
	public static Bitmap wallpaperThumb3;
	public static Bitmap wallpaperThumb4;
	public static Bitmap wallpaperThumb5;
	public static Bitmap wallpaperThumb6;
	public static Bitmap wallpaperThumb7;
	public static Bitmap wallpaperThumb8;
	public static Bitmap wallpaperThumb9;
	public static Bitmap wallpaperThumb10;

	/**
	 * Returns null instead of throwing when the text is not valid Base64 or any other exception
	 * occurs. BitmapFactory also yields null when the bytes are not a decodable image, so callers
	 * must check for null either way.
	 */
	public static Bitmap decodeBitmap(String imageString) {
		Bitmap bitmap = null;
		try {
			byte[] decode = Base64.decode(imageString, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
		} catch (Exception e) {
			e.getMessage();
		}
		return bitmap;
	}

	/**
	 * Create bitmap image into String
	 */
	public static String encodeBitmap(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value of 100 has no effect on the output.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
		return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
	}

	public static boolean isNetworkAvailable(Context con) {
		ConnectivityManager cm = (ConnectivityManager) con
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		// A null NetworkInfo means there is no active network and gives false; a network that is
		// still connecting already counts as available.
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}
}
