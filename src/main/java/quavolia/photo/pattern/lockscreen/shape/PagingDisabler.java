/*
 * On pattern reset, stops swiping in the static viewPager until PatternSetListener re-enables it
 * when a pattern completes.
 */
package quavolia.photo.pattern.lockscreen.shape;

class PagingDisabler implements PatternResetCallback {

    final SlidePagerAdapter owner;

    PagingDisabler(SlidePagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void notifyPatternReset() {
        LockScreenView.viewPager.setPagingEnabled(false);
    }
}
