package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressListener implements ImageLoadingProgressListener {
	private final ProgressBar progressBar;
	final AppListAdapter owner;

	ImageProgressListener(AppListAdapter v1, ProgressBar bar) {
		this.owner=v1;
		this.progressBar = bar;
	}

	@Override
	public void onProgressUpdate(String arg0, View arg1, int arg2, int arg3) {
		progressBar.setProgress(Math.round(100.0f * arg2 / arg3));
	}
}
