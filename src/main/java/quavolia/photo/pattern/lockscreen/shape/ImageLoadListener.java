package quavolia.photo.pattern.lockscreen.shape;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

class ImageLoadListener extends com.a.a.b.f.c {
	private final ProgressBar progressBar;
	final AppListAdapter owner;

	ImageLoadListener(AppListAdapter adapter, ProgressBar bar) {
		owner=adapter;
		this.progressBar = bar;
	}

	@Override
	public void a(String arg0, View arg1) {
		progressBar.setProgress(0);
		progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void a(String arg0, View arg1, Bitmap arg2) {
		progressBar.setVisibility(View.GONE);
	}

	@Override
	public void a(String arg0, View arg1, com.a.a.b.a.b arg2) {
		progressBar.setVisibility(View.GONE);
	}
}
