package unnamed

import android.content.Context

/**
 * The application Context, set by the Application when it starts.
 */
object AppGlobals {
    @JvmStatic
    lateinit var context: Context
}
