/*
 * Runs a painter's image request and wraps the result as a success or error painter state. First
 * the request is copied into a builder aimed at the painter. Size, scale and precision are filled
 * in only where the request left them unset.
 */
package unnamed

import androidx.compose.ui.layout.ContentScale

suspend fun PainterLoadSuspend(painter: RemoteImagePainter): PainterState {
    val imageLoader = painter.imageLoader
    val request = painter.request
    val builder = request.newBuilder()
    builder.target(PainterTarget(painter))
    val defined = request.defined
    if (defined.sizeResolver == null) {
        builder.size(PainterSizeResolver(painter))
    }
    if (defined.scale == null) {
        val contentScale = painter.contentScale
        // Fit and Inside map to FIT; every other content scale, such as Crop, maps to FILL.
        builder.scale(
            if (contentScale == ContentScale.Fit || contentScale == ContentScale.Inside) ImageScale.FIT else ImageScale.FILL
        )
    }
    // Any precision other than EXACT is relaxed to INEXACT.
    if (defined.precision != ImagePrecision.EXACT) {
        builder.precision(ImagePrecision.INEXACT)
    }
    return when (val result = imageLoader.execute(
        builder.build()
    )) {
        is ImageSuccessResult -> {
            SuccessPainterState(
                painter = painter.toPainter(result.drawable),
                result = result
            )
        }

        is ImageErrorResult -> {
            // The error state gets a painter only when the error result carries a drawable;
            // otherwise its painter is null.
            ErrorPainterState(
                painter = result.drawable?.let { painter.toPainter(it) },
                result = result
            )
        }
    }
}
