/*
 * Ties one ProgressBar to one image load. The bar is reset to 0 and shown when loading starts, and
 * hidden when the image arrives or the load fails, so it is visible only while a load is running.
 * ImageProgressListener sets the percentage in between.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
	private final ProgressBar progressBar;
	final AppListAdapter owner;

	ImageLoadListener(AppListAdapter adapter, ProgressBar bar) {
		owner=adapter;
		this.progressBar = bar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * The bar is hidden on failure as well, so a failed icon does not leave a progress bar
	 * showing.
	 */
	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		progressBar.setVisibility(View.GONE);
	}
}
