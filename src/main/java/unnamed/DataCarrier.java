package unnamed;

/**
 * An fm2 that also exposes its payload as a String.
 */
public interface DataCarrier extends fm2 {
    String getData();
}
