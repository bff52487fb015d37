package unnamed;

/**
 * A flow collector that also exposes its current value.
 */
public interface ValueHolder extends FlowCollector2 {
    Object getValue();
}
