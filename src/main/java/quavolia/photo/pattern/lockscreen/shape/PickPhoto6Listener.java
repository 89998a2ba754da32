/*
 * When ensureStoragePermission returns true, targets photoSlot6 and key "photo6" and opens the
 * picker; SavePhotoListener later saves the image under that key into that slot.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto6Listener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    PickPhoto6Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.ensureStoragePermission()) {
            owner.selectedView = owner.photoSlot6;
            owner.photoName = "photo6";
            owner.launchPicker();
        }
    }
}
