/*
 * Writes a PDF with one image per page, in array order, taking page size, margins, compression and
 * scaling from the export options. Writer properties, including optional password encryption, are
 * fixed before the document opens, and a page background handler is registered before any page is
 * added. Returns true on success, while on failure the partial file is deleted and the error
 * rethrown.
 */
package unnamed

import com.weltaza.blitz.misc.AppKit
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.layout.Document
import com.itextpdf.layout.borders.Border
import com.itextpdf.layout.element.AreaBreak
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.properties.AreaBreakType
import java.io.File
import unnamed.ScaleMode.ScaleModeFill
import unnamed.ScaleMode.ScaleModeFit

class PdfImageExporter(
    val outputPath: String,
    val options: ExportOptions,
    val imagePaths: Array<String>,
    val userPassword: String?,
    val ownerPassword: String
) {

    suspend fun export(): Boolean {
        val f = File(outputPath)
        val par =f.parentFile
        // Missing parent directories are created so the writer can open the output path.
        if (par?.exists() == false) {
            par.mkdirs()
        }

        val writerProperties = WriterProperties().apply {
            addXmpMetadata()
            // Quality is multiplied by 0.09 and truncated, so a quality of 100 gives level 9.
            setCompressionLevel((options.layout.quality * 0.09).toInt())
            // Encryption is applied only when both passwords are non-empty, and the file then
            // allows printing and copying.
            if (!userPassword.isNullOrEmpty() && ownerPassword.isNotEmpty()){
                setStandardEncryption(
                    userPassword.toByteArray(),
                    ownerPassword.toByteArray(),
                    EncryptionConstants.ALLOW_PRINTING
                            or EncryptionConstants.ALLOW_COPY ,
                    EncryptionConstants.ENCRYPTION_AES_128
                )
            }
        }
        val writer = PdfWriter(outputPath,writerProperties)
        val pageSize = options.layout.pageFormat.toPageSize()
        val pdf = PdfDocument(writer)
        pdf.documentInfo.apply {
            setAuthor(AppKit.getName(AppGlobals.context))
            setCreator(AppKit.getName(AppGlobals.context))
            setProducer("${AppKit.getName(AppGlobals.context)} ${AppKit.getVersionName(AppGlobals.context)}")
            addCreationDate()
            addModDate()
        }
        pdf.defaultPageSize = pageSize
        pdf.addEventHandler(PdfDocumentEvent.START_PAGE, PageBackgroundHandler(options, 2))
        val doc = Document(pdf)
        doc.setMargins(options.layout.top, options.layout.right, options.layout.bottom, options.layout.left)
        try {
        for ((index, path) in imagePaths.withIndex()){
            // Every image after the first starts on a new page.
            if (index > 0) doc.add(AreaBreak(AreaBreakType.NEXT_PAGE))
            val imgData = ImageDataFactory.create(path)
            val bitmapImage = Image(imgData)
            bitmapImage.setBorder(Border.NO_BORDER)
            // The content area is the page minus its margins, so a 595-point wide page with
            // 36-point side margins leaves 523.
            val contentWidth = pageSize.width - (options.layout.left + options.layout.right)
            val contentHeight = pageSize.height - (options.layout.bottom + options.layout.top)

            when(options.layout.imageScale){
                ScaleModeFit -> {
                    // Fit keeps the aspect ratio within the content area, while Fill stretches the
                    // image to exactly that size.
                    bitmapImage.scaleToFit(contentWidth,contentHeight)
                }
                ScaleModeFill -> {
                    bitmapImage.scaleAbsolute(contentWidth,contentHeight)
                }

            }

            // Centering uses the whole page rather than the margin box, and the two match only
            // when opposite margins are equal.
            val x = (pageSize.width - bitmapImage.imageScaledWidth) / 2
            val y = (pageSize.height - bitmapImage.imageScaledHeight) / 2
            bitmapImage.setFixedPosition(x,y)
            doc.add(bitmapImage)
        }
        } catch (e: Throwable) {
            // Closing inside runCatching stops a secondary close error from replacing the original
            // exception, which is rethrown once the partial file is deleted.
            runCatching { doc.close() }
            runCatching { writer.close() }
            f.delete()
            throw e
        }
        doc.flush()
        doc.close()
        pdf.close()
        writer.flush()
        writer.close()
        return true
    }
}
