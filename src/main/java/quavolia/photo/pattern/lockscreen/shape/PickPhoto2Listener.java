/*
 * When ensureStoragePermission returns true, targets photoSlot2 and key "photo2" and opens the
 * picker; SavePhotoListener later saves the image under that key into that slot.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto2Listener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    PickPhoto2Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.ensureStoragePermission()) {
            owner.selectedView = owner.photoSlot2;
            owner.photoName = "photo2";
            owner.launchPicker();
        }
    }
}
