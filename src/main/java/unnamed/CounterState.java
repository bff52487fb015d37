/*
 * Record with three mutable integer counters, each starting at zero. record() returns this same
 * object.
 */
package unnamed;

public final class CounterState extends RecordBase {
    public int firstCount = 0;
    public int secondCount = 0;
    public int thirdCount = 0;

    public CounterState() {
        super(1);
    }

    @Override
    public RecordBase record() {
        return this;
    }
}
