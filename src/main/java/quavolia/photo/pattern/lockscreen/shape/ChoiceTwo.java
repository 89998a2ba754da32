/*
 * A second final subclass of ChoiceBase; like ChoiceOne, it only chains the constructor.
 */
package quavolia.photo.pattern.lockscreen.shape;

public final class ChoiceTwo extends ChoiceBase {

    public ChoiceTwo() {
        super();
    }
}
