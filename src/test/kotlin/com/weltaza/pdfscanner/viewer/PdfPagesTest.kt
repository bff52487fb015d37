package com.weltaza.pdfscanner.viewer

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.activity.ComponentActivity
import android.os.Looper
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import unnamed.ImageViewModel
import unnamed.ImportFileTask
import unnamed.LoadStatus
import unnamed.LocalNavController
import unnamed.SharedUtils2
import unnamed.ThemeKt
import unnamed.UriFileLoader
import unnamed.showPdfViewer
import java.io.File

@RunWith(AndroidJUnit4::class)
class PdfPagesTest {
    private val compose = createComposeRule()

    /** The compose rule's ComponentActivity, which the app's manifest does not declare. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val context = ApplicationProvider.getApplicationContext<android.content.Context>()
            val activity = ComponentName(context, ComponentActivity::class.java)
            shadowOf(context.packageManager).addActivityIfNotPresent(activity)
            shadowOf(context.packageManager).addIntentFilterForActivity(
                activity, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }
    }).around(compose)

    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var pdf: File

    /** Three wide pages told apart by their heights: 100, 150 and 200 points. */
    @Before
    fun setUp() {
        SharedUtils2.storageDirectory = temp.newFolder("files")
        SharedUtils2.temporaryDirectory = temp.newFolder("cache")
        SharedUtils2.externalCacheDirectories = arrayOf(SharedUtils2.temporaryDirectory)
        pdf = File(SharedUtils2.storageDirectory, "three.pdf")
        PdfDocument(PdfWriter(pdf.path)).use { doc -> listOf(100f, 150f, 200f).forEach { doc.addNewPage(PageSize(600f, it)) } }
    }

    private fun pageHeights(file: File) = PdfDocument(PdfReader(file.path)).use { doc ->
        (1..doc.numberOfPages).map { doc.getPage(it).pageSize.height.toInt() }
    }

    /** The page models of the sort and extract screens, loaded. */
    private fun loadedModel(): ImageViewModel {
        val model = ImageViewModel(ApplicationProvider.getApplicationContext(), Uri.fromFile(pdf), SavedStateHandle())
        model.initState()
        while (model._state.value.status != LoadStatus.DONE) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
        shadowOf(Looper.getMainLooper()).idle()
        return model
    }

    @Test
    fun viewerListsEveryPageWithItsNumber() {
        compose.setContent {
            val navController = rememberNavController()
            val content: @Composable () -> Unit = {
                CompositionLocalProvider(LocalNavController provides navController) {
                    NavHost(navController, "/pdf_viewer") { composable("/pdf_viewer") { showPdfViewer(pdf) } }
                }
            }
            @Suppress("UNCHECKED_CAST")
            ThemeKt.JekyllTheme(false, content as (Composer, Int) -> Unit, currentComposer, 0, 0)
        }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("3/3").fetchSemanticsNodes().isNotEmpty() }
        listOf("1/3", "2/3", "3/3").forEach { assertEquals(1, compose.onAllNodesWithText(it).fetchSemanticsNodes().size) }
    }

    @Test
    fun swapWritesThePagesInTheNewOrder() {
        val model = loadedModel()
        val pages = model._state.value.items
        model.moveItem(pages[0], pages[2])
        shadowOf(Looper.getMainLooper()).idle()
        val out = File(SharedUtils2.storageDirectory, "docs/sorted.pdf").apply { parentFile!!.mkdirs() }
        val result = runBlocking {
            UriFileLoader(mutableStateOf(out), ApplicationProvider.getApplicationContext(), Uri.fromFile(pdf), mutableStateOf(model.uiState.value)).load()
        }
        assertEquals(true, result.getOrNull())
        assertEquals(listOf(150, 200, 100), pageHeights(out))
    }

    @Test
    fun extractWritesJustTheChosenPages() {
        val model = loadedModel()
        val pages = model._state.value.items
        val chosen = mutableStateListOf(pages[2] as unnamed.PdfItem, pages[0] as unnamed.PdfItem)
        val out = File(SharedUtils2.storageDirectory, "docs/chosen.pdf").apply { parentFile!!.mkdirs() }
        val result = runBlocking {
            ImportFileTask(mutableStateOf(out), ApplicationProvider.getApplicationContext(), Uri.fromFile(pdf), chosen).run()
        }
        assertEquals(true, result.getOrNull())
        assertEquals(listOf(200, 100), pageHeights(out))
    }
}
