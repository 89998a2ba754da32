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
            // This moves the pager to page 1 and ends secureMode. Any exception is swallowed.
            LockScreenView.viewPager.setCurrentItem(1);
            owner.secureMode = false;
        } catch (Exception ignored) {
        }
    }
}
