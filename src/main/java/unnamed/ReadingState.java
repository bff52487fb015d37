/*
 * A state whose buffer and neighboring states all come from the PendingWrite it wraps. Each getter
 * reads them on every call rather than copying them, so later changes to that object show through.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ReadingState extends IoState {

    public final PendingWrite source;

    public ReadingState(PendingWrite initial) {
        super(initial.backingBuffer, initial.capacity);
        Checks.checkNotNullParameter(initial, "initial");
        this.source = initial;
    }

    @Override // unnamed.IoState
    public final ByteBuffer getBuffer() {
        // This returns the source buffer, not the backing buffer passed to super.
        return this.source.sourceBuffer;
    }

    @Override // unnamed.IoState
    public final IoState getNextState() {
        return this.source.nextState;
    }

    @Override // unnamed.IoState
    public final IoState getPreviousState() {
        return this.source.previousState;
    }

    @Override
    public final String toString() {
        return "Reading";
    }
}
