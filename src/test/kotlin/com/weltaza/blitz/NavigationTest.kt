package com.weltaza.blitz

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.navigateNavNode
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppContent
import unnamed.FileArgumentBuilder
import unnamed.ImageArgumentConfig
import unnamed.ImageItem
import unnamed.ImageToPdfEditorNav
import unnamed.PageLayout
import unnamed.SharedUtils2
import unnamed.WebNavigation
import unnamed.imageToPdfPreview
import unnamed.imageToPdfProcessor
import unnamed.imageToPdfSort
import unnamed.nextToCreatePdfArgument
import unnamed.openSharedPreferences
import unnamed.pdfPages
import unnamed.pdfPreview
import unnamed.pdfProcessor
import unnamed.topUp
import unnamed.topUpSubscription

// Every route of the app's graph opens its screen; a route the graph lacks opens /unknown.
@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    @get:Rule(order = 0)
    val stub = StubServerRule()

    @get:Rule(order = 1)
    val host = HostActivityRule { app ->
        openSharedPreferences(app).edit().putBoolean("app.is_first_start", false).commit()
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun everyRouteOpensItsScreen() {
        lateinit var nav: NavHostController
        compose.setContent { nav = rememberNavController(); JekyllTheme { AppContent(Intent(), null, navController = nav) } }
        compose.waitUntil(10_000) { idle(); compose.onAllNodes(hasText("我的")).fetchSemanticsNodes().isNotEmpty() }

        val docs = File(SharedUtils2.storageDirectory, "docs").apply { mkdirs() }
        val pdf = File(docs, "a.pdf").also { PdfDocument(PdfWriter(it.path)).apply { addNewPage(); close() } }
        val image = File(SharedUtils2.temporaryDirectory, "a.png").also { f ->
            f.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val images = arrayOf(image)
        val routes = listOf(
            NavNode("/camera_picker", "拍照") to emptyMap(),
            NavNode("/gallery_picker", "选择图片", listOf(navArgument("nextToCreatePDF", nextToCreatePdfArgument))) to mapOf("nextToCreatePDF" to true),
            NavNode.imageToPdfProcessor() to mapOf("images" to images),
            NavNode.imageToPdfPreview() to mapOf("file" to File(docs, "b.pdf"), "images" to images, "options" to PageLayout()),
            NavNode("/image_to_pdf_cut", "图片转PDF - 裁剪图片", listOf(navArgument("image", ImageArgumentConfig))) to mapOf("image" to ImageItem(image)),
            ImageToPdfEditorNav.createImageToPdfEditorNode(NavNode.Companion) to mapOf("images" to images, "initialIndex" to 0),
            NavNode.imageToPdfSort() to mapOf("name" to "a.pdf", "uri" to Uri.fromFile(pdf)),
            NavNode.pdfPages() to mapOf("name" to "a.pdf", "uri" to Uri.fromFile(pdf)),
            NavNode("/pdf_viewer", "PDF预览", listOf(navArgument("file", FileArgumentBuilder))) to mapOf("file" to pdf),
            NavNode.pdfProcessor() to mapOf("file" to pdf),
            NavNode.pdfPreview() to mapOf("file" to File(docs, "c.pdf"), "pages" to emptyArray<unnamed.SerializableBase>(), "extras" to Bundle().apply { putParcelable("uri", Uri.fromFile(pdf)) }),
            NavNode.topUpSubscription() to emptyMap(),
            NavNode.topUp() to emptyMap(),
            WebNavigation.createWebNode(NavNode.Companion) to mapOf("visitUrl" to "http://localhost/", "showNavCtrl" to true),
            NavNode("/test", "测试") to emptyMap(),
            NavNode("/no_such_route", "?") to emptyMap(),
        )
        for ((node, args) in routes) {
            compose.runOnUiThread { nav.navigateNavNode(node, args, null, null, false, null) }
            compose.waitForIdle()
            idle()
            val expected = if (node.path == "/no_such_route") "/unknown" else node.path
            assertEquals(expected, nav.currentDestination?.route)
            compose.runOnUiThread { nav.popBackStack() }
            compose.waitForIdle()
        }
    }
}
