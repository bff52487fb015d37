package com.weltaza.blitz.docs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.composable
import androidx.navigation.compose.composableNavNode
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import com.weltaza.blitz.HostActivityRule
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ConvertCallback
import unnamed.LocalConvertCallback
import unnamed.LocalNavController
import unnamed.OverviewScreen
import unnamed.PaletteFactory
import unnamed.SharedUtils2
import unnamed.ThemeKt.LocalPalette
import unnamed.imageToPdfSort
import unnamed.nextToCreatePdfArgument
import unnamed.pdfPages

// The overview's tiles and the page tools lead to their screens.
@RunWith(RobolectricTestRunner::class)
class OverviewScreenTest {
    @get:Rule(order = 1)
    val hostActivity = HostActivityRule { app ->
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
    }

    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<ComponentActivity>()

    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        SharedUtils2.storageDirectory = File(context.filesDir, "storage")
        compose.setContent {
            navController = rememberNavController()
            CompositionLocalProvider(
                LocalPalette provides PaletteFactory.create(),
                LocalNavController provides navController,
                LocalConvertCallback provides ConvertCallback(context),
            ) {
                NavHost(navController, "/overview") {
                    composable("/overview") { OverviewScreen() }
                    composable("/camera_picker") { Text("camera") }
                    composableNavNode(NavNode("/gallery_picker", "", listOf(navArgument("nextToCreatePDF", nextToCreatePdfArgument)))) { args, _ ->
                        Text("gallery " + args["nextToCreatePDF"])
                    }
                    for (node in listOf(NavNode.pdfPages(), NavNode.imageToPdfSort())) {
                        composableNavNode(node) { args, _ -> Text(node.path + " " + args["name"]) }
                    }
                }
            }
        }
    }

    private fun back() {
        compose.runOnUiThread { navController.popBackStack() }
        compose.waitForIdle()
    }

    @Test
    fun tilesOpenTheCameraAndTheGallery() {
        compose.onNodeWithText("拍照导入").performClick()
        compose.onNodeWithText("camera").assertExists()
        back()
        compose.onNodeWithText("相册导入").performClick()
        compose.onNodeWithText("gallery true").assertExists()
        back()
        compose.onNodeWithText("图片转PDF").performScrollTo().performClick()
        compose.onNodeWithText("gallery true").assertExists()
    }

    @Test
    fun pageToolsOpenTheirScreensWithThePickedPdf() {
        val pdf = Pdfs.make(File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "report.pdf"))
        for ((label, path) in listOf("提取PDF页面" to "/pdf_pages", "调换页面顺序" to "/image_to_pdf_sort")) {
            compose.onNodeWithText(label).performScrollTo().performClick()
            val pick = shadowOf(compose.activity).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
            assertEquals("application/pdf", pick.type)
            shadowOf(compose.activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
            compose.onNodeWithText("$path report.pdf").assertExists()
            back()
        }
    }
}
