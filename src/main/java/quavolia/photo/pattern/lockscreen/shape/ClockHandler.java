/*
 * Refreshes the owning adapter's time and date labels from the main-thread queue: scheduleUpdate
 * posts message 0, and handleMessage rewrites both texts once without rescheduling.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class ClockHandler extends Handler {

    final SlidePagerAdapter owner;

    ClockHandler(SlidePagerAdapter owner) {
        this.owner = owner;
    }

    // The requested delay is ignored; updates always fire after 40 ms.
    public void scheduleUpdate(long delay) {
        // Dropping any pending message 0 first keeps at most one refresh queued.
        removeMessages(0);
        long nextClockUpdate = 40;
        sendMessageDelayed(obtainMessage(0), nextClockUpdate);
    }

    @Override
    public void handleMessage(Message m) {
        owner.timingText.setText(owner.formatTime());
        owner.datesText.setText(owner.formatDate());
    }
}
