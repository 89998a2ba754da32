/*
 * Drives a SlideTextView's bright band with an endlessly repeating two-second animator, turning
 * each frame's fraction into a pixel offset for the band.
 */
package mom.dad.lock.screen.view;

import android.animation.ValueAnimator;

/**
 * Sweeps the highlight of a SlideTextView from its left edge to past its right edge, over and
 * over.
 */
public class SlideController implements ValueAnimator.AnimatorUpdateListener {
	private SlideTextView view;
	private final ValueAnimator sweep = ValueAnimator.ofFloat(0f, 1f);

	public void attach(SlideTextView view) {
		this.view = view;
		sweep.setDuration(2000);
		sweep.setRepeatCount(ValueAnimator.INFINITE);
		sweep.addUpdateListener(this);
		sweep.start();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		float width = view.getWidth();
		// The fraction 0..1 maps to 0..4/3 of the width. The band's right edge sits at the offset,
		// so it starts just off the left edge and ends a full third past the right. For example,
		// width 300 gives offsets 0 to 400. Width is read each frame, so a resize is followed at
		// once.
		view.setHighlightPosition(animation.getAnimatedFraction() * width * 4 / 3);
	}
}
