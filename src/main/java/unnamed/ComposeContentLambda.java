/*
 * Acts as a one-argument callback that receives a ComposeView and installs composable content in
 * it. On each invoke it reads the current Bitmap from bitmapState once and wraps both actions and
 * the state in an ActionHolder. It then passes these, with the stored modifier, index, label,
 * description, callback and the view itself, into a CloudyBlurBox that becomes the composable
 * lambda body.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;

public final class ComposeContentLambda extends v71 implements jk0 {
    public final MutableState bitmapState;

    public final Modifier modifier;

    public final jk0 primaryAction;

    public final jk0 secondaryAction;

    public final Object label;

    public final Object description;

    public final mk0 callback;

    public final int index;

    public ComposeContentLambda(Modifier modifier, int index, Object label, Object description, mk0 callback, MutableState bitmapState, jk0 primaryAction, jk0 secondaryAction) {
        super(1);
        this.modifier = modifier;
        this.index = index;
        this.label = label;
        this.description = description;
        this.callback = callback;
        this.bitmapState = bitmapState;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }
    
    @Override
    public final Object invoke(Object obj) {
        ComposeView it = (ComposeView) obj;
        qq2.q(it, "it");
        // The bitmap is captured at invoke time, while bitmapState itself also travels inside the
        // ActionHolder.
        Bitmap bitmap = (Bitmap) this.bitmapState.getValue();
        ActionHolder actionHolder = new ActionHolder(this.primaryAction, this.secondaryAction, this.bitmapState, 7);
        // setContent replaces any content the view already had, so invoking again rebuilds it with
        // a fresh bitmap snapshot.
        it.setContent(ComposableLambdaKt.composableLambdaInstance(1618788204, true, new CloudyBlurBox(this.index, bitmap, this.modifier, it, Integer.valueOf(this.index), this.label, this.description, actionHolder, this.callback)));
        return th2.a;
    }
}
