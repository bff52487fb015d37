/*
 * TextPattern holding the regular expression for a single decimal digit.
 */
package unnamed;

public final class DigitPattern extends TextPattern {
    public final String pattern;

    public DigitPattern() {
        this.pattern = "\\d";
    }
}
