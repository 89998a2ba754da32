/*
 * Closes the promoted-apps dialog that A11.showApps opens; the dialog is fixed when the listener
 * is built.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Dialog;
import android.view.View;

class AppsDialogCloseListener implements View.OnClickListener {
	final A11 host;
	private final Dialog dialog;

	AppsDialogCloseListener(A11 host, Dialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
