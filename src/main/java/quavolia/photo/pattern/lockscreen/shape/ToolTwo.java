/*
 * A second final subclass of ToolBase; like ToolOne, it only chains the constructor.
 */
package quavolia.photo.pattern.lockscreen.shape;

public final class ToolTwo extends ToolBase {

    public ToolTwo() {
        super();
    }
}
