/*
 * Dialog button handler that dismisses the AlertDialog passed to its constructor and leaves the
 * ColorPickerActivity open.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final ColorPickerActivity activity;
	private final AlertDialog dialog;

	DialogDismissListener(final ColorPickerActivity activity,
			final AlertDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(final DialogInterface dialogInterface, final int which) {
		dialog.dismiss();
	}
}
