package com.weltaza.blitz.image2pdf

import android.Manifest
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore.Images.Media
import androidx.activity.ComponentActivity
import androidx.camera.view.LifecycleCameraController
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.packFloats
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.NavNode
import androidx.navigation.compose.composable
import androidx.navigation.compose.composableNavNode
import androidx.navigation.compose.navigateNavNode
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import androidx.test.core.app.ApplicationProvider
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.PermissionState
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfReader
import com.weltaza.blitz.HostActivityRule
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.CropImageCoroutine
import unnamed.FileArgumentBuilder
import unnamed.FileNavigation
import unnamed.GalleryLoadEffect
import unnamed.GalleryPickerScreen
import unnamed.GalleryPickerState
import unnamed.ImageHolder
import unnamed.ImageItem
import unnamed.ImageToPDFEditorUIState
import unnamed.ImageToPdfPreviewScreen
import unnamed.ImageToPdfViewModel
import unnamed.LocalNavController
import unnamed.PageLayout
import unnamed.PagerActionHandler
import unnamed.PaletteFactory
import unnamed.RotateAction
import unnamed.SettingsViewModel
import unnamed.SharedUtils2
import unnamed.ThemeKt.LocalPalette
import unnamed.capturePhoto
import unnamed.imageToPdfPreview
import unnamed.imageToPdfProcessor
import unnamed.imageToPdfProcessorScreen
import unnamed.openPickedItems
import unnamed.saveEditedImages

