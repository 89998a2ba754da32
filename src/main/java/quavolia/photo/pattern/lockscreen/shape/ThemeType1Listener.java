/*
 * Switches every photo slot to the first mask set. It stores the set's three drawable ids in
 * "MyPref". Then, for photo1 to photo9 and last photo0, it reads the stored string into the
 * owner's currentPhotoKey, decodes it with AppConfig.decodeBitmap and redraws the matching slot
 * with applyMask. The commit comes before the redraw, so anything applyMask reads from these prefs
 * already sees the new set.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

class ThemeType1Listener implements android.view.View.OnClickListener {

    /**
     * The activity whose prefs, currentPhotoKey and ten photo slots this listener reads and
     * overwrites.
     */
    final PhotoPickerActivity owner;

    ThemeType1Listener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // This replaces the activity's prefs with the "MyPref" file before writing, so later reads
        // in the activity use that file.
        owner.prefs = owner.getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // The editor comes from the newly assigned prefs, so the ids land in "MyPref" whichever
        // file prefs pointed at before.
        SharedPreferences.Editor editor = owner.prefs.edit();
        // The fill, unfill and transparent mask drawables are switched together as one set. They
        // are stored as resource ids.
        editor.putInt("MaskingType_Fill", R.drawable.img_pic_type1);
        editor.putInt("MaskingType_UnFill", R.drawable.img_pic1);
        editor.putInt("img_pic_trans", R.drawable.img_pic_trans1);
        editor.commit();
        // Every slot is redrawn from its stored photo string. "1" is the value ResetPhotosListener
        // writes for an empty slot. After this block, currentPhotoKey holds the photo0 value.
        owner.currentPhotoKey = owner.prefs.getString("photo1", "1").toString();
        // With the "1" default, a slot key that was never written reads the same as one that was
        // reset.
        owner.applyMask(owner.photoSlot1, AppConfig.decodeBitmap(owner.currentPhotoKey));
        owner.currentPhotoKey = owner.prefs.getString("photo2", "1").toString();
        owner.applyMask(owner.photoSlot2, AppConfig.decodeBitmap(owner.currentPhotoKey));
        owner.currentPhotoKey = owner.prefs.getString("photo3", "1").toString();
        owner.applyMask(owner.photoSlot3, AppConfig.decodeBitmap(owner.currentPhotoKey));
        owner.currentPhotoKey = owner.prefs.getString("photo4", "1").toString();
        owner.applyMask(owner.photoSlot4, AppConfig.decodeBitmap(owner.currentPhotoKey));
        owner.currentPhotoKey = owner.prefs.getString("photo5", "1").toString();
        owner.applyMask(owner.photoSlot5, AppConfig.decodeBitmap(owner.currentPhotoKey));
        owner.currentPhotoKey = owner.prefs.getString("photo6", "1").toString();
        owner.applyMask(owner.photoSlot6, AppConfig.decodeBitmap(owner.currentPhotoKey));
        owner.currentPhotoKey = owner.prefs.getString("photo7", "1").toString();
        owner.applyMask(owner.photoSlot7, AppConfig.decodeBitmap(owner.currentPhotoKey));
        owner.currentPhotoKey = owner.prefs.getString("photo8", "1").toString();
        owner.applyMask(owner.photoSlot8, AppConfig.decodeBitmap(owner.currentPhotoKey));
        owner.currentPhotoKey = owner.prefs.getString("photo9", "1").toString();
        owner.applyMask(owner.photoSlot9, AppConfig.decodeBitmap(owner.currentPhotoKey));
        owner.currentPhotoKey = owner.prefs.getString("photo0", "1").toString();
        owner.applyMask(owner.photoSlot0, AppConfig.decodeBitmap(owner.currentPhotoKey));
    }
}
