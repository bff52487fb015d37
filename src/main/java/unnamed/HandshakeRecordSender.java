/*
 * One-argument Kotlin function used as a builder block. Given a BytePacketBuilder, it writes the
 * held handshake ByteReadPacket into it and returns Unit. Both branches of the switch on the id do
 * the same null check and the same write, so every id behaves alike.
 */
package unnamed;

import io.ktor.utils.io.core.BytePacketBuilder;
import io.ktor.utils.io.core.ByteReadPacket;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HandshakeRecordSender extends Lambda implements Function1 {
    public final int $r8$classId;
    public final ByteReadPacket $handshake;

    /**
     * The 1 passed to Lambda is the function's arity, which matches invoke's single builder
     * argument.
     */
    public HandshakeRecordSender(ByteReadPacket handshake, int i) {
        super(1);
        this.$r8$classId = i;
        this.$handshake = handshake;
    }

    /**
     * The argument is cast to BytePacketBuilder, so any other type throws ClassCastException. The
     * null check names the receiver "$this$sendHandshakeRecord" in its error.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                BytePacketBuilder sendHandshakeRecord = (BytePacketBuilder) obj;
                Intrinsics.checkNotNullParameter(sendHandshakeRecord, "$this$sendHandshakeRecord");
                sendHandshakeRecord.writePacket(this.$handshake);
                return unit;
            default:
                BytePacketBuilder sendHandshakeRecord2 = (BytePacketBuilder) obj;
                Intrinsics.checkNotNullParameter(sendHandshakeRecord2, "$this$sendHandshakeRecord");
                sendHandshakeRecord2.writePacket(this.$handshake);
                return unit;
        }
    }
}
