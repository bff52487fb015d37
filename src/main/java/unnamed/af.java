package unnamed;

import java.nio.channels.WritableByteChannel;
import okio.Sink;
import okio.ByteString;

/**
 * Every write method returns af, so calls can be chained.
 */
public interface af extends Sink, WritableByteChannel {
    af B(byte[] source);

    af I(long value);

    af f(int value);

    @Override
    void flush();

    af g(int value);

    af k(int value);

    af s(String string);

    af u(ByteString bytes);

    af w(long value);
}
