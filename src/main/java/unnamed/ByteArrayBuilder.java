/*
 * Growable byte storage for decoding. a is the backing array and b counts the bytes in use. build
 * returns a copy cut to that count, and ensureCapacity grows a when needed.
 */
package unnamed;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class ByteArrayBuilder extends PrimitiveArrayBuilder
{
    public byte[] a;
    public int b;

    /**
     * The count starts at the full length of the given array, so its bytes count as written data;
     * ensureCapacity(10) then ensures room for at least ten bytes.
     */
    public ByteArrayBuilder(byte[] bufferWithData) {
        super();
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.a = bufferWithData;
        this.b = bufferWithData.length;
        this.ensureCapacity$kotlinx_serialization_core(10);
    }

    @Override
    public final Object build$kotlinx_serialization_core()
    {
        // Copies only the first b bytes, so spare room left by growth never appears in the result.
        byte[] bArr = Arrays.copyOf(this.a, this.b);
        Intrinsics.checkNotNullExpressionValue(bArr, "copyOf(this, newSize)");
        return bArr;
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int newSize) {
        byte[] bArr = this.a;
        if (bArr.length < newSize) {
            // Grows to twice the current length or to newSize, whichever is larger: length 4 with
            // newSize 10 gives 10, and length 8 with newSize 10 gives 16.
            int targetSize = bArr.length * 2;
            int adjustedSize = (newSize < targetSize) ? targetSize : newSize;
            byte[] bArr2 = Arrays.copyOf((bArr), adjustedSize);
            Intrinsics.checkNotNullExpressionValue(bArr2, "copyOf(this, newSize)");
            this.a = bArr2;
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.b;
    }
}
