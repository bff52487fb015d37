/*
 * Mutable slot record: fixed capacity, payload, value, weight and valid/closed flags.
 */
package unnamed;

import java.io.Serializable;

public final class SlotState implements Serializable, Cloneable {

	public final int capacity;
	public PayloadNode payload;
	public int value;
	public int weight;
	public boolean valid;
	public boolean closed;

	public SlotState(final int capacity) {
		this.capacity = capacity;
		this.valid = false;
		this.closed = false;
	}

	@Override
	public final SlotState clone() {
		SlotState clone = new SlotState(this.capacity);
		// The payload reference is shared, not duplicated, so clone and original point to the same
		// node.
		clone.payload = this.payload;
		clone.value = this.value;
		clone.weight = this.weight;
		clone.valid = this.valid;
		clone.closed = this.closed;
		return clone;
	}

	public final int effectiveValue() {
		// Example: valid, open, value 7 gives 7; invalid or closed gives Integer.MAX_VALUE.
		return this.valid && !this.closed ? this.value : Integer.MAX_VALUE;
	}
}
