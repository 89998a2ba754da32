/*
 * Dialog button handler that dismisses its AlertDialog and then finishes the ColorPickerActivity
 * it was created with, which closes that screen.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.AlertDialog;
import android.content.DialogInterface;

class ExitDialogOkListener implements DialogInterface.OnClickListener {
	final ColorPickerActivity activity;
	private final AlertDialog dialog;

	ExitDialogOkListener(final ColorPickerActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int which) {
		// The dialog is dismissed before finish() so it is not left attached to a window that is
		// being torn down.
		dialog.dismiss();
		activity.finish();
	}
}
