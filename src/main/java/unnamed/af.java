package unnamed;

import java.nio.channels.WritableByteChannel;

/**
 * Every write method returns af, so calls can be chained.
 */
public interface af extends d62, WritableByteChannel {
    af B(byte[] source);

    af I(long value);

    af f(int value);

    @Override
    void flush();

    af g(int value);

    af k(int value);

    af s(String string);

    af u(jh bytes);

    af w(long value);
}
