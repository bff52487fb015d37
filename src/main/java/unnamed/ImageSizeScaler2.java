/*
 * A callback run with each AsyncImagePainter state. It records the painter's intrinsic size,
 * converted with the captured density, and, once a target size is set, scales that size uniformly
 * and stores the result. The ratios are computed from sizes converted to pixels.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;
import coil.compose.AsyncImagePainter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ImageSizeScaler2 extends Lambda implements Function1 {
    public final Density $density;
    public final MutableState $imageSizeState;
    public final MutableState $targetSizeState;
    public final MutableState $scaledSizeState;

    public ImageSizeScaler2(Density density, MutableState imageSizeState, MutableState targetSizeState, MutableState scaledSizeState) {
        super(1);
        this.$density = density;
        this.$imageSizeState = imageSizeState;
        this.$targetSizeState = targetSizeState;
        this.$scaledSizeState = scaledSizeState;
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncImagePainter.State state = (AsyncImagePainter.State) obj;
        Intrinsics.checkNotNullParameter(state, "state");
        Painter painter = state.getPainter();
        Density density = this.$density;
        Object size = ComposeInterop.intrinsicDpSize(density, painter);
        MutableState imageSizeState = this.$imageSizeState;
        // The image size is stored on every call, whether or not scaling follows.
        imageSizeState.setValue(size);
        MutableState targetSizeState = this.$targetSizeState;
        // Only scale once a target size is known
        if (!ComposeInterop.isZero(targetSizeState.getValue())) {
            Object imageSize = imageSizeState.getValue();
            Object targetSize = targetSizeState.getValue();
            float width = ComposeInterop.widthPx(density, imageSize);
            float height = ComposeInterop.heightPx(density, imageSize);
            float targetWidth = ComposeInterop.widthPx(density, targetSize);
            float targetHeight = ComposeInterop.heightPx(density, targetSize);
            // These are the per-axis ratios of target to image in pixels; an image of 200 by 100
            // px with a target of 100 by 100 px gives 0.5 and 1.0.
            float f2 = targetWidth / width;
            float f3 = targetHeight / height;
            int iD = 1;
            float f4;
            if (iD != 0) {
                if (iD != 1) {
                    throw new NoWhenBranchMatchedException();
                }
                // With iD fixed at 1, this branch always runs and takes the smaller ratio, so the
                // whole image fits inside the target; in the example, 0.5 gives a result of 100 by
                // 50 px.
                f4 = Math.min(f2, f3);
            } else {
                f4 = Math.max(f2, f3);
            }
            // The stored, unconverted size is multiplied directly, which works because the ratio
            // has no unit.
            Object scaledSize = ComposeInterop.times(imageSizeState.getValue(), f4);
            this.$scaledSizeState.setValue(scaledSize);
        }
        return Unit.INSTANCE;
    }
}
