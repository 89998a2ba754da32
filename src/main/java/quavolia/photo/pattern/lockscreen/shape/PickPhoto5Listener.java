/*
 * When ensureStoragePermission returns true, targets photoSlot5 and key "photo5" and opens the
 * picker; SavePhotoListener later saves the image under that key into that slot.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto5Listener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    PickPhoto5Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.ensureStoragePermission()) {
            owner.selectedView = owner.photoSlot5;
            owner.photoName = "photo5";
            owner.launchPicker();
        }
    }
}
