/*
 * Handles the rate button on the main screen. When a network is available it shows a cancelable
 * Yes/No prompt wired to PlayStoreYesListener and CancelDialogListener; otherwise it only shows a
 * toast.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

class RateUsClickListener implements View.OnClickListener {
    final MainActivity activity;

    RateUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The check runs before the dialog is built, so with no connection no prompt appears
            // at all.
            if (AppConfig.isNetworkAvailable(activity.getApplicationContext())) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setMessage("Are you sure want to go play store ?");
                // Because the prompt is cancelable, the back key closes it as well as the No
                // button does.
                builder.setCancelable(true);
                builder.setPositiveButton("Yes", new PlayStoreYesListener(this));
                builder.setNegativeButton("No", new CancelDialogListener(this));
                AlertDialog alert = builder.create();
                alert.show();
            } else {
                Toast.makeText(activity, "Please cheack your internet connection ! ! !", Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            // empty handler
        }
    }
}
