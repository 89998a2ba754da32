/*
 * Puts ViewPager's touch handling behind a flag. While paging is off, the pager neither intercepts
 * its children's touches nor handles its own, so swipes reach the pattern grid.
 */
package quavolia.photo.pattern.lockscreen.shape;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that can stop swiping, so that drawing a pattern does not turn the page.
 */
public class CustomViewPager extends ViewPager {
	private boolean pagingEnabled = true;

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPagingEnabled(boolean enabled) {
		pagingEnabled = enabled;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// The flag is checked first, so when paging is off the pager's own logic never sees the
		// event.
		return pagingEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false when off lets the touch go on to other handlers.
		return pagingEnabled && super.onTouchEvent(event);
	}
}
