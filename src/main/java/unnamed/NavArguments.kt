package unnamed

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import java.io.File

/**
 * The typed route arguments the destinations declare.
 */
object StickyTitleArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }
}

// Navigation 2.8 refuses a route whose arguments are required (not nullable, no default) unless
// the route names them as placeholders; these routes pass every argument in a bundle instead.
object VisitUrlArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
    }
}

object ShowNavCtrlArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
        builder.defaultValue = true
    }
}

object FileArgumentBuilder : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.SerializableType(File::class.java)
        builder.nullable = true
    }
}

object ImagesNavType : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.SerializableArrayType(File::class.java)
        builder.nullable = true
    }
}

object InitialIndexNavType : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = 0
    }
}

val nextToCreatePdfArgument: NavArgumentBuilder.() -> Unit = {
    type = NavType.BoolType
    defaultValue = false
}
