/*
 * Continuation that stores the resumed result, sets bit 31 of resumeFlags, and then calls
 * owner.Y(0, this) again.
 */
package unnamed;

public final class OwnerContinuation extends oz
{
    public rg cachedOwner;
    public Object result;
    public int state;
    public int resumeFlags;
    public final rg owner;

    public OwnerContinuation(rg owner, mz continuation)
    {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        this.result = result;
        this.resumeFlags |= 1 << 31;
        return this.owner.Y(0, this);
    }
}
