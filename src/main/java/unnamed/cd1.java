package unnamed;

public final class cd1 extends p5
{
    public final byte[] b;

    /**
     * The array passes through xr2.q before it is kept; super(false) fixes the p5 flag.
     */
    public cd1(byte[] bArr)
    {
        super(false);
        this.b = xr2.q(bArr);
    }
}
