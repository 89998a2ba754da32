/*
 * Animates a fixed set of flakes kept in parallel arrays by posting itself as a Runnable every
 * FRAME_MS while falling is set. startSnowfall begins that loop once, stopSnowfall ends it and
 * drops any queued frame, and run moves and wraps the flakes. onDraw only paints the arrays.
 * Flakes are scattered only once the view has a non-zero size, and seeded guards every loop until
 * then.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Snowflakes falling over the lock screen while started. Each flake drifts down at its own speed
 * and comes back at the top once it leaves the bottom.
 */
public class SnowView extends View implements Runnable {
	private static final int FLAKES = 60;
	/**
	 * 40 ms per frame, about 25 frames a second.
	 */
	private static final long FRAME_MS = 40;
	private final float[] x = new float[FLAKES];
	private final float[] y = new float[FLAKES];
	private final float[] speed = new float[FLAKES];
	private final float[] radius = new float[FLAKES];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Random random = new Random();
	/**
	 * True only between startSnowfall and stopSnowfall. run checks it, so a frame already queued
	 * ends the loop.
	 */
	private boolean falling;
	private boolean seeded;

	public SnowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(0xDDFFFFFF);
	}

	public void startSnowfall() {
		// The guard keeps a second start from queuing a second chain of frames, which would make
		// the flakes fall twice as fast.
		if (!falling) {
			falling = true;
			postDelayed(this, FRAME_MS);
		}
	}

	public void stopSnowfall() {
		falling = false;
		removeCallbacks(this);
	}

	/** Scatters the flakes over the view's current size; the arguments are not needed. */
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A zero-size view leaves seeded false and the arrays untouched, so run tries the scatter
		// again.
		seeded = getWidth() > 0 && getHeight() > 0;
		for (int i = 0; seeded && i < FLAKES; i++) {
			x[i] = random.nextFloat() * getWidth();
			y[i] = random.nextFloat() * getHeight();
			// Speeds fall in 2..8 pixels a frame and radii in 2..6 pixels.
			speed[i] = 2 + random.nextFloat() * 6;
			radius[i] = 2 + random.nextFloat() * 4;
		}
	}

	/** One frame: every flake falls by its speed. */
	@Override
	public void run() {
		if (!falling) {
			return;
		}
		if (!seeded) {
			// Frames can begin before layout, so each frame retries the scatter until the view has
			// a size.
			onSizeChanged(getWidth(), getHeight(), 0, 0);
		}
		for (int i = 0; seeded && i < FLAKES; i++) {
			y[i] += speed[i];
			// A flake wraps only once its top edge has passed the bottom. It then restarts just
			// above the top in a new random column.
			if (y[i] > getHeight() + radius[i]) {
				y[i] = -radius[i];
				x[i] = random.nextFloat() * getWidth();
			}
		}
		invalidate();
		// Each frame queues the next one, so the loop runs until falling is cleared.
		postDelayed(this, FRAME_MS);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; seeded && i < FLAKES; i++) {
			canvas.drawCircle(x[i], y[i], radius[i], paint);
		}
	}
}
