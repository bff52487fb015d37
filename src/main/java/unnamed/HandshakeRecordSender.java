package unnamed;

public final class HandshakeRecordSender extends v71 implements jk0 {
    public final int $r8$classId;
    public final hh $handshake;

    public HandshakeRecordSender(hh handshake, int i) {
        super(1);
        this.$r8$classId = i;
        this.$handshake = handshake;
    }

    @Override
    public final Object invoke(Object obj) {
        th2 unit = th2.a;
        switch (this.$r8$classId) {
            case 0:
                ch sendHandshakeRecord = (ch) obj;
                qq2.q(sendHandshakeRecord, "$this$sendHandshakeRecord");
                sendHandshakeRecord.t(this.$handshake);
                return unit;
            default:
                ch sendHandshakeRecord2 = (ch) obj;
                qq2.q(sendHandshakeRecord2, "$this$sendHandshakeRecord");
                sendHandshakeRecord2.t(this.$handshake);
                return unit;
        }
    }
}
