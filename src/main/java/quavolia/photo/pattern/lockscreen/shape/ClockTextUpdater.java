/*
 * Rewrites only the adapter's time label with formatTime each time it runs, leaving the date
 * untouched.
 */
package quavolia.photo.pattern.lockscreen.shape;

class ClockTextUpdater implements Runnable {

    final SlidePagerAdapter owner;

    ClockTextUpdater(SlidePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.timingText.setText(owner.formatTime());
    }
}
