// Stand-in for a collage library's touch listener (outside code that can't be had), under the
// name the app uses: one finger moves the view it is set on, two fingers pinch-scale it.
package com.thuytrinh.android.collageviews;

import android.view.MotionEvent;
import android.view.View;

public class a implements View.OnTouchListener {
	private float lastX, lastY;
	private float startSpan;
	private float startScale = 1f;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getRawX();
			lastY = event.getRawY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startSpan = span(event);
			startScale = view.getScaleX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() >= 2) {
				if (startSpan > 0) {
					float scale = startScale * span(event) / startSpan;
					view.setScaleX(scale);
					view.setScaleY(scale);
				}
			} else {
				if (!Float.isNaN(lastX)) {
					view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
					view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
				}
				lastX = event.getRawX();
				lastY = event.getRawY();
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays picks up the move from its next position.
			lastX = Float.NaN;
			break;
		}
		return true;
	}

	private static float span(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
