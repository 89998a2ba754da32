/*
 * Click handler for one row of the app list. It reads the row's index from the view tag, looks up
 * the matching link in AppLinks.links and opens it with a browsable VIEW intent from the adapter's
 * host. If no app can handle the link it shows a toast; any other failure, such as an index
 * outside the list, is swallowed and the click does nothing.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ads.made.AppLinks;

class AppItemClickListener implements View.OnClickListener {
	final AppListAdapter owner;

	AppItemClickListener(AppListAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void onClick(View v) {
		try {
			// The tag holds the Integer set in AppListAdapter.getView, and Integer.hashCode
			// returns the value itself, so a tag of 3 selects index 3.
			AppLinks.selectedIndex = v.getTag().hashCode();
			AppLinks.selectedLink = (String) AppLinks.links.get(AppLinks.selectedIndex);
			Uri uri = Uri.parse(AppLinks.selectedLink);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			intent.addCategory(Intent.CATEGORY_BROWSABLE);
			// With component and selector cleared, the system resolves the intent only from the
			// URI and the browsable category.
			intent.setComponent(null);
			intent.setSelector(null);
			try {
				owner.host.startActivity(intent);

			} catch (ActivityNotFoundException e) {
				Toast.makeText(owner.host,
						"You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception e) {
		}
	}
}
