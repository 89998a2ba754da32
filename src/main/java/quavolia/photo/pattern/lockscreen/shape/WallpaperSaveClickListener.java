/*
 * Click handler that saves the composed wallpaper layout. It captures the layout as a bitmap,
 * makes it the shared WallpaperApp.currentWallpaper and stores it in the host's preferences as
 * Base64 PNG text under gallarypic, with wallpos 0. It then moves the tick mark to the gallery
 * option and closes the dialog. If the capture returns null, only the mywallpaper value is written
 * and the dialog stays open.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

class WallpaperSaveClickListener implements View.OnClickListener {
	final A10 host;
	private final RelativeLayout layout;
	private final Dialog dialog;

	WallpaperSaveClickListener(A10 host, RelativeLayout layout, Dialog dialog) {
		this.host = host;
		this.layout = layout;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Bitmap bitmap = PhotoPickerActivity.captureViewBitmap(layout);

		// This write and commit happen before the null check, so mywallpaper is set to 83 even
		// when nothing is saved.
		host.editor.putInt("mywallpaper", 83);
		host.editor.commit();

		if (bitmap != null) {
			WallpaperApp.currentWallpaper = bitmap;
			String pic = WallpaperApp
					.encodeBitmap(WallpaperApp.currentWallpaper);

			host.editor.putString("gallarypic", pic);
			host.editor.putInt("wallpos", 0);
			host.editor.commit();
			// The gallery check gets the tick and all nine wallpaper checks are cleared, so
			// exactly one option shows as chosen.
			host.galleryCheck.setBackgroundResource(R.drawable.tick);
			host.wallpaperCheck1.setBackgroundResource(R.drawable.trans);
			host.wallpaperCheck2.setBackgroundResource(R.drawable.trans);
			host.wallpaperCheck3.setBackgroundResource(R.drawable.trans);
			host.wallpaperCheck4.setBackgroundResource(R.drawable.trans);
			host.wallpaperCheck5.setBackgroundResource(R.drawable.trans);
			host.wallpaperCheck6.setBackgroundResource(R.drawable.trans);
			host.wallpaperCheck7.setBackgroundResource(R.drawable.trans);
			host.wallpaperCheck8.setBackgroundResource(R.drawable.trans);
			host.wallpaperCheck9.setBackgroundResource(R.drawable.trans);
			Toast.makeText(host, "Change Background Successfully !!",
					Toast.LENGTH_LONG).show();

			dialog.dismiss();
		}
	}
}
