/*
 * Lists the three states in which a pattern can be displayed.
 */
package quavolia.photo.pattern.lockscreen.shape;

public enum PatternDisplayMode {
	Correct,

	Animate,

	Wrong
}
