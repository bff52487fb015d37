@file:JvmName("ImageToPdfOptionsNav")

package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.NavNode
import androidx.navigation.navArgument

/** The preview and options route: the output file, the images and the page layout. */
@JvmName("createNode")
fun NavNode.Companion.imageToPdfPreview() = NavNode(
    "/image_to_pdf_preview",
    "图片转PDF - 预览",
    listOf(navArgument("file", FileArgumentBuilder), navArgument("images", ImagesNavType), navArgument("options", PageLayoutNavType)),
)

object PageLayoutNavType : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.SerializableType(PageLayout::class.java)
        builder.nullable = true
    }
}

/** The crop route's argument: one picture. */
object ImageArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.ParcelableType(ImageItem::class.java)
        builder.nullable = true
    }
}
