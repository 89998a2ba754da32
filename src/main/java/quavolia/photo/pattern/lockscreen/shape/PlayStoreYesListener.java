/*
 * Handles the positive button of the rate prompt by opening the store listing for
 * WallpaperApp.threedPackage through a market: URI on the host activity. If nothing can handle the
 * URI it shows a toast, and in both cases it applies a fade-in transition.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class PlayStoreYesListener implements DialogInterface.OnClickListener {
    final RateUsClickListener parent;

    PlayStoreYesListener(RateUsClickListener parent) {
        this.parent = parent;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            Uri uri = Uri.parse("market://details?id=" + WallpaperApp.threedPackage);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                parent.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(parent.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }
            parent.activity.overridePendingTransition(android.R.anim.fade_in, R.anim.hold);
        }
        catch (Exception ignored) {
        }
    }
}
