/*
 * Callback with a single method that reports that pattern entry has started.
 */
package quavolia.photo.pattern.lockscreen.shape;

public interface PatternStartCallback {
	void notifyPatternStart();

}
