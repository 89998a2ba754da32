/*
 * Turns the lock screen on or off from the main screen, keeping the "enable" string in MyPref, the
 * button background and the lock service in step. On Android M and later, turning the lock on is
 * handed to requestOverlayPermission instead of being done here.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.os.Build;
import android.view.View;

class LockToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    LockToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.prefs = activity.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        activity.prefsEditor = activity.prefs.edit();
        // The default depends on the version. With no stored value, M and later read "disable", so
        // the first tap asks for permission. Older versions read "enable", so the first tap turns
        // the lock off and stops the service.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.lockState = activity.prefs.getString("enable", "disable");
        } else {
            activity.lockState = activity.prefs.getString("enable", "enable");
        }
        if (activity.lockState != null) {
            if (activity.lockState.equalsIgnoreCase("enable")) {
                activity.prefsEditor.putString("enable", "disable");
                activity.prefsEditor.commit();
                activity.lockButton.setBackgroundResource(R.drawable.lockoff);
                activity.stopLockService();
            } else {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    activity.requestOverlayPermission();
                } else {
                    activity.lockEnabled = true;
                    activity.prefsEditor.putString("enable", "enable");
                    activity.prefsEditor.commit();
                    activity.lockButton.setBackgroundResource(R.drawable.lockon);
                    activity.startLockService();
                }
            }
        }
    }
}
