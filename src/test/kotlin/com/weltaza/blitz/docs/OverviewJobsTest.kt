package com.weltaza.blitz.docs

import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.exceptions.BadPasswordException
import com.itextpdf.kernel.pdf.EncryptionConstants
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.AreaBreak
import com.itextpdf.layout.element.Image
import com.itextpdf.layout.element.Paragraph
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.ConvertCallback
import unnamed.ExceptionMapper
import unnamed.PasswordConfirmAction
import unnamed.PasswordPickCallback
import unnamed.PasswordRepository
import unnamed.PdfPickCallback
import unnamed.ProtectPrompt
import unnamed.SharedUtils2
import unnamed.UnlockPrompt
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.random.Random

/** PDFs made for the tests, and a wait for the app's coroutines (main looper plus IO). */
object Pdfs {
    fun make(file: File, pages: Int = 1, jpeg: Boolean = false, userPassword: String? = null): File {
        val properties = WriterProperties()
        if (userPassword != null) {
            properties.setStandardEncryption(
                userPassword.toByteArray(), ExceptionMapper.getInstance().defaultPassword.toByteArray(),
                EncryptionConstants.ALLOW_PRINTING or EncryptionConstants.ALLOW_COPY, EncryptionConstants.ENCRYPTION_AES_128,
            )
        }
        Document(PdfDocument(PdfWriter(file.path, properties))).use { doc ->
            repeat(pages) {
                if (it > 0) doc.add(AreaBreak())
                doc.add(Paragraph("page ${it + 1}"))
                if (jpeg) doc.add(Image(ImageDataFactory.create(noisyJpeg())).scaleToFit(400f, 400f))
            }
        }
        return file
    }

    private fun noisyJpeg(): ByteArray {
        val random = Random(1)
        val bitmap = Bitmap.createBitmap(IntArray(400 * 400) { random.nextInt() or (0xFF shl 24) }, 400, 400, Bitmap.Config.ARGB_8888)
        return ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
    }

    /** A content URI served by the app's FileProvider, as a system picker hands one over. */
    fun contentUri(file: File): Uri {
        // FileProvider caches its roots per authority, while each Robolectric test has new app folders.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        return FileProvider.getUriForFile(ApplicationProvider.getApplicationContext(), "com.weltaza.pdfscanner.share.ShareFileProvider", file)
    }

    fun pages(file: File, password: String? = null): Int {
        val properties = ReaderProperties().apply { password?.let { setPassword(it.toByteArray()) } }
        return PdfDocument(PdfReader(file.path, properties)).use { it.numberOfPages }
    }

    fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

// Overview tools: import, compress, set and remove password through the pick callbacks.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OverviewJobsTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var docs: File
    private lateinit var source: File
    private val busy = mutableStateOf(false)
    private val dialog = mutableStateOf<PasswordRepository?>(null)
    private val scope = MainScope()
    private lateinit var documents: ConvertCallback

    @Before
    fun setUp() {
        SharedUtils2.storageDirectory = context.filesDir
        docs = File(SharedUtils2.storageDirectory, "docs").apply { mkdirs() }
        source = File(context.cacheDir, "picked").apply { mkdirs() }
        documents = ConvertCallback(context)
    }

    private fun File.uri() = Pdfs.contentUri(this)

    private fun listed() = documents.uiState.value.files.map { it.file.name }

    @Test
    fun importCopiesThePickedPdfsIntoDocs() {
        val a = Pdfs.make(File(source, "a.pdf"), pages = 2)
        val b = Pdfs.make(File(source, "b.pdf"))
        PdfPickCallback(scope, busy, documents, context).invoke(listOf(a.uri(), b.uri()))
        Pdfs.await { listed().size == 2 }
        assertEquals(listOf("a.pdf", "b.pdf"), listed())
        assertEquals(2, Pdfs.pages(File(docs, "a.pdf")))
        assertFalse(busy.value)
    }

    @Test
    fun compressWritesASmallerFileWithTheSamePagesAndRefusesAnEncryptedOne() {
        val big = Pdfs.make(File(source, "scan.pdf"), pages = 3, jpeg = true)
        PdfPickCallback(context, scope, busy, documents, 1).invoke(big.uri())
        Pdfs.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("压缩成功", ShadowToast.getTextOfLatestToast())
        val small = File(docs, "scan.pdf")
        assertTrue(small.length() < big.length())
        assertEquals(3, Pdfs.pages(small))

        ShadowToast.reset()
        val locked = Pdfs.make(File(source, "locked.pdf"), userPassword = "pw")
        PdfPickCallback(context, scope, busy, documents, 1).invoke(locked.uri())
        Pdfs.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("PDF已加密", ShadowToast.getTextOfLatestToast())
        assertFalse(File(docs, "locked.pdf").exists())
    }

    @Test
    fun setPasswordWritesACopyThatOpensOnlyWithIt() {
        val plain = Pdfs.make(File(source, "plain.pdf"), pages = 2)
        PasswordPickCallback(context, scope, busy, dialog, 0).invoke(plain.uri())
        Pdfs.await { dialog.value != null }
        val prompt = dialog.value as ProtectPrompt
        PasswordConfirmAction(scope, dialog, busy, documents, context, prompt, 1).invoke("secret")
        Pdfs.await { listed().isNotEmpty() }
        val copy = File(docs, "plain.pdf")
        assertEquals(2, Pdfs.pages(copy, "secret"))
        assertTrue(runCatching { Pdfs.pages(copy) }.exceptionOrNull() is BadPasswordException)
        assertTrue(documents.uiState.value.files.single().encrypted)

        // An encrypted pick is refused.
        PasswordPickCallback(context, scope, busy, dialog, 0).invoke(copy.uri())
        Pdfs.await { ShadowToast.getTextOfLatestToast() == "PDF已加密" }
    }

    @Test
    fun removePasswordWritesACopyThatOpensWithoutAndRefusesAWrongPassword() {
        val locked = Pdfs.make(File(source, "locked.pdf"), pages = 2, userPassword = "pw")
        PasswordPickCallback(context, scope, busy, dialog, 1).invoke(locked.uri())
        Pdfs.await { dialog.value != null }
        val prompt = dialog.value as UnlockPrompt

        PasswordConfirmAction(scope, dialog, busy, documents, context, prompt, 0).invoke("wrong")
        Pdfs.await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("移除密码失败", ShadowToast.getTextOfLatestToast())
        assertEquals(0, docs.list()!!.size)

        PasswordConfirmAction(scope, dialog, busy, documents, context, prompt, 0).invoke("pw")
        Pdfs.await { ShadowToast.getTextOfLatestToast() == "移除密码成功" }
        assertEquals(2, Pdfs.pages(File(docs, "locked.pdf")))

        // An unencrypted pick is refused.
        PasswordPickCallback(context, scope, busy, dialog, 1).invoke(File(docs, "locked.pdf").uri())
        Pdfs.await { ShadowToast.getTextOfLatestToast() == "PDF未加密" }
    }
}
