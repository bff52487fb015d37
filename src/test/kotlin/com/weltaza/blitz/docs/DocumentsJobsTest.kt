package com.weltaza.blitz.docs

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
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
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.ConvertCallback
import unnamed.DocumentsScreen
import unnamed.FileArgumentBuilder
import unnamed.LocalConvertCallback
import unnamed.LocalNavController
import unnamed.PaletteFactory
import unnamed.SharedUtils2
import unnamed.ThemeKt.LocalPalette

// Documents tab: the list of storageDirectory/docs and the more-sheet's actions.
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
class DocumentsJobsTest {
    @get:Rule(order = 1)
    val hostActivity = HostActivityRule()

    @get:Rule(order = 2)
    // Effects run on the main thread, as the app's do, so the coroutines can toast.
    val compose = createAndroidComposeRule<ComponentActivity>(Dispatchers.Main)

    private lateinit var docs: File
    private lateinit var documents: ConvertCallback
    private lateinit var navController: NavHostController

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Under filesDir, which the share FileProvider serves.
        SharedUtils2.storageDirectory = File(context.filesDir, "storage")
        docs = File(SharedUtils2.storageDirectory, "docs").apply { mkdirs() }
        Pdfs.make(File(docs, "b.pdf"), pages = 2)
        Pdfs.make(File(docs, "a.pdf"), userPassword = "pw")
        File(docs, "notes.txt").writeText("not a PDF")
        documents = ConvertCallback(context)
        compose.setContent {
            navController = rememberNavController()
            CompositionLocalProvider(
                LocalPalette provides PaletteFactory.create(),
                LocalNavController provides navController,
                LocalConvertCallback provides documents,
            ) {
                NavHost(navController, "/documents") {
                    composable("/documents") { DocumentsScreen() }
                    for (route in listOf("/pdf_viewer", "/pdf_processor")) {
                        composableNavNode(NavNode(route, route, listOf(navArgument("file", FileArgumentBuilder)))) { args, _ ->
                            Text("$route " + (args["file"] as File).name)
                        }
                    }
                }
            }
        }
        compose.waitForIdle()
    }

    private fun awaitFiles(condition: (List<String>) -> Boolean) {
        Pdfs.await { condition(documents.uiState.value.files.map { it.file.name }) }
        compose.waitForIdle()
    }

    private fun openSheet(name: String, action: String) {
        compose.onNode(hasClickAction() and hasAnyAncestor(hasClickAction() and hasAnyDescendant(hasText(name))), useUnmergedTree = true)
            .performClick()
        compose.onNodeWithText(action).performClick()
        compose.waitForIdle()
    }

    private fun typeAndConfirm(text: String, confirm: String) {
        compose.onNode(hasSetTextAction()).performTextReplacement(text)
        compose.onNodeWithText(confirm).performClick()
    }

    @Test
    fun listsThePdfsSortedWithTheirEncryptedFlag() {
        awaitFiles { it.isNotEmpty() }
        assertEquals(listOf("a.pdf" to true, "b.pdf" to false), documents.uiState.value.files.map { it.file.name to it.encrypted })
        compose.onNodeWithText("a").assertExists()
        compose.onNodeWithText("b").assertExists()
    }

    @Test
    fun tappingOpensTheViewerAndEditOpensTheProcessor() {
        awaitFiles { it.isNotEmpty() }
        compose.onNodeWithText("b").performClick()
        compose.onNodeWithText("/pdf_viewer b.pdf").assertExists()
        compose.runOnUiThread { navController.popBackStack() }
        compose.waitForIdle()
        openSheet("b", "编辑PDF")
        compose.onNodeWithText("/pdf_processor b.pdf").assertExists()
    }

    @Test
    fun renameAndDeleteChangeTheFiles() {
        awaitFiles { it.isNotEmpty() }
        openSheet("b", "重命名")
        typeAndConfirm("c", "确定")
        awaitFiles { it == listOf("a.pdf", "c.pdf") }
        assertFalse(File(docs, "b.pdf").exists())
        assertEquals(2, Pdfs.pages(File(docs, "c.pdf")))

        openSheet("c", "删除")
        compose.onNodeWithText("确定").performClick()
        awaitFiles { it == listOf("a.pdf") }
        assertFalse(File(docs, "c.pdf").exists())
    }

    @Test
    fun setAndRemovePasswordChangeTheFiles() {
        awaitFiles { it.isNotEmpty() }
        openSheet("b", "设置密码")
        typeAndConfirm("secret", "确定")
        awaitFiles { documents.uiState.value.files.all { it.encrypted } }
        assertEquals(2, Pdfs.pages(File(docs, "b.pdf"), "secret"))

        openSheet("a", "移除密码")
        typeAndConfirm("wrong", "移除")
        Pdfs.await { ShadowToast.getTextOfLatestToast() == "移除密码失败" }
        openSheet("a", "移除密码")
        typeAndConfirm("pw", "移除")
        awaitFiles { documents.uiState.value.files.first().encrypted.not() }
        assertEquals("移除密码成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, Pdfs.pages(File(docs, "a.pdf")))
    }

    @Test
    fun openWithAndShareSendTheFilesContentUri() {
        awaitFiles { it.isNotEmpty() }
        for ((action, label) in listOf(Intent.ACTION_VIEW to "打开方式", Intent.ACTION_SEND to "分享")) {
            openSheet("b", label)
            val chooser = shadowOf(compose.activity).nextStartedActivity
            val intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(action, intent.action)
            val uri = intent.data ?: intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            assertEquals("content", uri.scheme)
            assertEquals("com.weltaza.pdfscanner.share.ShareFileProvider", uri.authority)
            assertTrue(uri.path!!.endsWith("/docs/b.pdf"))
        }
    }
}
