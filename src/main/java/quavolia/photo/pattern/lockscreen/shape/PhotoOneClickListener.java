package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PhotoOneClickListener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    PhotoOneClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.ensureStoragePermission()) {
            activity.selectedView = activity.photoSlot1;
            activity.photoName = "photo1";
            activity.launchPicker();
        }
    }
}
