/*
 * Click handler that dismisses the dialog it was built with, whichever view was clicked.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final A10 host;
	private final Dialog dialog;

	DismissClickListener(A10 host, Dialog dialog) {
		this.host = host;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
