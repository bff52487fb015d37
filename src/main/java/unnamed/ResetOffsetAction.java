/*
 * Action that resets four offset states to one stored offset, converting the stored long through
 * ComposeInterop.dpOffset separately for each state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.DpOffset;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetOffsetAction extends Lambda implements Function0 {
    public final MutableState offsetState;
    /**
     * Raw long form of the offset; each state gets its own converted value made from it.
     */
    public final long offset;
    public final MutableState pressOffsetState;
    public final MutableState dragOffsetState;
    public final MutableState contentOffsetState;

    public ResetOffsetAction(MutableState offsetState, long offset, MutableState pressOffsetState, MutableState dragOffsetState, MutableState contentOffsetState) {
        super(0);
        this.offsetState = offsetState;
        this.offset = offset;
        this.pressOffsetState = pressOffsetState;
        this.dragOffsetState = dragOffsetState;
        this.contentOffsetState = contentOffsetState;
    }

    @Override
    public final Object invoke() {
        long l = this.offset;
        DpOffset offset = (DpOffset) ComposeInterop.dpOffset(l);
        // Only the first state's value is cast to DpOffset, and the other three are stored as
        // returned. The action reads no input, so repeated calls set the same values again.
        this.offsetState.setValue(offset);
        this.pressOffsetState.setValue(ComposeInterop.dpOffset(l));
        this.dragOffsetState.setValue(ComposeInterop.dpOffset(l));
        this.contentOffsetState.setValue(ComposeInterop.dpOffset(l));
        return Unit.INSTANCE;
    }
}
