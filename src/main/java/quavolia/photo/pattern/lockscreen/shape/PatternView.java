/*
 * Keeps an ordered list of visited cells from touch events and draws thumbnails, rings and a
 * connecting path from it. Cells 1..9 sit in a square grid sized by the view's shorter side. A
 * cell counts as hit only inside a circle around its centre, and it can be visited once. Listeners
 * hear when a drawing's first cell is hit and when a drawing with cells ends. The pattern string
 * and display mode survive a rebuild through SavedState.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The 3x3 pattern grid. Cells 1 to 9, row by row, show AppConfig.wallpaperThumb2 to
 * wallpaperThumb10. A finger draws a path through the cells; getPattern() gives the cells in the
 * order they were drawn, as their numbers, e.g. "1478".
 */
public class PatternView extends View {
	/**
	 * Visited cell numbers in order, never repeated; this order is the pattern.
	 */
	private final ArrayList<Integer> cells = new ArrayList<Integer>();
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	private final RectF cellRect = new RectF();
	private PatternResetCallback touchListener;
	private PatternCompleteCallback patternListener;
	/**
	 * Animate while the finger is down, Correct otherwise. It picks the path colour and whether
	 * the path trails on to the finger.
	 */
	private PatternDisplayMode displayMode = PatternDisplayMode.Correct;
	/**
	 * Latest finger position, which is the open end of the path while drawing.
	 */
	private float fingerX, fingerY;

