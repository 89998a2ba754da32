/*
 * Dialog button handler that finishes the A11 host activity for any button pressed and ignores any
 * exception thrown while finishing.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class FinishDialogListener implements DialogInterface.OnClickListener {
	final A11 host;

	FinishDialogListener(A11 host) {
		this.host = host;
	}

	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			host.finish();
		} catch (Exception e) {

		}
	}
}
