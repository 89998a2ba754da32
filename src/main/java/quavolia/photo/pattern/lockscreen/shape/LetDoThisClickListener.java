/*
 * Links the permission dialog to PhotoPickerActivity. The click dismisses the dialog first, then
 * calls back into the owner to request storage access again.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Dialog;
import android.view.View;

/**
 * Second button of the storage-permission dialog: closes it and asks for the permission again.
 */
class LetDoThisClickListener implements View.OnClickListener {

    final PhotoPickerActivity owner;
    private final Dialog dialog;

    LetDoThisClickListener(PhotoPickerActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog is already gone when the owner asks again.
        owner.ensureStoragePermission();
    }
}
