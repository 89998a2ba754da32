/*
 * Callback that WallpaperImageView calls after each drag or pinch step it applies to its picture.
 */
package mom.dad.lock.screen.view;

/**
 * Told by WallpaperImageView each time the user moves or zooms its picture.
 */
public interface OnActionListener {
	void onAction();
}
