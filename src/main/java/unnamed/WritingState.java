/*
 * Represents the writing state of a state machine built around one PendingWrite. It hands that
 * PendingWrite's buffer and capacity to the base class. Each transition returns a state object the
 * PendingWrite already holds instead of creating a new one: starting a read gives its
 * read-and-write state, and stopping the write gives its idle state.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class WritingState extends IoState {
    public final PendingWrite initial;

    public WritingState(PendingWrite pendingWrite) {
        super(pendingWrite.backingBuffer, pendingWrite.capacity);
        NullChecks.checkNotNullParameter(pendingWrite, "initial");
        this.initial = pendingWrite;
    }

    @Override
    public final IoState startReading() {
        return this.initial.readingWritingState;
    }

    @Override
    public final IoState stopWriting() {
        return this.initial.idleState;
    }

    @Override
    public final ByteBuffer getWriteBuffer() {
        // Returns the PendingWrite's writeBuffer field directly, so writes go to the buffer shared
        // with the other states.
        return this.initial.writeBuffer;
    }

    @Override
    public final String toString() {
        return "Writing";
    }
}
