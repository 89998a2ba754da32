/*
 * Final public class with no members, declaring no constants or methods.
 */
package quavolia.photo.pattern.lockscreen.shape;

public final class ShapeConstants {
}
