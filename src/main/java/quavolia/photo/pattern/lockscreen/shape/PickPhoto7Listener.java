/*
 * When ensureStoragePermission returns true, targets photoSlot7 and key "photo7" and opens the
 * picker; SavePhotoListener later saves the image under that key into that slot.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto7Listener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    PickPhoto7Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.ensureStoragePermission()) {
            owner.selectedView = owner.photoSlot7;
            owner.photoName = "photo7";
            owner.launchPicker();
        }
    }
}
