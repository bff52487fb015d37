package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.itextpdf.kernel.colors.Color as PdfColor
import com.itextpdf.kernel.colors.DeviceRgb
import com.itextpdf.kernel.geom.Rectangle
import java.io.File
import java.io.Serializable

/**
 * One picture of the image-to-PDF flow: its file and the rotation (degrees) the editor gave it.
 * The rotation is applied when the picture is drawn or saved, the file itself is left as it is.
 */
data class ImageItem(@JvmField val file: File, @JvmField val rotation: Float = 0f) : Parcelable {
    /** What the image loader is given for this picture. */
    val source: File get() = file

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(file.path)
        out.writeFloat(rotation)
    }

    companion object {
        @JvmField val CREATOR = ParcelCreators(8)
    }
}

/** A page format; only formats with a size can be turned into a PDF page. */
abstract class PaperFormat : Serializable

class SizedPaperFormat(val width: Float, val height: Float) : PaperFormat() {
    fun rectangle() = Rectangle(width, height)
}

enum class ScaleMode { ScaleModeFit, ScaleModeFill }

/**
 * How the images are laid out in the PDF: page format, margins (points), fit or fill, the
 * compression quality (0..100) and the page background (ARGB).
 */
data class PageLayout(
    val pageFormat: PaperFormat = SizedPaperFormat(595f, 842f),
    val top: Float = 36f,
    val right: Float = 36f,
    val bottom: Float = 36f,
    val left: Float = 36f,
    val imageScale: ScaleMode = ScaleMode.ScaleModeFit,
    val quality: Int = 100,
    val background: Int = 0xFFFFFFFF.toInt(),
) : Serializable

/** What paints a page's background. */
interface StyleConfig {
    val background: Int
}

class ExportOptions(val layout: PageLayout) : StyleConfig {
    override val background get() = layout.background
}

fun toPdfColor(argb: Int): PdfColor = DeviceRgb((argb shr 16) and 0xFF, (argb shr 8) and 0xFF, argb and 0xFF)
