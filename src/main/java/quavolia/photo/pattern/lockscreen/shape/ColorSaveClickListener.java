/*
 * Saves the color picker's current color as the clock color, forced fully opaque, and confirms
 * with a long toast.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

class ColorSaveClickListener implements View.OnClickListener {
    final ColorPickerActivity activity;

    ColorSaveClickListener(ColorPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set first, on every click, whether or not the color differs from the one already stored.
        activity.colorSaved = true;
        int color = activity.colorPicker.getColor();
        // Rebuilding from red, green and blue drops the alpha, so 0x80FF0000 becomes 0xFFFF0000
        // before it is stored.
        int opaqueColor = Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
        LockPreferences.setClockColor2(activity.getApplicationContext(), opaqueColor);
        Toast.makeText(activity.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
    }
}
