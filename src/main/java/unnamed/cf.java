package unnamed;

import java.util.Arrays;

public final class cf extends as1
{
    public byte[] a;
    public int b;

    /**
     * The count starts at the full length of the given array, so its bytes count as written data;
     * b(10) then ensures room for at least ten bytes.
     */
    public cf(byte[] bufferWithData) {
        super();
        qq2.q(bufferWithData, "bufferWithData");
        this.a = bufferWithData;
        this.b = bufferWithData.length;
        this.b(10);
    }

    @Override
    public final Object a()
    {
        byte[] bArr = Arrays.copyOf(this.a, this.b);
        qq2.p(bArr, "copyOf(this, newSize)");
        return bArr;
    }

    @Override
    public final void b(int newSize) {
        byte[] bArr = this.a;
        if (bArr.length < newSize) {
            int targetSize = bArr.length * 2;
            int adjustedSize = (newSize < targetSize) ? targetSize : newSize;
            byte[] bArr2 = Arrays.copyOf((bArr), adjustedSize);
            qq2.p(bArr2, "copyOf(this, newSize)");
            this.a = bArr2;
        }
    }

    @Override
    public final int d() {
        return this.b;
    }
}
