/*
 * Writes a new PDF at outputPath that mixes image pages with pages copied from the PDF at
 * inputPath, following the order of sources. First all image items are laid out, one per page.
 * Then each PDF page item is inserted before page i, its 1-based position in sources. For sources
 * [imageA, pdfPage, imageB], the images fill pages 1 and 2, and inserting before page 2 gives A,
 * pdfPage, B. The function returns true on success. Any failure closes what is open, deletes the
 * partial file and rethrows.
 */
package unnamed

import unnamed.ExportOptions as ExportConfig
import unnamed.PdfItem as PdfPageItem
import unnamed.ScaleMode.ScaleModeFill
import unnamed.ScaleMode.ScaleModeFit

import com.weltaza.blitz.misc.AppKit
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.layout.Document
import com.itextpdf.layout.borders.Border
import com.itextpdf.layout.element.AreaBreak
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.properties.AreaBreakType
import java.io.File

suspend fun pdfExportCoroutine(
    outputPath: String, inputPath: String,
    config: ExportConfig, sources: Array<SerializableBase>,
    userPassword: String?, ownerPassword: String
): Boolean {
    val file = File(outputPath)
    // Creates missing parent directories before PdfWriter opens the output file.
    file.parentFile?.let { parent ->
        if (!parent.exists()) parent.mkdirs()
    }
    // Open the source PDF
    val reader = PdfReader(inputPath)
    val sourceDocument = PdfDocument(reader)
    val properties = WriterProperties()
    properties.addXmpMetadata()
    // Quality is scaled to an iText compression level: 100 gives 9, and 50 gives 4.5, which
    // truncates to 4.
    properties.setCompressionLevel((config.layout.quality * 0.09).toInt())
    // Encryption is applied only when both passwords are non-empty. It uses AES-128 and allows
    // printing and copying.
    if (!userPassword.isNullOrEmpty() && ownerPassword.isNotEmpty()) {
        val bytes = userPassword.toByteArray()
        val bytes2 = ownerPassword.toByteArray()
        properties.setStandardEncryption(bytes, bytes2, EncryptionConstants.ALLOW_PRINTING or EncryptionConstants.ALLOW_COPY, EncryptionConstants.ENCRYPTION_AES_128)
    }
    val writer = PdfWriter(outputPath, properties)
    val pageSize = config.layout.pageFormat
    val paths =
        sources.filterIsInstance<ImagePageItem>().map { it.file.absolutePath }.toTypedArray()
    val result = try { sourceDocument.run {
        val size = pageSize.toPageSize()
        // Create the output PDF
        val pdfDocument = PdfDocument(writer).apply {
            // Document metadata
            documentInfo.run {
                // Title and subject are copied from the source, with missing values written as
                // empty strings. Author, creator and producer come from the app name, and the
                // producer also carries the version.
                setTitle(sourceDocument.documentInfo.title ?: "")
                setSubject(sourceDocument.documentInfo.subject ?: "")
                setAuthor(AppKit.getName(AppGlobals.context))
                setCreator(AppKit.getName(AppGlobals.context))
                setProducer(AppKit.getName(AppGlobals.context) + " " + AppKit.getVersionName(AppGlobals.context))
                addCreationDate()
                addModDate()
            }
            defaultPageSize = size
        }
        pdfDocument.addEventHandler(
            PdfDocumentEvent.START_PAGE,
            PageBackgroundHandler(config, 1)
        )
        // Add the images first, one per page
        val layoutDocument = Document(pdfDocument).apply {
            with(config.layout) {
                setMargins(top, right, bottom, left)
            }
            val imageItems = sources.filterIsInstance<ImagePageItem>()
            if (imageItems.isNotEmpty()) {
                imageItems.forEachIndexed { index, imageItem ->
                    if (index > 0) add(AreaBreak(AreaBreakType.NEXT_PAGE))
                    val img = Image(ImageDataFactory.create(imageItem.file.absolutePath))
                    img.setBorder(Border.NO_BORDER)
                    with(config.layout) {
                        // The usable area is the page minus its margins, so an A4 width of 595
                        // with margins of 36 each gives 523. Fit keeps the aspect ratio, Fill
                        // stretches to the exact area, and other modes leave the native size.
                        val availableWidth = size.width - (left + right)
                        val availableHeight = size.height - (bottom + top)
                        when (imageScale) {
                            ScaleModeFit -> img.scaleToFit(availableWidth, availableHeight)
                            ScaleModeFill -> img.scaleAbsolute(availableWidth, availableHeight)
                            else -> {}
                        }
                    }
                    // Center the image on the page
                    img.setFixedPosition(
                        (size.width - img.imageScaledWidth) / 2,
                        (size.height - img.imageScaledHeight) / 2
                    )
                    add(img)
                }
                // Flushes the laid-out image pages before the source pages are inserted among
                // them.
                flush()
            }
        }
        // Copy the PDF pages into their positions
        var i = 0
        sources.forEach { it ->
            i += 1
            when (it) {
                is PdfPageItem -> {
                    // pageIndex is zero-based, while copyPagesTo takes 1-based page numbers and
                    // inserts before page i.
                    copyPagesTo(it.pageIndex + 1, it.pageIndex + 1, pdfDocument, i)
                }

                is ImagePageItem -> {}
            }
        }

        // Inside sourceDocument.run, the right-hand defaultPageSize is the source document's, so
        // the output takes the source's default size.
        pdfDocument.defaultPageSize = defaultPageSize

        // Closes the output documents and writer before the source document, and releases the
        // reader last.
        layoutDocument.close()
        pdfDocument.close()
        writer.apply {
            flush()
            close()
        }
        sourceDocument.close()
        reader.close()
        true
    } } catch (e: Throwable) {
        // Each close is wrapped separately so that one failing close does not skip the rest. The
        // partial output is then deleted and the original error is rethrown.
        runCatching { writer.close() }
        runCatching { sourceDocument.close() }
        runCatching { reader.close() }
        file.delete()
        throw e
    }
    return result
}
