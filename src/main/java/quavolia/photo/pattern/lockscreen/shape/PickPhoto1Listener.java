/*
 * Handles a tap on the first photo slot: when ensureStoragePermission returns true, it marks
 * photoSlot1 and the key "photo1" as the target, then calls launchPicker.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto1Listener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    PickPhoto1Listener(PhotoPickerActivity activity) {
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
