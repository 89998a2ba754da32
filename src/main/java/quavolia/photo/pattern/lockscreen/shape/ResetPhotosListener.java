/*
 * Resets all ten photo slots at once: it overwrites the saved image under each key photo0 to
 * photo9, then empties each slot's view.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.SharedPreferences;
import android.view.View;

class ResetPhotosListener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;

    ResetPhotosListener(PhotoPickerActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SharedPreferences.Editor editor = owner.prefs.edit();
        // Each key gets the string "1", replacing any encoded image SavePhotoListener stored
        // there.
        editor.putString("photo1", "1");
        editor.putString("photo2", "1");
        editor.putString("photo3", "1");
        editor.putString("photo4", "1");
        editor.putString("photo5", "1");
        editor.putString("photo6", "1");
        editor.putString("photo7", "1");
        editor.putString("photo8", "1");
        editor.putString("photo9", "1");
        editor.putString("photo0", "1");
        // A single commit writes all ten keys together before any view changes.
        editor.commit();
        // A null bitmap leaves each ImageView showing no image.
        owner.photoSlot1.setImageBitmap(null);
        owner.photoSlot2.setImageBitmap(null);
        owner.photoSlot3.setImageBitmap(null);
        owner.photoSlot4.setImageBitmap(null);
        owner.photoSlot5.setImageBitmap(null);
        owner.photoSlot6.setImageBitmap(null);
        owner.photoSlot7.setImageBitmap(null);
        owner.photoSlot8.setImageBitmap(null);
        owner.photoSlot9.setImageBitmap(null);
        owner.photoSlot0.setImageBitmap(null);
    }
}