// Image to PDF: gallery, camera, processor, editor and crop, generate.
@OptIn(ExperimentalCoroutinesApi::class, ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToPdfJobsTest {
    @get:Rule(order = 0)
    val tmp = TemporaryFolder()

    @get:Rule(order = 1)
    val hostActivity = HostActivityRule()

    // Coroutines of the screens resume on the main thread, as in the app (navigation needs it).
    @get:Rule(order = 2)
    val compose = createAndroidComposeRule<ComponentActivity>(Dispatchers.Main)

    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun folders() {
        SharedUtils2.storageDirectory = tmp.newFolder("files")
        SharedUtils2.temporaryDirectory = tmp.newFolder("cache")
        SharedUtils2.externalCacheDirectories = arrayOf(tmp.newFolder("external"))
    }

    /** A JPEG of [width] x [height] made for the test. */
    private fun picture(name: String, width: Int, height: Int) = File(tmp.root, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    private fun sizeOf(file: File) = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        .also { file.readBytes().let { bytes -> BitmapFactory.decodeByteArray(bytes, 0, bytes.size, it) } }.let { it.outWidth to it.outHeight }

    /** The routes from the processor on, reached as the app reaches them (the pictures as route arguments). */
    private fun showRoutes(): NavHostController {
        lateinit var navController: NavHostController
        compose.setContent {
            navController = rememberNavController()
            CompositionLocalProvider(LocalPalette provides PaletteFactory.create(), LocalNavController provides navController) {
                NavHost(navController, "/home") {
                    composable("/home") {}
                    composableNavNode(NavNode.imageToPdfProcessor()) { args, _ -> imageToPdfProcessorScreen(args["images"] as Array<File>) }
                    composableNavNode(NavNode.imageToPdfPreview()) { args, _ ->
                        ImageToPdfPreviewScreen(args["file"] as File, args["images"] as Array<File>, args["options"] as PageLayout)
                    }
                    // The viewer is another screen's job; here it only shows which file it got.
                    composableNavNode(NavNode("/pdf_viewer", "PDF预览", listOf(navArgument("file", FileArgumentBuilder)))) { args, _ ->
                        Text("viewer " + (args["file"] as File).name)
                    }
                }
            }
        }
        return navController
    }

    private fun processorImages(navController: NavHostController): List<File> {
        val entry = navController.currentBackStackEntry!!
        return ViewModelProvider(entry)[ImageToPdfViewModel::class.java].images.value.images.map { it.file }
    }

    @OptIn(ExperimentalPermissionsApi::class)
    @Test
    fun galleryListsTheMediaStorePictures() = runBlocking {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        val paths = listOf("a.jpg" to 3L, "b.jpg" to 1L, "c.jpg" to 2L).map { (name, taken) ->
            val file = picture(name, 40, 30)
            context.contentResolver.insert(Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                put(Media.DISPLAY_NAME, name); put(Media.DATA, file.path); put(Media.MIME_TYPE, "image/jpeg"); put(Media.DATE_TAKEN, taken)
            })
            file.path
        }
        val viewModel = SettingsViewModel(context, SavedStateHandle())
        GalleryLoadEffect(viewModel, object : MultiplePermissionsState {
            override val allPermissionsGranted = true
            override val permissions = emptyList<PermissionState>()
            override val revokedPermissions = emptyList<PermissionState>()
            override val shouldShowRationale = false
            override fun launchMultiplePermissionRequest() {}
        })
        // Newest first.
        val listed = (viewModel.state.value as GalleryPickerState).albumMedias
        assertEquals(listOf(paths[0], paths[2], paths[1]), listed.map { it.path })
    }

    /** From Android 13 the pictures need READ_MEDIA_IMAGES alone; the older storage grants can't be had. */
    @OptIn(ExperimentalPermissionsApi::class)
    @Test
    fun galleryOpensWithTheMediaGrantAlone() {
        Robolectric.setupContentProvider(MediaStoreStandIn::class.java, "media")
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        compose.setContent {
            val navController = rememberNavController()
            CompositionLocalProvider(LocalPalette provides PaletteFactory.create(), LocalNavController provides navController) {
                NavHost(navController, "/gallery_picker") { composable("/gallery_picker") { GalleryPickerScreen(true) } }
            }
        }
        compose.onNodeWithText("手机相册权限").assertDoesNotExist()
    }

    /** Runs [block] on the main thread, letting the main looper run while it waits (Coil needs it). */
    private fun <T> onMain(block: suspend CoroutineScope.() -> T): T {
        val job = MainScope().async(block = block)
        while (!job.isCompleted) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        return job.getCompleted()
    }

    @Test
    fun rotateAndCropWriteNewPictures() = onMain {
        val picture = picture("page.jpg", 200, 100)
        val album = File(SharedUtils2.externalCacheDirectories[0], "album")
        val holder = ImageHolder(arrayOf(picture), SavedStateHandle())
        val navController = NavHostController(context)
        PagerActionHandler(RotateAction.ROTATE, PagerState { 1 }, holder, navController, mutableStateOf(holder.uiState.value)).invoke()
        assertEquals(-90f, holder.state.value.images[0].rotation)

        // 完成: the turned picture is written as a new file, 100 x 200.
        saveEditedImages(mutableStateOf(ImageToPDFEditorUIState(holder.state.value.images)), context, navController, mutableStateOf(false))
        val turned = album.listFiles()!!.single()
        assertEquals(100 to 200, sizeOf(turned))

        // 确定 on the crop screen, the frame's left side dragged a quarter in (the picture shows
        // 100 x 50 dp, the handles' origin is 8 dp in): a new file of the right three quarters.
        val origin = DpOffset(8.dp, 8.dp)
        val left = DpOffset(33.dp, 8.dp)
        CropImageCoroutine(
            mutableStateOf(false), navController, context, ImageItem(picture), mutableStateOf(0f), mutableStateOf(left),
            packFloats(8f, 8f), mutableStateOf(origin), mutableStateOf(left), mutableStateOf(origin),
            Density(1f), mutableStateOf(DpSize(100.dp, 50.dp)),
        )
        val cropped = album.listFiles()!!.single { it != turned }
        assertEquals(149 to 99, sizeOf(cropped))
    }

    /** The page sizes (the pictures' pixels) of a PDF, read back with iText. */
    private fun pagesOf(pdf: File) = PdfDocument(PdfReader(pdf)).use { doc ->
        (1..doc.numberOfPages).map { n ->
            val images = doc.getPage(n).resources.getResource(PdfName.XObject)
            val image = images.getAsStream(images.keySet().single())
            image.getAsNumber(PdfName.Width).intValue() to image.getAsNumber(PdfName.Height).intValue()
        }
    }

    @Test
    fun threePicturesBecomeAPdfOfThreePagesInTheChosenOrder() {
        val pictures = arrayOf(picture("a.jpg", 60, 40), picture("b.jpg", 40, 60), picture("c.jpg", 50, 50))
        val navController = showRoutes()
        compose.runOnUiThread { FileNavigation.navigateWithFiles(navController, pictures) }
        compose.waitForIdle()
        compose.runOnUiThread { ViewModelProvider(navController.currentBackStackEntry!!)[ImageToPdfViewModel::class.java].move(2, 0) }
        compose.onNodeWithText("点击设置文件名").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("相册")
        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("下一步").performClick()
        compose.onNodeWithText("生成PDF").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("viewer 相册.pdf").fetchSemanticsNodes().isNotEmpty() }

        val pdf = File(SharedUtils2.storageDirectory, "docs/相册.pdf")
        assertEquals(listOf(50 to 50, 60 to 40, 40 to 60), pagesOf(pdf))
    }

    @Test
    fun theSamePicturePickedTwiceShowsTwoTiles() {
        val picture = picture("a.jpg", 60, 40)
        val navController = showRoutes()
        compose.runOnUiThread { FileNavigation.navigateWithFiles(navController, arrayOf(picture, picture)) }
        compose.onNodeWithText("2").assertExists()
    }

    @Test
    fun aSecondPdfUnderTheSameNameIsRefused() {
        val pdf = File(SharedUtils2.storageDirectory, "docs/相册.pdf").apply { parentFile!!.mkdirs(); writeText("earlier") }
        val navController = showRoutes()
        compose.runOnUiThread {
            navController.navigateNavNode(
                NavNode.imageToPdfPreview(),
                mapOf("file" to pdf, "images" to arrayOf(picture("a.jpg", 60, 40)), "options" to PageLayout()),
            )
        }
        compose.onNodeWithText("生成PDF").performClick()
        compose.waitForIdle()
        assertEquals("PDF已经创建", ShadowToast.getTextOfLatestToast())
        assertEquals("earlier", pdf.readText())
    }

    @Test
    fun cameraCaptureReachesTheProcessor() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val navController = showRoutes()
        val taken = mutableStateListOf<File>()
        capturePhoto(LifecycleCameraController(context), ContextCompat.getMainExecutor(context), context, taken)
        ShadowLooper.idleMainLooper()
        assertTrue(taken.single().name.matches(Regex("""\d{4}_\d\d_\d\d_\d\d_\d\d_\d\d\.jpg""")))

        compose.runOnUiThread { openPickedItems(taken, navController) }
        compose.onNodeWithText("1").assertExists()
        assertEquals(taken.toList(), processorImages(navController))
    }
}

/** The media store of the test: one table of pictures. */
class MediaStoreStandIn : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, _data TEXT, relative_path TEXT, _size INTEGER," +
                " mime_type TEXT, width INTEGER, height INTEGER, orientation INTEGER, datetaken INTEGER)"
        )
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?) = Uri.withAppendedPath(uri, db.insert("images", null, values).toString())

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        db.query("images", projection, selection, args, null, null, sortOrder)

    override fun getType(uri: Uri) = "image/jpeg"
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}
