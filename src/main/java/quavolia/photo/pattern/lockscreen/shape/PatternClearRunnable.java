/*
 * Wraps PatternView.clearPattern in a Runnable so the call can be posted or scheduled.
 */
package quavolia.photo.pattern.lockscreen.shape;

class PatternClearRunnable implements Runnable {
    final PatternView view;

    PatternClearRunnable(PatternView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.clearPattern();
    }
}
