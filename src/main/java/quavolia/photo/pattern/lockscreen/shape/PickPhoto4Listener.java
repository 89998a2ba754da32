/*
 * When ensureStoragePermission returns true, targets photoSlot4 and key "photo4" and opens the
 * picker; SavePhotoListener later saves the image under that key into that slot.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto4Listener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    PickPhoto4Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.ensureStoragePermission()) {
            owner.selectedView = owner.photoSlot4;
            owner.photoName = "photo4";
            owner.launchPicker();
        }
    }
}
