/*
 * Appendable that writes text as UTF-8 into ah1's byte buffers and can hand the written bytes over
 * as an hh packet. String appends go through y, which passes the range to ko2.F with wn.a. Single
 * chars are encoded inline. K() and toString both compute the written size from the fields i, r
 * and x.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class KtorBytePacketBuilder extends ah1
{

    public KtorBytePacketBuilder()
    {
        super(co.k);
    }

    public final void F(CharSequence sequence)
    {
        if (sequence == null)
        {
            // A null sequence writes the four characters of the text "null".
            y(0, 4, "null");
        }
        else
        {
            int length = sequence.length();
            y(0, length, sequence);
        }
    }

    public final hh K()
    {
        int extra = this.x;
        // The written size is the head write position i minus r plus x; for example, i 20, r 4 and
        // x 100 give 116.
        int size = this.i - r + extra;
        co head = n();
        // When n() returns no head chunk, the shared hh.x packet is returned instead of a new one.
        if (head == null)
        {
            hh empty = hh.x;
            return empty;
        }
        else
        {
            hh packet;
            packet = new hh(head, size, this.a);
            return packet;
        }
    }

    @Override
    public final String toString()
    {
        int extra = this.x;
        int size = this.i - r + extra;
        return "BytePacketBuilder(" + size + " bytes written)";
    }

    /**
     * Appends the start..end range of the text "null". y and v call each other only for a null
     * sequence, and here the sequence is never null.
     */
    public final KtorBytePacketBuilder v(int start, int end)
    {
        KtorBytePacketBuilder builder = y(start, end, "null");
        return builder;
    }

    public final KtorBytePacketBuilder y(int start, int end, CharSequence sequence)
    {
        KtorBytePacketBuilder builder;
        if (sequence == null)
        {
            builder = v(start, end);
        }
        else
        {
            // Non-null text is written from start up to end through ko2.F with wn.a.
            ko2.F(this, sequence, start, end, wn.a);
            builder = this;
        }
        return builder;
    }

    // Encodes the character as UTF-8, directly into the head buffer when it has room.
    @Override
    public final Appendable append(char c)
    {
        int start = this.i;
        // free is the room in the head buffer between the write position i and the limit p.
        int free = p - start;
        int size = 3;
        // A char needs at most three UTF-8 bytes, so three free bytes let this path write in
        // place.
        if (free >= 3)
        {
            ByteBuffer memory = this.d;
            // 0..0x7F takes one byte. 0x80..0x7FF takes two, e.g. 'é' (0xE9) gives 0xC3 0xA9.
            // 0x800 and above take three, e.g. '€' (0x20AC) gives 0xE2 0x82 0xAC, and size stays
            // at its initial 3.
            if (c >= '\0' && c < '\u0080')
            {
                memory.put(start, (byte) c);
                size = 1;
            }
            else if ('\u0080' <= c && c < '\u0800')
            {
                memory.put(start, (byte) (c >> 6 & 0x1f | 0xc0));
                memory.put(start + 1, (byte) (c & 0x3f | 0x80));
                size = 2;
            }
            else if ('\u0800' <= c && c < 65536)
            {
                memory.put(start, (byte) (c >> 12 & 0xf | 0xe0));
                memory.put(start + 1, (byte) (c >> 6 & 0x3f | 0x80));
                memory.put(start + 2, (byte) (c & 0x3f | 0x80));
            }
            else
            {
                if (!(65536 <= c && c < 1114112))
                {
                    o30.r0(c);
                    throw null;
                }
                memory.put(start, (byte) (c >> 18 & 7 | 0xf0));
                memory.put(start + 1, (byte) (c >> 12 & 0x3f | 0x80));
                memory.put(start + 2, (byte) (c >> 6 & 0x3f | 0x80));
                memory.put(start + 3, (byte) (c & 0x3f | 0x80));
                size = 4;
            }
            // Advancing i by size commits the written bytes to the head buffer.
            this.i = start + size;
        }
        else
        {
            // Otherwise m(3) supplies a buffer, and the same encoding is written at its write
            // position c.
            re buffer = m(3);
            try
            {
                ByteBuffer memory = buffer.a;
                int position = buffer.c;
                if (c >= '\0' && c < '\u0080')
                {
                    memory.put(position, (byte) c);
                    size = 1;
                }
                else if ('\u0080' <= c && c < '\u0800')
                {
                    memory.put(position, (byte) (c >> 6 & 0x1f | 0xc0));
                    memory.put(position + 1, (byte) (c & 0x3f | 0x80));
                    size = 2;
                }
                else if ('\u0800' <= c && c < 65536)
                {
                    memory.put(position, (byte) (c >> 12 & 0xf | 0xe0));
                    memory.put(position + 1, (byte) (c >> 6 & 0x3f | 0x80));
                    memory.put(position + 2, (byte) (c & 0x3f | 0x80));
                }
                else
                {
                    if (!(65536 <= c && c < 1114112))
                    {
                        o30.r0(c);
                        throw null;
                    }
                    memory.put(position, (byte) (c >> 18 & 7 | 0xf0));
                    memory.put(position + 1, (byte) (c >> 12 & 0x3f | 0x80));
                    memory.put(position + 2, (byte) (c >> 6 & 0x3f | 0x80));
                    memory.put(position + 3, (byte) (c & 0x3f | 0x80));
                    size = 4;
                }
                // buffer.a(size) is given the byte count, and the finally block calls a() even
                // when encoding throws.
                buffer.a(size);
                if (size < 0)
                {
                    throw new IllegalStateException("The returned value shouldn't be negative".toString());
                }
            }
            finally
            {
                a();
            }
        }
        return this;
    }

    @Override
    public final Appendable append(CharSequence sequence, int start, int end)
    {
        // Passes the start..end range to y, which switches to the text "null" when the sequence is
        // null.
        return y(start, end, sequence);
    }

    @Override
    public final Appendable append(CharSequence sequence)
    {
        F(sequence);
        return this;
    }
}
