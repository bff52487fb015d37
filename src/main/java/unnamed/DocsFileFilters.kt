package unnamed

import java.io.File
import java.io.FileFilter

/** Accepts the PDF files of a folder (by extension, any case). */
class PdfFileFilter : FileFilter {
    override fun accept(file: File): Boolean = file.isFile && file.extension.equals("pdf", ignoreCase = true)
}

/** Orders files by name. */
class FileListSortByNameComparator(private val kind: Int) : Comparator<File> {
    override fun compare(a: File, b: File): Int = a.name.compareTo(b.name)
}
