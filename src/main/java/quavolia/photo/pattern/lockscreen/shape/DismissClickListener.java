package quavolia.photo.pattern.lockscreen.shape;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final A10 host;
	private final Dialog dialog;

	DismissClickListener(A10 a, Dialog gallerychooserdialog) {
		this.host = a;
		this.dialog = gallerychooserdialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
