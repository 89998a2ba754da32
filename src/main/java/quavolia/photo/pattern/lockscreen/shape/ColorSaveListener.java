/*
 * Saves the color picked in ColorPickerActivity as clock color 1 with its alpha forced to full,
 * sets the activity's colorSaved flag, and shows a confirmation toast.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ColorSaveListener implements View.OnClickListener {
	final ColorPickerActivity activity;

	ColorSaveListener(final ColorPickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.colorSaved=true;
		int color = activity.colorPicker.getColor();
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		// Rebuilding the color from its red, green and blue channels drops the alpha, so
		// 0x80FF0000 becomes 0xFFFF0000.
		int opaqueColor = Color.rgb(red, green, blue);
		LockPreferences.setClockColor1(activity.getApplicationContext(), opaqueColor);
		Toast.makeText(activity.getApplicationContext(),"Color change successfully",Toast.LENGTH_LONG).show();
	}
}
