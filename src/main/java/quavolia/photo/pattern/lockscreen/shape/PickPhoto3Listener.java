/*
 * When ensureStoragePermission returns true, targets photoSlot3 and key "photo3" and opens the
 * picker; SavePhotoListener later saves the image under that key into that slot.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PickPhoto3Listener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    PickPhoto3Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.ensureStoragePermission()) {
            owner.selectedView = owner.photoSlot3;
            owner.photoName = "photo3";
            owner.launchPicker();
        }
    }
}
