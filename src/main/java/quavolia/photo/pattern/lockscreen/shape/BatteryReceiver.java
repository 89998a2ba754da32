/*
 * Turns each battery broadcast into the lock screen's battery display: it reads the charge level
 * and plug state from the intent, picks one of eight icons, and writes the level as a percentage.
 * Every branch draws through the owning LockScreenView's context, batteryIcon and batteryText, so
 * those fields must be set before the first broadcast arrives.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.BatteryManager;

class BatteryReceiver extends BroadcastReceiver {

    /**
     * Supplies the context for resources and the two views that every branch of onReceive updates.
     */
    final LockScreenView owner;

    BatteryReceiver(LockScreenView owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing level extra reads as 0, which falls in the lowest band and shows "0%".
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        // EXTRA_PLUGGED is 0 when the device runs on battery; any non-zero value, whatever the
        // power source, selects the charging icon.
        int isPlugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        Bitmap thumb;
        if (isPlugged == 0) {
            // Bands are half-open and checked in order: 0–9 battery1, 10–19 battery2, 20–34
            // battery3, 35–49 battery4, 50–69 battery5, 70–89 battery6, 90–100 battery_full. For
            // example, level 35 fails the first three tests and shows battery4 with "35%".
            // Negative levels also land in this first band.
            if (level < 10) {
                thumb = ((BitmapDrawable) owner.context.getResources().getDrawable(R.drawable.battery1)).getBitmap();
                owner.batteryIcon.setImageBitmap(thumb);
                owner.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 10 && level < 20) {
                thumb = ((BitmapDrawable) owner.context.getResources().getDrawable(R.drawable.battery2)).getBitmap();
                owner.batteryIcon.setImageBitmap(thumb);
                owner.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 20 && level < 35) {
                thumb = ((BitmapDrawable) owner.context.getResources().getDrawable(R.drawable.battery3)).getBitmap();
                owner.batteryIcon.setImageBitmap(thumb);
                owner.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 35 && level < 50) {
                thumb = ((BitmapDrawable) owner.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
                owner.batteryIcon.setImageBitmap(thumb);
                owner.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 50 && level < 70) {
                thumb = ((BitmapDrawable) owner.context.getResources().getDrawable(R.drawable.battery5)).getBitmap();
                owner.batteryIcon.setImageBitmap(thumb);
                owner.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 70 && level < 90) {
                thumb = ((BitmapDrawable) owner.context.getResources().getDrawable(R.drawable.battery6)).getBitmap();
                owner.batteryIcon.setImageBitmap(thumb);
                owner.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else if (level >= 90 && level <= 100) {
                thumb = ((BitmapDrawable) owner.context.getResources().getDrawable(R.drawable.battery_full)).getBitmap();
                owner.batteryIcon.setImageBitmap(thumb);
                owner.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            } else {
                // Reached only for a level above 100, which shows battery4 with the raw number,
                // such as "105%".
                thumb = ((BitmapDrawable) owner.context.getResources().getDrawable(R.drawable.battery4)).getBitmap();
                owner.batteryIcon.setImageBitmap(thumb);
                owner.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
            }
        } else {
            // While plugged in, the icon ignores the level; only the text still shows it.
            thumb = ((BitmapDrawable) owner.context.getResources().getDrawable(R.drawable.battery_charg)).getBitmap();
            owner.batteryIcon.setImageBitmap(thumb);
            owner.batteryText.setText(new StringBuilder(String.valueOf(level)).append("%").toString());
        }
    }
}
