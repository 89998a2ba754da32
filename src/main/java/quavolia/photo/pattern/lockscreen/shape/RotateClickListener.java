/*
 * Click handler that turns the shared WallpaperApp.currentWallpaper a quarter turn clockwise and
 * shows the result in the given image view.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import mom.dad.lock.screen.view.WallpaperImageView;

class RotateClickListener implements View.OnClickListener {
	final A10 host;
	private final WallpaperImageView imageView;

	RotateClickListener(A10 host, WallpaperImageView imageView) {
		this.host = host;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View v) {
		try {
			Matrix matrix = new Matrix();
			matrix.postRotate(90);

			// A new bitmap with width and height swapped replaces the shared one, so 1080x1920
			// becomes 1920x1080. If no wallpaper is set, the exception is swallowed and nothing
			// changes.
			WallpaperApp.currentWallpaper = Bitmap.createBitmap(
					WallpaperApp.currentWallpaper, 0, 0,
					WallpaperApp.currentWallpaper.getWidth(),
					WallpaperApp.currentWallpaper.getHeight(), matrix, true);
			imageView.setImageBitmap(WallpaperApp.currentWallpaper);
		} catch (Exception res) {
		}
	}
}
