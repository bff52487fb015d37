// Plain stand-in for android.graphics.pdf.PdfRenderer, the platform's native renderer, which does not
// run under Robolectric: Robolectric shadows of PdfRenderer and PdfRenderer.Page that read the page
// count and page sizes from the file itself with iText and draw nothing, so the caller's bitmaps stay
// blank at those sizes. Registered in src/test/resources/robolectric.properties; on a device the
// platform renderer runs, and the app calls android.graphics.pdf.PdfRenderer either way.
package unnamed

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.itextpdf.kernel.exceptions.BadPasswordException
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.ByteArrayInputStream
import java.io.FileInputStream

@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    @RealObject
    private lateinit var renderer: PdfRenderer

    var pageSizes: List<IntArray> = emptyList()

    /** Like the platform, a file that needs a password is refused with a SecurityException. */
    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        val bytes = FileInputStream(input.fileDescriptor).readBytes()
        try {
            PdfDocument(PdfReader(ByteArrayInputStream(bytes))).use { document ->
                pageSizes = (1..document.numberOfPages).map {
                    val size = document.getPage(it).pageSize
                    intArrayOf(size.width.toInt(), size.height.toInt())
                }
            }
        } catch (e: BadPasswordException) {
            throw SecurityException(e.message)
        }
    }

    @Implementation
    protected fun getPageCount() = pageSizes.size

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java,
        ClassParameter.from(PdfRenderer::class.java, renderer),
        ClassParameter.from(Int::class.javaPrimitiveType, index),
    )

    @Implementation
    protected fun close() {}
}

@Implements(PdfRenderer.Page::class)
class ShadowPdfRendererPage {
    private var size = IntArray(2)

    @Implementation
    protected fun __constructor__(renderer: PdfRenderer, index: Int) {
        size = Shadow.extract<ShadowPdfRenderer>(renderer).pageSizes[index]
    }

    @Implementation
    protected fun getWidth() = size[0]

    @Implementation
    protected fun getHeight() = size[1]

    @Implementation
    protected fun render(destination: Bitmap, destClip: Rect?, transform: Matrix?, renderMode: Int) {}

    @Implementation
    protected fun close() {}
}
