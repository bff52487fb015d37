package unnamed

import com.itextpdf.kernel.exceptions.BadPasswordException
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.itextpdf.kernel.pdf.WriterProperties
import java.io.File
import java.io.InputStream

/** A file named [name] in this folder, or "base (n).ext" when that name is taken. */
fun File.createUniqueFile(name: String): File {
    var file = File(this, name)
    var n = 1
    while (file.exists()) {
        file = File(this, "${name.substringBeforeLast('.')} (${n++})" + if ('.' in name) ".${name.substringAfterLast('.')}" else "")
    }
    return file
}

/**
 * Writes the PDF read from [input] to [path] encrypted with AES-128 standard encryption (printing
 * and copying allowed, as PdfImageExporter does).
 */
fun writeDocument(input: InputStream, path: String, userPassword: String, ownerPassword: String): Boolean {
    File(path).parentFile?.mkdirs()
    val properties = WriterProperties().setStandardEncryption(
        userPassword.toByteArray(),
        ownerPassword.toByteArray(),
        EncryptionConstants.ALLOW_PRINTING or EncryptionConstants.ALLOW_COPY,
        EncryptionConstants.ENCRYPTION_AES_128,
    )
    PdfDocument(PdfReader(input).setUnethicalReading(true), PdfWriter(path, properties)).close()
    return true
}

/**
 * Writes a decrypted copy of the PDF read from [input] to [targetPath], opening it with
 * [ownerPassword]. True when it opens and [userPassword] (when given) is its user password.
 */
class CopyFileJob(
    private val input: InputStream,
    private val targetPath: String,
    private val userPassword: String?,
    private val ownerPassword: String,
) {
    fun run(): Boolean {
        File(targetPath).parentFile?.mkdirs()
        val reader = PdfReader(input, ReaderProperties().setPassword(ownerPassword.toByteArray())).setUnethicalReading(true)
        val writer = PdfWriter(targetPath)
        val document = try {
            PdfDocument(reader, writer)
        } catch (e: BadPasswordException) {
            writer.close()
            reader.close()
            return false
        }
        val matches = userPassword.isNullOrEmpty() || reader.computeUserPassword().contentEquals(userPassword.toByteArray())
        document.close()
        return matches
    }
}