	public PatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(8);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		ringPaint.setStyle(Paint.Style.STROKE);
		ringPaint.setStrokeWidth(5);
	}

	/** Told when a drawing starts, at its first cell. */
	public void setOnPatternTouchListener(PatternResetCallback listener) {
		touchListener = listener;
	}

	/** Told when the finger lifts after at least one cell. */
	public void setOnPatternListener(PatternCompleteCallback listener) {
		patternListener = listener;
	}

	public String getPattern() {
		StringBuilder pattern = new StringBuilder();
		for (int cell : cells) {
			pattern.append(cell);
		}
		return pattern.toString();
	}

	public void clearPattern() {
		cells.clear();
		displayMode = PatternDisplayMode.Correct;
		invalidate();
	}

	private float cellSize() {
		// The grid is square, uses the shorter side and is anchored top-left. For example, a
		// 600x900 view gives 200-pixel cells and leaves its bottom 300 pixels outside the grid.
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	private float centerX(int cell) {
		// For cell 5, the column is 4 % 3 = 1, so x = 1.5 * size; centerY's row is 4 / 3 = 1, so y
		// is also 1.5 * size.
		return ((cell - 1) % 3 + 0.5f) * cellSize();
	}

	private float centerY(int cell) {
		return ((cell - 1) / 3 + 0.5f) * cellSize();
	}

	/** The cell whose inner circle holds the point, or 0; the corners between cells are free. */
	private int cellAt(float x, float y) {
		float size = cellSize();
		// Casting truncates toward zero, so an x between -size and 0 still gives column 0; the
		// sign checks below catch that.
		int column = (int) (x / size);
		int row = (int) (y / size);
		if (x < 0 || y < 0 || column > 2 || row > 2) {
			return 0;
		}
		int cell = row * 3 + column + 1;
		float dx = x - centerX(cell);
		float dy = y - centerY(cell);
		// 0.16 is 0.4 squared, so the hit radius is 0.4 of a cell. With 200-pixel cells, a touch
		// must fall within 80 pixels of a centre.
		return dx * dx + dy * dy <= size * size * 0.16f ? cell : 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		fingerX = event.getX();
		fingerY = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Every new press discards the last pattern and starts over.
			clearPattern();
			displayMode = PatternDisplayMode.Animate;
			addCellAt(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_MOVE:
			// The historical points batched into this move are checked too, so a fast swipe
			// doesn't skip a cell it crossed.
			for (int i = 0; i < event.getHistorySize(); i++) {
				addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			addCellAt(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_UP:
			// The point where the finger lifts can still add a cell.
			addCellAt(fingerX, fingerY);
			displayMode = PatternDisplayMode.Correct;
			// A drawing that never hit a cell reports nothing.
			if (!cells.isEmpty() && patternListener != null) {
				patternListener.notifyPatternComplete();
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			// A cancelled gesture drops the cells without telling the listener.
			clearPattern();
			break;
		}
		invalidate();
		return true;
	}

	private void addCellAt(float x, float y) {
		int cell = cellAt(x, y);
		// A point outside every circle, or on a cell already visited, is ignored, so each cell
		// appears at most once.
		if (cell == 0 || cells.contains(cell)) {
			return;
		}
		if (cells.isEmpty()) {
			// The drawing starts: the pager must not take the finger from here on.
			getParent().requestDisallowInterceptTouchEvent(true);
			if (touchListener != null) {
				touchListener.notifyPatternReset();
			}
		}
		cells.add(cell);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The thumbnails are read on every frame, so changes in AppConfig show on the next redraw.
		// A null thumbnail leaves its cell blank.
		Bitmap[] thumbs = { AppConfig.wallpaperThumb2, AppConfig.wallpaperThumb3,
				AppConfig.wallpaperThumb4, AppConfig.wallpaperThumb5, AppConfig.wallpaperThumb6,
				AppConfig.wallpaperThumb7, AppConfig.wallpaperThumb8, AppConfig.wallpaperThumb9,
				AppConfig.wallpaperThumb10 };
		float inset = cellSize() * 0.12f;
		// While drawing the path is white; a finished pattern shows in green.
		int color = displayMode == PatternDisplayMode.Animate ? 0xCCFFFFFF : 0xCC4CAF50;
		linePaint.setColor(color);
		ringPaint.setColor(color);
		for (int cell = 1; cell <= 9; cell++) {
			// Each image square is the cell minus a 12% inset on every side.
			float half = cellSize() / 2 - inset;
			cellRect.set(centerX(cell) - half, centerY(cell) - half, centerX(cell) + half,
					centerY(cell) + half);
			if (thumbs[cell - 1] != null) {
				canvas.drawBitmap(thumbs[cell - 1], null, cellRect, null);
			}
			if (cells.contains(cell)) {
				canvas.drawOval(cellRect, ringPaint);
			}
		}
		if (cells.isEmpty()) {
			return;
		}
		// rewind clears the path but keeps its storage, so it can be reused each frame.
		path.rewind();
		path.moveTo(centerX(cells.get(0)), centerY(cells.get(0)));
		for (int i = 1; i < cells.size(); i++) {
			path.lineTo(centerX(cells.get(i)), centerY(cells.get(i)));
		}
		// Only during a drawing does the line trail on to the finger.
		if (displayMode == PatternDisplayMode.Animate) {
			path.lineTo(fingerX, fingerY);
		}
		canvas.drawPath(path, linePaint);
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// The pattern is saved as its digit string, so SavedState need not hold a list.
		return new SavedState(super.onSaveInstanceState(), getPattern(), displayMode);
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState saved = (SavedState) state;
		super.onRestoreInstanceState(saved.getSuperState());
		cells.clear();
		for (char cell : saved.pattern.toCharArray()) {
			// Each digit maps back to its cell, for example '7' - '0' = 7. Cells run 1..9, so each
			// takes exactly one char.
			cells.add(cell - '0');
		}
		// The stored ordinal indexes values(), so the enum's order must be the same at save and
		// restore.
		displayMode = PatternDisplayMode.values()[saved.displayMode];
		invalidate();
	}

	/** The drawn cells and how they show, kept across a rebuild of the view. */
	public static class SavedState extends BaseSavedState {
		/**
		 * The framework uses this creator to rebuild instances from a parcel.
		 */
		public static final Parcelable.Creator<SavedState> CREATOR = new PatternSavedStateCreator();
		final String pattern;
		final int displayMode;

		SavedState(Parcelable superState, String pattern, PatternDisplayMode displayMode) {
			super(superState);
			this.pattern = pattern;
			// Kept as the ordinal so it goes into the parcel as an int.
			this.displayMode = displayMode.ordinal();
		}

		/**
		 * Reads in the same order that writeToParcel writes: super state, then pattern, then mode.
		 */
		SavedState(Parcel in) {
			super(in);
			pattern = in.readString();
			displayMode = in.readInt();
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeString(pattern);
			out.writeInt(displayMode);
		}
	}
}
