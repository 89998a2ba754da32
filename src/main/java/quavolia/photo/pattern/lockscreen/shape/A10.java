/*
 * Lets the user choose the lock screen background and stores the choice in the MyPref preferences.
 * A click on one of nine built-in tiles saves that drawable's id as mywallpaper and its 1-based
 * position as wallpos. Any other registered click opens an image picker. A picked image is decoded
 * into WallpaperApp.currentWallpaper and shown in a full-screen dialog, where separate listeners
 * rotate, save or dismiss it. wallpos decides which tick mark shows.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.InputStream;

import mom.dad.lock.screen.view.WallpaperImageView;

/**
 * The wallpaper screen: built-in backgrounds bg1 to bg9, or a gallery picture that the user
 * places, rotates and saves.
 */
public class A10 extends Activity implements View.OnClickListener {
	private static final int PICK_IMAGE = 1;
	/**
	 * Same order as WALLPAPER_VIEWS. Index i pairs a tile with its drawable, and i + 1 is its
	 * wallpos.
	 */
	private static final int[] WALLPAPERS = { R.drawable.bg1, R.drawable.bg2, R.drawable.bg3, R.drawable.bg4,
			R.drawable.bg5, R.drawable.bg6, R.drawable.bg7, R.drawable.bg8, R.drawable.bg9 };
	private static final int[] WALLPAPER_VIEWS = { R.id.wallpaper1, R.id.wallpaper2, R.id.wallpaper3,
			R.id.wallpaper4, R.id.wallpaper5, R.id.wallpaper6, R.id.wallpaper7, R.id.wallpaper8, R.id.wallpaper9 };
	/**
	 * Editor on MyPref, created once in onCreate and reused for every save.
	 */
	SharedPreferences.Editor editor;
	/** The dialog that places a gallery picture, once one has been picked. */
	private Dialog dialog;
	/**
	 * Tick marks: galleryCheck for position 0, wallpaperCheckN for built-in N.
	 */
	ImageView galleryCheck, wallpaperCheck1, wallpaperCheck2, wallpaperCheck3, wallpaperCheck4,
			wallpaperCheck5, wallpaperCheck6, wallpaperCheck7, wallpaperCheck8, wallpaperCheck9;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallpaper);
		SharedPreferences prefs = getSharedPreferences("MyPref", MODE_PRIVATE);
		editor = prefs.edit();
		galleryCheck = (ImageView) findViewById(R.id.galleryCheck);
		wallpaperCheck1 = (ImageView) findViewById(R.id.wallpaperCheck1);
		wallpaperCheck2 = (ImageView) findViewById(R.id.wallpaperCheck2);
		wallpaperCheck3 = (ImageView) findViewById(R.id.wallpaperCheck3);
		wallpaperCheck4 = (ImageView) findViewById(R.id.wallpaperCheck4);
		wallpaperCheck5 = (ImageView) findViewById(R.id.wallpaperCheck5);
		wallpaperCheck6 = (ImageView) findViewById(R.id.wallpaperCheck6);
		wallpaperCheck7 = (ImageView) findViewById(R.id.wallpaperCheck7);
		wallpaperCheck8 = (ImageView) findViewById(R.id.wallpaperCheck8);
		wallpaperCheck9 = (ImageView) findViewById(R.id.wallpaperCheck9);
		// The built-in tiles and the gallery button share this activity as their click handler;
		// onClick tells them apart by id.
		for (int view : WALLPAPER_VIEWS) {
			findViewById(view).setOnClickListener(this);
		}
		findViewById(R.id.wallpaper_gallery).setOnClickListener(this);
		// With no stored wallpos, the first built-in tile is ticked.
		showTick(prefs.getInt("wallpos", 1));
	}

	/** Ticks wallpaper number position, 0 being the gallery picture. */
	private void showTick(int position) {
		// The array index equals wallpos, so index 0 is the gallery tick.
		ImageView[] checks = { galleryCheck, wallpaperCheck1, wallpaperCheck2, wallpaperCheck3, wallpaperCheck4,
				wallpaperCheck5, wallpaperCheck6, wallpaperCheck7, wallpaperCheck8, wallpaperCheck9 };
		for (int i = 0; i < checks.length; i++) {
			// Every tick is reset, so at most one shows. A position outside 0..9 clears them all.
			checks[i].setBackgroundResource(i == position ? R.drawable.tick : R.drawable.trans);
		}
	}

	@Override
	public void onClick(View v) {
		// A tile at index i stores wallpos i + 1. For example, wallpaper3's click stores bg3 and
		// wallpos 3.
		for (int i = 0; i < WALLPAPER_VIEWS.length; i++) {
			if (v.getId() == WALLPAPER_VIEWS[i]) {
				editor.putInt("mywallpaper", WALLPAPERS[i]);
				editor.putInt("wallpos", i + 1);
				// commit writes synchronously, before the tick and toast appear.
				editor.commit();
				showTick(i + 1);
				Toast.makeText(this, "Change Background Successfully !!", Toast.LENGTH_LONG).show();
				return;
			}
		}
		// Any click that matched no tile is treated as the gallery button.
		Intent pick = new Intent(Intent.ACTION_PICK);
		pick.setType("image/*");
		startActivityForResult(pick, PICK_IMAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores other request codes, a cancelled picker, and results that carry no intent.
		if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null) {
			return;
		}
		// try-with-resources closes the stream even when decoding throws.
		try (InputStream input = getContentResolver().openInputStream(data.getData())) {
			WallpaperApp.currentWallpaper = BitmapFactory.decodeStream(input);
		} catch (Exception e) {
			// A failed open or decode leaves currentWallpaper null, which the check below handles
			// like an image that could not be decoded.
			WallpaperApp.currentWallpaper = null;
		}
		if (WallpaperApp.currentWallpaper == null) {
			Toast.makeText(this, "Somthing wrong", Toast.LENGTH_LONG).show();
			return;
		}
		// The dialog is kept in a field so that onDestroy can dismiss it.
		dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		dialog.setContentView(R.layout.wallpaper_dialog);
		RelativeLayout layout = (RelativeLayout) dialog.findViewById(R.id.rel_wallpaper);
		WallpaperImageView imageView = (WallpaperImageView) dialog.findViewById(R.id.img_wallpaper);
		imageView.setImageBitmap(WallpaperApp.currentWallpaper);
		imageView.setOnActionListener(new NoOpListener(this));
		dialog.findViewById(R.id.btn_rotate).setOnClickListener(new RotateClickListener(this, imageView));
		dialog.findViewById(R.id.btn_save_wallpaper).setOnClickListener(
				new WallpaperSaveClickListener(this, layout, dialog));
		dialog.findViewById(R.id.btn_cancel_wallpaper).setOnClickListener(new DismissClickListener(this, dialog));
		dialog.show();
	}

	@Override
	protected void onDestroy() {
		// Dismissing here keeps a showing dialog from outliving its activity.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}
}
