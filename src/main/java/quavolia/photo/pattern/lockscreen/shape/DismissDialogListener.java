/*
 * Closes the dialog given at construction whenever the view it is attached to is clicked, doing
 * nothing else.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;
    private final Dialog dialog;

    DismissDialogListener(PhotoPickerActivity owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
