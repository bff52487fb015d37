/*
 * Holds the suspended state of InMemoryCookieStore.addCookie so the call can resume later; the
 * storage, session, cookie, expiry and result fields carry its values across the suspension point.
 */
package unnamed;

public final class AddCookieContinuation extends ContinuationBase {
    public InMemoryCookieStore storage;
    public Session session;
    public Cookie cookie;
    public ExpiryInfo expiry;
    public Object result;
    public int suspendState;
    public final InMemoryCookieStore owner;

    public AddCookieContinuation(InMemoryCookieStore inMemoryCookieStore, Continuation continuation) {
        super(continuation);
        this.owner = inMemoryCookieStore;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORs in the top bit and keeps the lower bits of suspendState unchanged.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.addCookie(null, null, this);
    }
}
