package unnamed

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

/** The import tiles at the top of the overview, and the card each one draws. */
enum class OverviewMenuType { FileImport, CameraImport, AlbumImport }

enum class ImportSource(val type: OverviewMenuType) {
    FILES(OverviewMenuType.FileImport),
    CAMERA(OverviewMenuType.CameraImport),
    GALLERY(OverviewMenuType.AlbumImport),
}

/** The PDF tools; DocumentPickerAction switches on the ordinal, so the order is fixed. */
enum class ToolType {
    WORD_TO_PDF, EXCEL_TO_PDF, IMAGE_TO_PDF, COMPRESS_PDF, EXTRACT_PAGES, SET_PASSWORD, SWAP_PAGES, REMOVE_PASSWORD
}

enum class FileType { PDF, DOC, DOCX, XLS, XLSX }

object FileTypeLabels {
    /** The upper-case label shown on a file's cover, e.g. "PDF". */
    @JvmStatic
    fun label(type: FileType): String = type.name

    /** The file name extension, e.g. "pdf". */
    @JvmStatic
    fun extensionOf(type: FileType): String = type.name.lowercase()
}

object UDateTimeFormatter {
    /**
     * The display name of a picked document when its extension is one of [types], else null.
     */
    @JvmStatic
    fun getFileName(uri: Uri, context: Context, types: List<FileType>): String? {
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: return null
        val extension = name.substringAfterLast('.', "")
        return name.takeIf { types.any { type -> FileTypeLabels.extensionOf(type).equals(extension, ignoreCase = true) } }
    }
}
