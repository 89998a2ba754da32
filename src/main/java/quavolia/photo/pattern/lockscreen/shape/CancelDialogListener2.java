package quavolia.photo.pattern.lockscreen.shape;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener {
	final A11 host;

	CancelDialogListener2(A11 a) {
		this.host = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
