/*
 * Package-private abstract base class with no fields or behaviour beyond its constructor.
 */
package quavolia.photo.pattern.lockscreen.shape;

abstract class ChoiceBase {
    ChoiceBase() {
    }
}
