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
        activity.colorSaved = true;
        int RGBInt = activity.colorPicker.getColor();
        int RGBInt_new = Color.rgb(Color.red(RGBInt), Color.green(RGBInt), Color.blue(RGBInt));
        LockPreferences.setClockColor2(activity.getApplicationContext(), RGBInt_new);
        Toast.makeText(activity.getApplicationContext(), "Color change successfully", Toast.LENGTH_LONG).show();
    }
}
