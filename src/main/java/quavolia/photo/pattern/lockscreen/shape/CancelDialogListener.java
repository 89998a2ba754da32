/*
 * Handles the negative button of the rate prompt built by RateUsClickListener by cancelling the
 * dialog, which also fires any cancel listener set on it.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final RateUsClickListener parent;

    CancelDialogListener(RateUsClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
