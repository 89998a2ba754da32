/*
 * Flips the stored sound setting through LockPreferences and swaps the sound button image to
 * match, after first refreshing WallpaperApp.soundEnabled from storage.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class SoundToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    SoundToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WallpaperApp.soundEnabled = LockPreferences.getSoundEnabled(activity);
        // A null setting leaves both the preference and the button unchanged. For example, a
        // stored true becomes false and the button shows the soundoff image.
        if (WallpaperApp.soundEnabled != null) {
            if (WallpaperApp.soundEnabled) {
                LockPreferences.setSoundEnabled(activity, false);
                activity.soundButton.setBackgroundResource(R.drawable.soundoff);
            } else {
                LockPreferences.setSoundEnabled(activity, true);
                activity.soundButton.setBackgroundResource(R.drawable.soundon);
            }
        }
    }
}
