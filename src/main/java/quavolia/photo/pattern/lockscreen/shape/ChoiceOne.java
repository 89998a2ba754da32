/*
 * Final public subclass of ChoiceBase that adds no state or behaviour.
 */
package quavolia.photo.pattern.lockscreen.shape;

public final class ChoiceOne extends ChoiceBase {

    public ChoiceOne() {
        super();
    }
}
