/*
 * Mutable holder for a label with start and end long values.
 */
package unnamed;

public final class Span {
    public String label;

    public long start;
    
    public long end;
}
