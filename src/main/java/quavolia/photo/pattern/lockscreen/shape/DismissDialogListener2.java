/*
 * Button handler that dismisses the AlertDialog captured at construction, not the DialogInterface
 * passed to onClick, and leaves the color picker activity open.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DismissDialogListener2 implements DialogInterface.OnClickListener {
    final ColorPickerActivity activity;
    private final AlertDialog dialog;

    DismissDialogListener2(ColorPickerActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog2, int which) {
        dialog.dismiss();
    }
}
