/*
 * Callback with a single method that reports that a pattern entry has completed.
 */
package quavolia.photo.pattern.lockscreen.shape;

public interface PatternCompleteCallback {

	void notifyPatternComplete();

}
