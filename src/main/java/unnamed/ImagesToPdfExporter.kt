/*
 * Builds a new PDF at sourcePath from a source PDF stream and an ordered array of page items, with
 * optional AES-128 encryption. Image items are laid out first, one per page, scaled within the
 * margins and centred on the page. Each PdfItem's page is then copied in at the slot given by its
 * position in the array. Title and subject come from the source document, while author, creator
 * and producer come from the app name and version. The method returns true once everything has
 * been closed; on any failure it closes what it opened and rethrows.
 */
package unnamed

import unnamed.AppGlobals.context
import unnamed.ExportOptions as ExportConfig
import unnamed.SerializableBase as PageItem

import com.weltaza.blitz.misc.AppKit
import com.itextpdf.kernel.events.PdfDocumentEvent
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.layout.Document
import com.itextpdf.layout.borders.Border
import java.io.File
import java.io.InputStream

class ImagesToPdfExporter(
    private val sourcePath: String,
    private val inputStream: InputStream,
    private val settings: ExportConfig,
    private val items: Array<PageItem>,
    private val userPassword: String?,
    private val ownerPassword: String,
) {
    suspend fun export(): Boolean {
        val outFile = File(sourcePath)
        // 父目录不存在时创建
        outFile.parentFile?.let {
            if (!it.exists()) {
                it.mkdirs()
            }
        }
        val pdfReader = PdfReader(inputStream)
        val pdfDoc = PdfDocument(pdfReader)
        val writerProperties = WriterProperties()
        writerProperties.addXmpMetadata() // 添加XMP元数据
        // Truncates the scaled value: a quality of 100 gives level 9, and a quality of 50 gives
        // 4.5, which becomes 4.
        writerProperties.setCompressionLevel((settings.layout.quality * 0.09).toInt()) // 压缩级别
        // Encryption is applied only when both passwords are non-empty; if either is empty, the
        // output is written unencrypted.
        if (!userPassword.isNullOrEmpty()) {
            if (ownerPassword.isNotEmpty()) {
                writerProperties.setStandardEncryption(
                    userPassword.toByteArray(), ownerPassword.toByteArray(),
                    EncryptionConstants.ALLOW_PRINTING or EncryptionConstants.ALLOW_COPY, // 允许打印与复制
                    EncryptionConstants.ENCRYPTION_AES_128
                )
            }
        }

        val pdfWriter = PdfWriter(sourcePath, writerProperties)
        val pageSizeMode = settings.layout.pageFormat
        val imageItems = items.filterIsInstance<ImagePageItem>()
        val imagePaths = items.filterIsInstance<ImagePageItem>().map { it.file.absolutePath }.toTypedArray()
        val imagePageSize = pageSizeMode.toPageSize()
        val pdfWriteDoc = PdfDocument(pdfWriter)
        // Title and subject fall back to empty strings when the source document has none.
        pdfWriteDoc.documentInfo.apply {
            setTitle(pdfDoc.documentInfo.title ?: "")
            setSubject(pdfDoc.documentInfo.subject ?: "")
            setAuthor(AppKit.getName(context))
            setCreator(AppKit.getName(context))
            setProducer("${AppKit.getName(context)} ${AppKit.getVersionName(context)}")
            addCreationDate()
            addModDate()
        }
        pdfWriteDoc.setDefaultPageSize(imagePageSize)
        // The handler is registered before any content is added, so it fires for every page
        // started, including each image page.
        pdfWriteDoc.addEventHandler(
            PdfDocumentEvent.START_PAGE,
            PageBackgroundHandler(settings, 0)
        ) // 页面开始时的事件处理器
        val document = Document(
            pdfWriteDoc,
        )
        // iText's margin order is top, right, bottom, left.
        document.setMargins(
            settings.layout.top,
            settings.layout.right,
            settings.layout.bottom,
            settings.layout.left
        )

        try {
        if (imageItems.isNotEmpty()) {
            imageItems.forEachIndexed { index, imagePageItem ->
                val isNotFirst = index > 0
                // Every image except the first is preceded by a page break, so each image starts
                // on its own page.
                if (isNotFirst) {
                    document.add(
                        com.itextpdf.layout.element.AreaBreak(
                            com.itextpdf.layout.properties.AreaBreakType.NEXT_PAGE
                        )
                    )
                }
                val imageData =
                    com.itextpdf.io.image.ImageDataFactory.create(imagePageItem.file.absolutePath)
                val image = com.itextpdf.layout.element.Image(imageData)
                run {
                    image.setBorder(Border.NO_BORDER)
                    // The usable area is the page size minus the margins. For example, a
                    // 595-point-wide page with 36-point left and right margins leaves 523 points.
                    val allowWidth = imagePageSize.width - (settings.layout.left + settings.layout.right)
                    val allowHeight = imagePageSize.height - (settings.layout.bottom + settings.layout.top)
                    when (settings.layout.imageScale) {
                        // Fit keeps the aspect ratio inside the usable area, while Fill stretches
                        // the image to exactly the usable width and height.
                        ScaleMode.ScaleModeFit ->{
                            image.scaleToFit(allowWidth,allowHeight)
                        }
                        ScaleMode.ScaleModeFill ->{
                            image.scaleAbsolute(allowWidth,allowHeight)
                        }
                    }

                    // The image is centred on the whole page, not on the margin box. For example,
                    // a 400-point image on a 595-point page gets x = 97.5.
                    val x = (imagePageSize.width - image.imageScaledWidth) / 2
                    val y = (imagePageSize.height - image.imageScaledHeight) / 2
                    image.setFixedPosition(x, y)
                }
                document.add(
                    image
                )
            }
            document.flush()
        }

        // 复制源PDF的页面
        var pageIndex = 0 // 在新文档中插入的位置
        // 按照出现顺序合并PDF页面
        items.forEach {
            // The counter is incremented for every item, including images, so it holds the item's
            // 1-based position. For example, with items [pdf, image], the image is placed on page
            // 1, then the pdf page is inserted before page 1, which restores the array order.
            pageIndex++
            when (it) {
                is PdfItem -> {

                    // PdfItem.pageIndex is zero-based, while iText page numbers start at 1.
                    val sourcePage = it.pageIndex + 1
                    pdfDoc.copyPagesTo(
                        sourcePage,
                        sourcePage,
                        pdfWriteDoc,
                        pageIndex
                    )
                }
            }
        }
        pdfWriteDoc.setDefaultPageSize(pdfDoc.defaultPageSize)
        // 关闭文档和文件流
        document.close()
        pdfWriteDoc.close()
        pdfWriter.flush()
        pdfWriter.close()
        pdfDoc.close()
        pdfReader.close()
        } catch (e: Throwable) {
            // Each close is wrapped separately so that one failing close does not skip the rest,
            // and the original exception is what propagates.
            runCatching { document.close() }
            runCatching { pdfWriter.close() }
            runCatching { pdfDoc.close() }
            runCatching { pdfReader.close() }
            throw e
        }


        return true
    }

}
