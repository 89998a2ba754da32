/*
 * Saves the picture composed in the layout as the photo for the slot chosen by a PickPhoto
 * listener: it captures the layout, shrinks it, stores it encoded under photoName, shows it masked
 * in selectedView and closes the dialog.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

class SavePhotoListener implements android.view.View.OnClickListener {

    final PhotoPickerActivity owner;
    private final RelativeLayout layout;

    SavePhotoListener(PhotoPickerActivity owner, RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        Bitmap bitmap = PhotoPickerActivity.captureViewBitmap(layout);
        // If the capture yields null, nothing is saved and the dialog stays open.
        if (bitmap != null) {
            // Scaled to 200 by 200 and kept in the static AppConfig.wallpaperThumb1.
            AppConfig.wallpaperThumb1 = owner.scaleBitmap(bitmap, 200, 200);
            SharedPreferences.Editor editor1 = owner.prefs.edit();
            owner.encodedPhoto = AppConfig.encodeBitmap(AppConfig.wallpaperThumb1);
            editor1.putString(owner.photoName, owner.encodedPhoto);
            editor1.commit();
            owner.applyMask(owner.selectedView, AppConfig.wallpaperThumb1);
            owner.dialog.dismiss();

            owner.pendingFlag = true;
            owner.pendingFlag = false;

        }

        if (owner.photoName.equalsIgnoreCase("photo2")) {
        } else if (owner.photoName.equalsIgnoreCase("photo5")) {
        } else if (owner.photoName.equalsIgnoreCase("photo8")) {
        }
    }
}
