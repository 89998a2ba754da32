/*
 * When ensureStoragePermission returns true, targets photoSlot9 and key "photo9" and opens the
 * picker; SavePhotoListener later saves the image under that key into that slot.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto9Listener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    PickPhoto9Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.ensureStoragePermission()) {
            owner.selectedView = owner.photoSlot9;
            owner.photoName = "photo9";
            owner.launchPicker();
        }
    }
}
