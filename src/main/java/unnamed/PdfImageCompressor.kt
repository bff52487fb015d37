package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.itextpdf.kernel.pdf.PdfDictionary
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfNumber
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfStream
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject
import kotlinx.coroutines.yield
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

/**
 * Rewrites the PDF from input to path, re-encoding JPEG images and optionally stripping subset
 * tags from font names.
 */
class PdfImageCompressor(
    private val path: String,
    private val input: InputStream,
    private val jpegQuality : Int,
    private val imageScale: Float,
    private val fixFontNames: Boolean
) {
    suspend fun compress(): Boolean {
        val file = File(path)
        // PdfWriter opens path directly, so any missing parent directories must exist first.
        if(file.parentFile?.exists() == false) {
            file.parentFile?.mkdirs()
        }
        val document = PdfReader(input)
        document.setMemorySavingMode(true)
        document.setUnethicalReading(true)
        val properties = WriterProperties()
        // Maps quality 0..100 onto deflate levels 0..9, e.g. quality 80 gives 7.2, truncated to 7.
        properties.setCompressionLevel((jpegQuality* 0.09).toInt())
        val writer = PdfWriter(path,properties)
        // Smart mode lets the writer reuse identical objects instead of writing duplicates.
        writer.setSmartMode(true)
        PdfDocument(document,writer).use { doc ->
            doc.listIndirectReferences().iterator().forEach {
                // Each object is a cancellation point, so large documents can be abandoned between
                // objects.
                yield()
                val referredObject = it.refersTo
                if( referredObject?.isStream == true ) {
                    val pdfStream = referredObject as PdfStream
                    if( PdfName.Image != pdfStream.getAsName( PdfName.Subtype ) ) {
                        // Inside forEach, returning to the label skips to the next reference.
                        return@forEach
                    }
                    // Only DCT (JPEG) streams are re-encoded; other image filters stay untouched.
                    if( PdfName.DCTDecode != pdfStream.getAsName( PdfName.Filter ) ) {
                        return@forEach
                    }
                    val currentImage = PdfImageXObject(pdfStream)
                    // For example, a 1000 px wide image at scale 0.5 targets 500 px.
                    val originPixelWidth = (currentImage.width * imageScale).toInt()
                    val originPixelHeight = (currentImage.height * imageScale).toInt()
                    if ( originPixelWidth <= 0 || originPixelHeight <= 0 ) {
                        return@forEach
                    }
                    val options = BitmapFactory.Options()
                    // A mutable source makes createBitmap return a new bitmap even with an
                    // identity matrix, so recycling rawBitmap afterwards stays valid.
                    options.inMutable = true
                    // RGB_565 halves memory per pixel; the JPEG output carries no alpha anyway.
                    options.inPreferredConfig = Bitmap.Config.RGB_565
                    options.outWidth = originPixelWidth
                    options.outHeight = originPixelHeight
                    val bytesCompressed = currentImage.imageBytes
                    val rawBitmap = BitmapFactory.decodeByteArray(bytesCompressed, 0, bytesCompressed.size, options)
                    val scaleMatrix = Matrix()
                    if( imageScale != 1.0f ) {
                        scaleMatrix.postScale(imageScale,imageScale)
                    }
                    val targetSource = Bitmap.createBitmap(rawBitmap,0,0,rawBitmap.width,rawBitmap.height,scaleMatrix,true)
                    rawBitmap.recycle()
                    val compressedBytes = ByteArrayOutputStream().use { out ->
                        targetSource.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out)
                        targetSource.recycle()
                        out.toByteArray()
                    }
                    // Only replace the image data when the re-encoded JPEG is smaller
                    if (pdfStream.getBytes().size > compressedBytes.size) {
                        pdfStream.setData(compressedBytes)
                        pdfStream.put(PdfName.Type, PdfName.XObject)
                        pdfStream.put(PdfName.Subtype, PdfName.Image)
                        pdfStream.put(PdfName.Filter, PdfName.DCTDecode)
                        pdfStream.put(PdfName.Width, PdfNumber(currentImage.width.toInt()))
                        pdfStream.put(PdfName.Height, PdfNumber(currentImage.height.toInt()))
                        pdfStream.put(PdfName.BitsPerComponent, PdfNumber(8))
                        pdfStream.put(PdfName.ColorSpace, PdfName.DeviceRGB)
                    }
                }
            }

            if(fixFontNames) {
                for( i in 0 until  doc.numberOfPdfObjects) {
                    yield()
                    val obj = doc.getPdfObject(i) ?: continue
                    if( !obj.isDictionary ) {
                        continue
                    }
                    val dict = obj as PdfDictionary
                    if( PdfName.Font != dict.getAsName( PdfName.Type ) ) {
                        continue
                    }

                    // Fonts that carry FontFile2 directly are left as they are.
                    if (dict.getAsDictionary( PdfName.FontFile2 ) != null) {
                        continue
                    }

                    val baseFont = dict.getAsName(PdfName.BaseFont)
                    // Drop a six-character subset tag followed by '+' from the base font name
                    val onlyNeededName = if( baseFont.value.toByteArray(Charsets.UTF_8).size >= 7 && baseFont.value.toByteArray(Charsets.UTF_8)[6] == '+'.code.toByte()) {
                        val onlyHasName = baseFont.value.substring(7)
                        val strippedName = PdfName(onlyHasName)
                        dict.put(PdfName.BaseFont, strippedName)
                        strippedName
                    } else {
                        baseFont
                    }

                    val fontDescriptor = dict.getAsDictionary( PdfName.FontDescriptor )
                    if( fontDescriptor == null ) {
                        continue
                    }

                    // Keeps the descriptor name in step with the stripped BaseFont, and drops the
                    // embedded program.
                    fontDescriptor.put( PdfName.FontName, onlyNeededName)
                    fontDescriptor.remove( PdfName.FontFile2 )
                }
            }
        }
        // Any failure throws instead, so a normal return is always true.
        return true
    }
}
