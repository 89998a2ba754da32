/*
 * When ensureStoragePermission returns true, targets photoSlot8 and key "photo8" and opens the
 * picker; SavePhotoListener later saves the image under that key into that slot.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto8Listener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    PickPhoto8Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.ensureStoragePermission()) {
            owner.selectedView = owner.photoSlot8;
            owner.photoName = "photo8";
            owner.launchPicker();
        }
    }
}
