/*
 * Keeps one Matrix as the image matrix under MATRIX scale type. fill resets it to a centred cover
 * scale whenever the picture or the view size changes. Touch events then post translations and
 * scales onto that same matrix, so each gesture builds on the state before it. Every move event
 * that changes the matrix also calls the listener.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The gallery picture on the wallpaper screen: each picture it is given starts scaled to fill the
 * view, centred, as a wallpaper fills the screen; one finger moves it, two fingers zoom it. Each
 * change is told to the OnActionListener.
 */
public class WallpaperImageView extends ImageView {
	private final Matrix matrix = new Matrix();
	private OnActionListener listener;
	/**
	 * Last finger position for dragging, in view pixels.
	 */
	private float lastX, lastY;
	/**
	 * Distance between the first two fingers at the last pinch step. The ratio of successive spans
	 * is each step's scale.
	 */
	private float lastSpan;

	public WallpaperImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX makes the view draw the picture through setImageMatrix, which fill and the
		// gestures rely on.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fill();
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		fill();
	}

	/** Scales the picture to cover the whole view, centred. */
	private void fill() {
		Drawable picture = getDrawable();
		// Before layout, or without a picture, there is nothing to fit. onSizeChanged calls fill
		// again once the size is known.
		if (picture == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// The larger ratio makes the picture cover both sides. For example, a 1000x500 picture in
		// a 500x1000 view scales by max(0.5, 2) = 2, to 2000x1000.
		float scale = Math.max((float) getWidth() / picture.getIntrinsicWidth(),
				(float) getHeight() / picture.getIntrinsicHeight());
		matrix.setScale(scale, scale);
		// Half the overflow goes off each side. In the example that is (500 - 2000) / 2 = -750
		// across and 0 down.
		matrix.postTranslate((getWidth() - picture.getIntrinsicWidth() * scale) / 2,
				(getHeight() - picture.getIntrinsicHeight() * scale) / 2);
		setImageMatrix(matrix);
	}

	public void setOnActionListener(OnActionListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Recording the span as the second finger lands makes the first pinch step scale from
			// 1.
			lastSpan = span(event);
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The finger that stays goes on moving from where it is.
			int stay = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stay);
			lastY = event.getY(stay);
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() >= 2) {
				float span = span(event);
				// A zero previous span would divide by zero, so that step only records the span.
				if (lastSpan > 0) {
					float scale = span / lastSpan;
					// Scaling about the two fingers' midpoint keeps that point of the picture
					// under the fingers.
					matrix.postScale(scale, scale, (event.getX(0) + event.getX(1)) / 2,
							(event.getY(0) + event.getY(1)) / 2);
				}
				lastSpan = span;
			} else {
				// With one finger the picture moves by the finger's travel since the last event.
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				lastX = event.getX();
				lastY = event.getY();
			}
			setImageMatrix(matrix);
			if (listener != null) {
				listener.onAction();
			}
			break;
		}
		// Returning true claims the whole gesture, so the later move events keep arriving here.
		return true;
	}

	/**
	 * Distance between pointers 0 and 1; called only when at least two pointers are down.
	 */
	private static float span(MotionEvent event) {
		float dx = event.getX(0) - event.getX(1);
		float dy = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
