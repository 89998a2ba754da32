package quavolia.photo.pattern.lockscreen.shape;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener2 implements View.OnClickListener {
	final A11 host;
	private final Dialog dialog;

	DialogDismissListener2(A11 a, Dialog dialog) {
		this.host = a;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
