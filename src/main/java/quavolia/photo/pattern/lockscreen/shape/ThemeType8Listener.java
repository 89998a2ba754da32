/*
 * Applies mask theme 8 in the photo picker. It puts the theme's fill, unfill and transparency
 * drawable ids into MyPref, then redraws all ten photo slots. For each slot, the stored photo key
 * is copied into the shared activity.currentPhotoKey, decoded by AppConfig.decodeBitmap, and
 * passed with the slot view to applyMask.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ThemeType8Listener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    ThemeType8Listener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Assigns MyPref to the activity's shared prefs field before editing.
        activity.prefs = activity.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = activity.prefs.edit();
        // The three keys common to all theme listeners, here holding the drawable ids with suffix
        // 8.
        e.putInt("MaskingType_Fill", R.drawable.img_pic_type8);
        e.putInt("MaskingType_UnFill", R.drawable.img_pic8);
        e.putInt("img_pic_trans", R.drawable.img_pic_trans8);
        // commit blocks until written, so the theme-8 ids are stored before any slot is redrawn.
        e.commit();
        // A missing photo key defaults to "1". Slots are processed photo1 to photo9 and then
        // photo0, so currentPhotoKey finishes with photo0's key.
        activity.currentPhotoKey = activity.prefs.getString("photo1", "1").toString();
        activity.applyMask(activity.photoSlot1, AppConfig.decodeBitmap(activity.currentPhotoKey));
        activity.currentPhotoKey = activity.prefs.getString("photo2", "1").toString();
        activity.applyMask(activity.photoSlot2, AppConfig.decodeBitmap(activity.currentPhotoKey));
        activity.currentPhotoKey = activity.prefs.getString("photo3", "1").toString();
        activity.applyMask(activity.photoSlot3, AppConfig.decodeBitmap(activity.currentPhotoKey));
        activity.currentPhotoKey = activity.prefs.getString("photo4", "1").toString();
        activity.applyMask(activity.photoSlot4, AppConfig.decodeBitmap(activity.currentPhotoKey));
        activity.currentPhotoKey = activity.prefs.getString("photo5", "1").toString();
        activity.applyMask(activity.photoSlot5, AppConfig.decodeBitmap(activity.currentPhotoKey));
        activity.currentPhotoKey = activity.prefs.getString("photo6", "1").toString();
        activity.applyMask(activity.photoSlot6, AppConfig.decodeBitmap(activity.currentPhotoKey));
        activity.currentPhotoKey = activity.prefs.getString("photo7", "1").toString();
        activity.applyMask(activity.photoSlot7, AppConfig.decodeBitmap(activity.currentPhotoKey));
        activity.currentPhotoKey = activity.prefs.getString("photo8", "1").toString();
        activity.applyMask(activity.photoSlot8, AppConfig.decodeBitmap(activity.currentPhotoKey));
        activity.currentPhotoKey = activity.prefs.getString("photo9", "1").toString();
        activity.applyMask(activity.photoSlot9, AppConfig.decodeBitmap(activity.currentPhotoKey));
        activity.currentPhotoKey = activity.prefs.getString("photo0", "1").toString();
        activity.applyMask(activity.photoSlot0, AppConfig.decodeBitmap(activity.currentPhotoKey));
    }
}
