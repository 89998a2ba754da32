/*
 * Callback with a single method, notified when a pattern is detected.
 */
package quavolia.photo.pattern.lockscreen.shape;

public interface PatternDetectedCallback {

	void notifyPatternDetected();

}
