package quavolia.photo.pattern.lockscreen.shape;

import android.view.View;

class PagerSwitchListener implements android.view.View.OnClickListener {

    final SlidePagerAdapter owner;

    PagerSwitchListener(SlidePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        try {
            // This moves the pager to page 1 and clears clockFont. Any exception is swallowed.
            owner.defaultPin.setCurrentItem(1);
            owner.clockFont = false;
        } catch (Exception ignored) {
        }
    }
}
