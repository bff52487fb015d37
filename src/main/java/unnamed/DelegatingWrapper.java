/*
 * Node element that marks itself as delegating and holds one other NodeElement as its delegate.
 */
package unnamed;

public final class DelegatingWrapper extends NodeElement implements DelegatingNode {
    public final NodeElement delegate;

    public DelegatingWrapper(NodeElement delegate) {
        this.delegate = delegate;
    }
}
