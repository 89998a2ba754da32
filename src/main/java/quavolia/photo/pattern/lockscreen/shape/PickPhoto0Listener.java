/*
 * When ensureStoragePermission returns true, targets photoSlot0 and key "photo0" and opens the
 * picker; SavePhotoListener later saves the image under that key into that slot.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto0Listener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    PickPhoto0Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.ensureStoragePermission()) {
            owner.selectedView = owner.photoSlot0;
            owner.photoName = "photo0";
            owner.launchPicker();
        }
    }
}
