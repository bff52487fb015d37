package com.weltaza.blitz.processor

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.ImageViewModel
import unnamed.LoadStatus
import unnamed.PdfFileExporter
import unnamed.SharedUtils2
import unnamed.addImages
import unnamed.removeItem
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(AndroidJUnit4::class)
class PdfProcessorTest {
    @get:Rule
    val temp = TemporaryFolder()

    /** Pages 100, 150 and 200 points high; a picture goes between the first two, the third is dropped. */
    @Test
    fun exportHoldsTheKeptPagesWithThePictureAtItsPlace() {
        SharedUtils2.storageDirectory = temp.newFolder("files")
        SharedUtils2.temporaryDirectory = temp.newFolder("cache")
        SharedUtils2.externalCacheDirectories = arrayOf(SharedUtils2.temporaryDirectory)
        val docs = File(SharedUtils2.storageDirectory, "docs").apply { mkdirs() }
        val pdf = File(docs, "three.pdf")
        PdfDocument(PdfWriter(pdf.path)).use { doc -> listOf(100f, 150f, 200f).forEach { doc.addNewPage(PageSize(600f, it)) } }
        val picture = File(SharedUtils2.temporaryDirectory, "picture.png")
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture)

        val model = ImageViewModel(ApplicationProvider.getApplicationContext(), Uri.fromFile(pdf), SavedStateHandle())
        model.initState()
        while (model._state.value.status != LoadStatus.DONE) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        val pages = model._state.value.items
        // The picture is added twice and one of the two is removed again.
        model.addImages(arrayOf(picture, picture))
        val (added, again) = model._state.value.items.takeLast(2)
        model.moveItem(added, pages[1])
        model.removeItem(again)
        model.removeItem(pages[2])

        val out = File(docs, "edited.pdf")
        runBlocking { PdfFileExporter(pdf, out, mutableStateOf(out), mutableStateOf(null), mutableStateOf(model._state.value))() }

        PdfDocument(PdfReader(out.path)).use { doc ->
            assertEquals(listOf(100, 842, 150), (1..doc.numberOfPages).map { doc.getPage(it).pageSize.height.toInt() })
            assertEquals(1, doc.getPage(2).resources.getResourceNames(PdfName.XObject).size)
        }
    }
}
