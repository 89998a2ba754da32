package quavolia.photo.pattern.lockscreen.shape;

import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * OK button of the exit dialog. Closes the dialog, then finishes the colour picker activity.
 */
class ExitDialogOkListener implements DialogInterface.OnClickListener {
	final ColorPickerActivity activity;
	private final AlertDialog dialog;

	ExitDialogOkListener(final ColorPickerActivity activity,
			final AlertDialog aDialog) {
		this.activity = activity;
		dialog = aDialog;
	}

	@Override
	public void onClick(final DialogInterface arg0, final int arg1) {
		dialog.dismiss();
		activity.finish();
	}
}
