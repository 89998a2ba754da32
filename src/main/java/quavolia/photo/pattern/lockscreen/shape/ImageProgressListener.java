/*
 * Converts the image loader's byte counts into a percentage from 0 to 100 on the progress bar that
 * ImageLoadListener shows and hides.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressListener implements ImageLoadingProgressListener {
	private final ProgressBar progressBar;
	final AppListAdapter owner;

	ImageProgressListener(AppListAdapter adapter, ProgressBar bar) {
		this.owner = adapter;
		this.progressBar = bar;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
		// The float math keeps fractions until rounding: 512 of 2048 bytes gives 25.
		progressBar.setProgress(Math.round(100.0f * current / total));
	}
}
