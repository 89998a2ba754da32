/*
 * When an ad is closed, the settings screen reloads its ad by calling refreshAd on the host.
 */
package quavolia.photo.pattern.lockscreen.shape;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final SettingsActivity host;

    AdCloseListener(SettingsActivity host) {
        this.host = host;
    }

    @Override
    public void onAdClosed() {
        host.refreshAd();
    }
}
