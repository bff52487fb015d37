package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

/**
 * Records the painter's intrinsic size in dp and, once a target size is set, stores the image size
 * scaled by one uniform factor, so the aspect ratio is kept.
 */
public final class ImageSizeScaler2 extends ArityLambda implements ConfigBlock {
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
        ImagePainterState state = (ImagePainterState) obj;
        Checks.checkNotNullParameter(state, "state");
        long intrinsicSize = state.painter.getIntrinsicSize_NH_jbRc();
        Density density = this.$density;
        DpSize size = DpSize.box_impl(density.toDpSize_k_rfVVM(intrinsicSize));
        MutableState imageSizeState = this.$imageSizeState;
        imageSizeState.setValue(size);
        MutableState targetSizeState = this.$targetSizeState;
        // Only scale once a target size is known
        if (!DpSize.equals_impl0(((DpSize) targetSizeState.getValue()).unbox_impl(), DpSize.Companion.getZero_MYxV2XQ())) {
            long imageSize = density.toSize_XkaWNTQ(((DpSize) imageSizeState.getValue()).unbox_impl());
            long targetSize = density.toSize_XkaWNTQ(((DpSize) targetSizeState.getValue()).unbox_impl());
            float width = Size.getWidth_impl(imageSize);
            float height = Size.getHeight_impl(imageSize);
            float targetWidth = Size.getWidth_impl(targetSize);
            float targetHeight = Size.getHeight_impl(targetSize);
            // Example: a 200x100 image and a 100x100 target give f2 = 0.5 and f3 = 1.0.
            float f2 = targetWidth / width;
            float f3 = targetHeight / height;
            // Ordinal 1 picks the smaller ratio, so the image fits inside the target (100x50
            // above). Ordinal 0 picks the larger, so the image covers it (200x100). Any other
            // value throws.
            int iD = EnumSupport.ordinal(2);
            float f4;
            if (iD != 0) {
                if (iD != 1) {
                    throw new NoWhenBranchException();
                }
                f4 = Math.min(f2, f3);
            } else {
                f4 = Math.max(f2, f3);
            }
            DpSize scaledSize = DpSize.box_impl(DpSize.times_Gh9hcWk(((DpSize) imageSizeState.getValue()).unbox_impl(), f4));
            this.$scaledSizeState.setValue(scaledSize);
        }
        return UnitValue.INSTANCE;
    }
}
