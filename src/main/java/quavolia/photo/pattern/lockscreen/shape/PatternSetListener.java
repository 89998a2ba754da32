/*
 * Handles each finished pattern drawing in one of two modes chosen by the adapter's secureMode
 * flag. In normal mode the drawing is compared with patternKey and a match unlocks; in secure mode
 * two matching drawings are stored as the new pattern, then the screen unlocks. Success clears the
 * drawing and may play a ring tone picked from the saved sound position; failure shows "Wrong
 * Pattern", shakes it and vibrates. All state lives on the owning SlidePagerAdapter, which
 * SecurityAnswerListener also changes, so both must be built with the same adapter.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

class PatternSetListener implements PatternCompleteCallback {

    final SlidePagerAdapter owner;

    PatternSetListener(SlidePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint("CommitPrefEdits")
    public void notifyPatternComplete() {
        // Paging is restored on every completion, match or not, undoing the lock PagingDisabler
        // sets on reset.
        LockScreenView.viewPager.setPagingEnabled(true);
        // secureMode is set by a stored ChangePasscode or a correct security answer. It switches
        // from checking the stored pattern to setting a new one.
        if (owner.secureMode) {
            // The first drawing is held in firstPattern and the label asks for a second one. On a
            // mismatch later, firstPattern is kept, so each retry is compared with the first
            // drawing.
            if (owner.firstPattern == null) {
                // Patterns are strings here: equals below is an exact comparison, and the same
                // string is written to preferences.
                owner.firstPattern = owner.patternView.getPattern();
                owner.patternLabel.setText("Conform Pattern");
                owner.patternView.clearPattern();
            } else if (owner.firstPattern.equals(owner.patternView.getPattern())) {
                // Leaving secureMode sends the next completion to the patternKey check below.
                owner.secureMode = false;
                // Both keys go in one commit, so ChangePasscode is cleared only together with the
                // new Pattern being saved.
                SharedPreferences.Editor editor = owner.prefs.edit();
                editor.putBoolean("ChangePasscode", false);
                editor.putString("Pattern", owner.firstPattern);
                editor.commit();
                Toast.makeText(owner.context, "Pattern set  Successfully", Toast.LENGTH_SHORT).show();
                owner.patternView.clearPattern();
                // Unlock happens only after the new pattern is committed.
                LockStateManager.unlock();
                // The static WallpaperApp flag, not LockPreferences.getSoundEnabled, decides
                // whether a tone plays.
                if (WallpaperApp.soundEnabled) {
                    // The position is re-read at each unlock, so a change saved in settings
                    // applies to the next one; 3, for example, selects ring_03. A value outside 1
                    // to 10 assigns nothing, leaving player as it was before start() is called.
                    owner.soundPosition = LockPreferences.getSoundPosition(owner.context);
                    if (owner.soundPosition == 1)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_01);
                    else if (owner.soundPosition == 2)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_02);
                    else if (owner.soundPosition == 3)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_03);
                    else if (owner.soundPosition == 4)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_04);
                    else if (owner.soundPosition == 5)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_05);
                    else if (owner.soundPosition == 6)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_06);
                    else if (owner.soundPosition == 7)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_07);
                    else if (owner.soundPosition == 8)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_08);
                    else if (owner.soundPosition == 9)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_09);
                    else if (owner.soundPosition == 10)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_10);
                    owner.player.start();
                }
            } else {
                // A wrong confirmation shakes the message, vibrates for 500 ms and clears the
                // drawing. firstPattern is left unchanged.
                owner.wrongPatternText.setText("Wrong Pattern");
                // The animation is reloaded on each failure into the static field that
                // SecurityAnswerListener also writes.
                SlidePagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(owner.context, R.anim.shake);
                owner.wrongPatternText.startAnimation(SlidePagerAdapter.shakeAnimation);
                Vibrator v = (Vibrator) owner.context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
                owner.patternView.clearPattern();
            }
        } else {
            // Normal mode: the drawing must equal patternKey exactly to unlock.
            if (owner.patternKey.equals(owner.patternView.getPattern())) {
                owner.secureMode = false;
                owner.patternView.clearPattern();
                // Clears a "Wrong Pattern" message left from an earlier failed attempt.
                owner.wrongPatternText.setText("");
                LockStateManager.unlock();
                if (WallpaperApp.soundEnabled) {
                    // Same ring tone choice as after setting a new pattern.
                    owner.soundPosition = LockPreferences.getSoundPosition(owner.context);
                    if (owner.soundPosition == 1)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_01);
                    else if (owner.soundPosition == 2)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_02);
                    else if (owner.soundPosition == 3)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_03);
                    else if (owner.soundPosition == 4)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_04);
                    else if (owner.soundPosition == 5)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_05);
                    else if (owner.soundPosition == 6)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_06);
                    else if (owner.soundPosition == 7)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_07);
                    else if (owner.soundPosition == 8)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_08);
                    else if (owner.soundPosition == 9)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_09);
                    else if (owner.soundPosition == 10)
                        owner.player = MediaPlayer.create(owner.context, R.raw.ring_10);
                    owner.player.start();
                }
            } else {
                // Same failure feedback as a mismatched confirmation: message, shake, 500 ms
                // vibration, cleared drawing.
                owner.wrongPatternText.setText("Wrong Pattern");
                SlidePagerAdapter.shakeAnimation = AnimationUtils.loadAnimation(owner.context, R.anim.shake);
                owner.wrongPatternText.startAnimation(SlidePagerAdapter.shakeAnimation);
                Vibrator v = (Vibrator) owner.context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);
                owner.patternView.clearPattern();
            }
        }
    }
}
