/*
 * Continuation object for the suspending RequestExecutor.decode; the L$ fields and label carry
 * decode's local state across suspensions.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageDecodeContinuation extends ContinuationBase {
    public RequestExecutor L$0;
    public DecodeRequest L$1;
    public DecodeSource L$2;
    public DecodeResult L$3;
    public Bitmap L$4;
    public Object result;
    public int label;
    public final RequestExecutor owner;

    public ImageDecodeContinuation(RequestExecutor requestExecutor, SuspendContinuation continuation) {
        super(continuation);
        this.owner = requestExecutor;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resume, which lets decode reuse this
        // continuation instead of wrapping it in a new one.
        this.label |= Integer.MIN_VALUE;
        return RequestExecutor.decode(this.owner, null, 0, this);
    }
}
