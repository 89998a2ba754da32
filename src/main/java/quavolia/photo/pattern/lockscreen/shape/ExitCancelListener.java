/*
 * The No button of A11's exit confirmation: it cancels the dialog, so the activity stays open.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnClickListener {
	final A11 host;

	ExitCancelListener(A11 host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
