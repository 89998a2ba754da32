/*
 * Renders an HSV field into a bitmap on each size change and maps touches through the same
 * function, so the picked colour matches the pixel under the ring. Saturation is always full. Hue
 * runs across x from 0 to 360 degrees, and value falls from 1 at the top towards 0 at the bottom.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour field: hue runs from left to right and brightness from top to bottom. Touching it picks
 * the colour under the finger, which a ring marks.
 */
public class ColorPickerView extends View {
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Bitmap field;
	private float pickX, pickY;
	/**
	 * White until the first touch; this is what getColor returns.
	 */
	private int color = Color.WHITE;

	public ColorPickerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(4);
		ringPaint.setColor(Color.WHITE);
	}

	public int getColor() {
		return color;
	}

	private static int colorAt(float fractionX, float fractionY) {
		// For example, the middle of the field, (0.5, 0.5), gives hue 180 at half brightness, a
		// dark cyan.
		return Color.HSVToColor(new float[] { 360f * fractionX, 1f, 1f - fractionY });
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A zero size would give an empty pixel array, so the previous bitmap is kept.
		if (w <= 0 || h <= 0) {
			return;
		}
		// One int per pixel. A 1000x1000 view needs a 4 MB array besides the bitmap, and both are
		// rebuilt on every resize.
		int[] pixels = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				pixels[y * w + x] = colorAt((float) x / w, (float) y / h);
			}
		}
		field = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Clamping keeps a finger dragged outside on the nearest edge. The fractions then stay
		// below 1, so hue never reaches 360.
		pickX = Math.max(0, Math.min(event.getX(), getWidth() - 1));
		pickY = Math.max(0, Math.min(event.getY(), getHeight() - 1));
		color = colorAt(pickX / getWidth(), pickY / getHeight());
		invalidate();
		// Claiming every event keeps the drag coming to this view.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing draws before the first size change has built the field.
		if (field != null) {
			canvas.drawBitmap(field, 0, 0, null);
			canvas.drawCircle(pickX, pickY, 16, ringPaint);
		}
	}
}
