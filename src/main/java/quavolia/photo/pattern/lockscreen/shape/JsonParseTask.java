/*
 * Background task that fetches the app list JSON from AppConfig.tickToStartAdUrl and rebuilds
 * AppLinks.links and AppLinks.icons from its Applications array. When the task finishes, it calls
 * showApps on its A11 host on the UI thread. Both lists are recreated before parsing, so a null
 * response leaves them empty rather than holding old entries. The parse result is always null, and
 * onParsed ignores its argument.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.os.AsyncTask;

import com.ads.made.AppLinks;
import com.ads.made.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the app list from the ad network, then calls onParsed()
 */
public class JsonParseTask extends AsyncTask {

	final String sourceFile;
	final A11 host;
	JSONArray applications;

	public JsonParseTask(A11 host) {
		this.host = host;
		this.sourceFile = "AsyncTaskParseJson.java";
		applications = null;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Object doInBackground(Object... params) {
		return parseApplications((String[]) params);
	}

	protected String parseApplications(String... params) {
		JSONObject json;
		try {
			json = new JsonParser().getJsonFromUrl(AppConfig.tickToStartAdUrl);

			AppLinks.links = new ArrayList();
			AppLinks.icons = new ArrayList();
			if (json != null) {
				// Each entry appends one link and one icon, so index i in both lists refers to the
				// same app. An ap_link equal to detailsLinkPrefixAlt, ignoring case, is stored as
				// detailsLinkPrefix with an emptyLink icon.
				applications = json.getJSONArray("Applications");
				for (int i = 0; i < applications.length(); i++) {
					JSONObject application = applications.getJSONObject(i);

					if (AppConfig.detailsLinkPrefixAlt.equalsIgnoreCase(application
							.getString("ap_link"))) {
						AppLinks.links.add(AppConfig.detailsLinkPrefix);
						AppLinks.icons.add(AppConfig.emptyLink);
						
					} else {
						AppLinks.links.add(application.getString("ap_link"));
						AppLinks.icons.add(application.getString("ap_icon"));
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Object data) {
		onParsed((String) data);
	}

	protected void onParsed(String json) {
		try {
			// Exceptions from showApps are swallowed, so a failure there does not reach the UI
			// thread.
			host.showApps();
		} catch (Exception e) {
		}

	}
}
