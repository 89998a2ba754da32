/*
 * Shows a ColorPickerView with two buttons whose listeners save its colour, one for the time and
 * one for the date. colorSaved decides what Back does. When set, Back leaves at once; when unset,
 * an alert asks first, and ExitDialogOkListener and DialogDismissListener handle its OK and
 * Cancel.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Picks the lock screen's clock colours: one save for the time, one for the date.
 */
public class ColorPickerActivity extends Activity {
	ColorPickerView colorPicker;
	/**
	 * Starts false; nothing in this class sets it.
	 */
	boolean colorSaved;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.color_picker);
		colorPicker = (ColorPickerView) findViewById(R.id.color_picker);
		findViewById(R.id.btn_time_color).setOnClickListener(new ColorSaveListener(this));
		findViewById(R.id.btn_date_color).setOnClickListener(new ColorSaveClickListener(this));
	}

	/** Leaving before any colour is saved asks first. */
	@Override
	public void onBackPressed() {
		if (colorSaved) {
			super.onBackPressed();
			return;
		}
		// Both buttons' listeners get the dialog, so each can close it.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setMessage("No colour is saved. Leave anyway?");
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new ExitDialogOkListener(this, dialog));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogDismissListener(this, dialog));
		dialog.show();
	}
}
