/*
 * Callback with a single method, invoked to report that the pattern was reset.
 */
package quavolia.photo.pattern.lockscreen.shape;

public interface PatternResetCallback {

	void notifyPatternReset();

}
