/*
 * Abstract base pairing a display text with an int value, both fixed at construction.
 */
package unnamed;

public abstract class LabeledValue {
    public final String text;
    public final int value;

    public LabeledValue(String text, int value) {
        this.text = text;
        this.value = value;
    }
}
