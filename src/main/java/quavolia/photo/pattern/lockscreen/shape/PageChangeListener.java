/*
 * Runs when the lock screen pager settles on a page. If no passcode is set, it may play the chosen
 * unlock sound and then unlocks; otherwise it sets a flag on LockScreenView that passcode entry is
 * needed. Each selection re-reads the passcode setting from MyPref into the static
 * WallpaperApp.passcodeEnabled, so later readers see the current value. The scroll callbacks are
 * empty because only the settled page matters.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final LockScreenView host;

    PageChangeListener(LockScreenView host) {
        this.host = host;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        host.prefs = host.context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        // A missing key counts as no passcode, so a fresh install unlocks directly.
        WallpaperApp.passcodeEnabled = host.prefs.getBoolean("setPasscode_Enable", false);
        if (!WallpaperApp.passcodeEnabled) {
            if (WallpaperApp.soundEnabled) {
                host.soundPosition = LockPreferences.getSoundPosition(host.context);
                // Positions 1 to 10 map to ring_01 through ring_10; for example, position 3
                // creates a player for ring_03.
                if (host.soundPosition == 1) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_01);
                } else if (host.soundPosition == 2) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_02);
                } else if (host.soundPosition == 3) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_03);
                } else if (host.soundPosition == 4) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_04);
                } else if (host.soundPosition == 5) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_05);
                } else if (host.soundPosition == 6) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_06);
                } else if (host.soundPosition == 7) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_07);
                } else if (host.soundPosition == 8) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_08);
                } else if (host.soundPosition == 9) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_09);
                } else if (host.soundPosition == 10) {
                    host.player = MediaPlayer.create(host.context, R.raw.ring_10);
                }
                host.player.start();
            }
            LockStateManager.unlock();
        } else {
            // A static flag shared by every LockScreenView records that a passcode is required; no
            // unlock happens on this path.
            LockScreenView.passcodeOn = true;
        }
    }
}
