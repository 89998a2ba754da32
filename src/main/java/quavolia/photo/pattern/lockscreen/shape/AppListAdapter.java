/*
 * Adapter that shows one icon cell per app entry. Each icon is loaded through the shared
 * ImageLoader from AppLinks.icons by position, and ImageLoadListener and ImageProgressListener
 * drive the cell's progress bar. The row count comes from the list passed to the constructor, but
 * icons and links come from the AppLinks lists filled by JsonParseTask, so each row works only if
 * those lists reach its index. Each cell stores its position as a tag, which AppItemClickListener
 * reads on click.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ads.made.AppLinks;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter {
	final A11 host;
	private ArrayList items;

	public AppListAdapter(A11 host, ArrayList arrayList) {
		this.host = host;
		this.items = arrayList;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	/**
	 * Rows are identified only by the view tag, so getItem and getItemId return fixed values.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		View view;
		try {
			LayoutInflater li = (LayoutInflater) host
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new view is inflated on every call and convertView is not reused; convertView is
			// returned only when inflation fails.
			view = li.inflate(R.layout.a0item, null);
		} catch (Exception e) {
			return convertView;
		}
		// If any step below throws, the inflated view is still returned, but the steps after the
		// failure do not run, so the row may have no tag or click handler.
		try {
			ImageView imgView = (ImageView) (view.findViewById(R.id.appicon));
			// The icon side is iconSize / 3.1 truncated to an int, so an iconSize of 310 gives 100
			// px. The value is read on each call.
			imgView.getLayoutParams().width = (int) (AppConfig.iconSize / 3.1);
			imgView.getLayoutParams().height = (int) (AppConfig.iconSize / 3.1);

			ProgressBar progBar = (ProgressBar) view.findViewById(R.id.pb);

			ImageLoader
					.getInstance()
					.displayImage((String) AppLinks.icons.get(index), imgView, host.imageOptions,
							new ImageLoadListener(AppListAdapter.this, progBar),
							new ImageProgressListener(AppListAdapter.this,
									progBar));
			view.setTag(index);
			view.setOnClickListener(new AppItemClickListener(AppListAdapter.this));
		} catch (Exception e) {
		}
		return view;
	}
}
