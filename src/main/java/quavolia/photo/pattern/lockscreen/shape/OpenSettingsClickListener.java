/*
 * Opens SettingsActivity from the main screen with an explicit intent that carries no extras and
 * expects no result.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Intent;
import android.view.View;

class OpenSettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, SettingsActivity.class);
        activity.startActivity(i);
    }
}
