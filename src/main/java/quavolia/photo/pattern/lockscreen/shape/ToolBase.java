/*
 * Package-private abstract base class that holds no state and only chains construction.
 */
package quavolia.photo.pattern.lockscreen.shape;

abstract class ToolBase {

    ToolBase() {
        super();
    }
}
