/*
 * Runs each time it receives a new pixel size for the container. It stores that size in the shared
 * container state after converting it with the density. Once an image size is known, it sets the
 * scaled state to the image size times a single factor: the smaller of the width ratio and the
 * height ratio between container and image. The image therefore fits inside the container and
 * keeps its aspect ratio.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.IntSizeKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageSizeScaler extends Lambda implements Function1 {
    public final Density density;
    public final MutableState containerSize;
    public final MutableState imageSize;
    public final MutableState scaledSize;

    public ImageSizeScaler(Density density, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        super(1);
        this.density = density;
        this.containerSize = mutableState;
        this.imageSize = mutableState2;
        this.scaledSize = mutableState3;
    }

    @Override
    public final Object invoke(Object obj) {
        IntSize j = (IntSize) obj;
        Density density = this.density;
        this.containerSize.setValue(ComposeInterop.toDpSize(density, j));
        MutableState state = this.imageSize;
        // While the image size is still zero, the scaled size is left as it was.
        if (!ComposeInterop.isZero(state.getValue())) {
            Object j2 = state.getValue();
            Object j3 = this.containerSize.getValue();
            float width = ComposeInterop.widthPx(density, j2);
            float height = ComposeInterop.heightPx(density, j2);
            float width2 = ComposeInterop.widthPx(density, j3);
            float height2 = ComposeInterop.heightPx(density, j3);
            float f = width2 / width;
            float f2 = height2 / height;
            int mode = 1;
            float min;
            if (mode == 0) {
                min = Math.max(f, f2);
            } else if (mode == 1) {
                // Example: an image of 200 by 100 in a container of 100 by 100 gives ratios 0.5
                // and 1.0, so the factor is 0.5 and the scaled size is 100 by 50.
                min = Math.min(f, f2);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            this.scaledSize.setValue(ComposeInterop.times(state.getValue(), min));
        }
        return Unit.INSTANCE;
    }
}
