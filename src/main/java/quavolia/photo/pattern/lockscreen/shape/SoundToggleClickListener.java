package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class SoundToggleClickListener implements View.OnClickListener {
    final MainActivity activity;

    SoundToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        WallpaperApp.passcodeEnabled = LockPreferences.getSoundEnabled(activity);
        if (WallpaperApp.passcodeEnabled != null) {
            if (WallpaperApp.passcodeEnabled) {
                LockPreferences.setSoundEnabled(activity, false);
                activity.soundButton.setBackgroundResource(R.drawable.soundoff);
            } else {
                LockPreferences.setSoundEnabled(activity, true);
                activity.soundButton.setBackgroundResource(R.drawable.soundon);
            }
        }
    }
}
