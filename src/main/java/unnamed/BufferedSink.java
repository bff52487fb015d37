package unnamed;

import java.nio.channels.WritableByteChannel;
import okio.Sink;
import okio.ByteString;

/**
 * Every write method returns BufferedSink, so calls can be chained.
 */
public interface BufferedSink extends Sink, WritableByteChannel {
    BufferedSink B(byte[] source);

    BufferedSink I(long value);

    BufferedSink f(int value);

    @Override
    void flush();

    BufferedSink g(int value);

    BufferedSink k(int value);

    BufferedSink s(String string);

    BufferedSink u(ByteString bytes);

    BufferedSink w(long value);
}
