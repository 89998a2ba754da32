/*
 * Paints the text with a linear-gradient shader that is rebuilt on each size change. It then
 * shifts that shader by a translation matrix, so a white band slides across the glyphs while the
 * rest keeps the normal text colour.
 */
package mom.dad.lock.screen.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The slide-to-unlock text: a TextView whose letters carry a bright band that SlideController
 * moves across them.
 */
public class SlideTextView extends TextView {
	private final Matrix matrix = new Matrix();
	private LinearGradient highlight;

	public SlideTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Both ends of the gradient use the current text colour, and CLAMP extends that colour
		// beyond them, so text outside the band looks unchanged.
		int color = getCurrentTextColor();
		// The band is as wide as a third of the view, white in its middle.
		highlight = new LinearGradient(-w / 3f, 0, 0, 0, new int[] { color, 0xFFFFFFFF, color },
				new float[] { 0f, 0.5f, 1f }, Shader.TileMode.CLAMP);
		// The shader replaces the plain text colour. Rebuilding it on every size change keeps the
		// band a third of the current width.
		getPaint().setShader(highlight);
	}

	/** Puts the bright band at x pixels from the left edge. */
	public void setHighlightPosition(float x) {
		// Before the first layout there is no gradient, so early calls do nothing.
		if (highlight != null) {
			// The band's right edge is at 0 in gradient space, so translating by x puts it at x.
			// setTranslate resets the matrix, so successive positions don't add up.
			matrix.setTranslate(x, 0);
			highlight.setLocalMatrix(matrix);
			invalidate();
		}
	}
}
