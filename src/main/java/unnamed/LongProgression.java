/*
 * Iterable long range from first to last with step fixed at 1.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.LongProgressionIterator;
import java.util.Iterator;

public abstract class LongProgression implements Iterable, KMappedMarker {

	public final long first;
	public final long last;
	public final long step;

	public LongProgression(long start, long end) {
		this.first = start;
		if (start >= end) {
			this.last = end;
		} else {
			// x % 1 is 0 for every long, so last becomes end: start 2, end 5 gives 5 - ((0 - 0) %
			// 1 + 1) % 1 = 5.
			long endMod = end % 1;
			if (endMod < 0) {
				endMod += 1;
			}
			long startMod = start % 1;
			this.last = end - ((((endMod - (startMod < 0 ? startMod + 1 : startMod)) % 1) + 1) % 1);
		}
		this.step = 1;
	}

	@Override
	public final Iterator iterator() {
		return new LongProgressionIterator(this.first, this.last, this.step);
	}
}
