/*
 * Final public subclass of ToolBase that adds no state or behaviour.
 */
package quavolia.photo.pattern.lockscreen.shape;

public final class ToolOne extends ToolBase {

    public ToolOne() {
        super();
    }
}
