/*
 * Hosts Compose content in a dialog's Window and reports that Window to anything looking up a
 * DialogWindowProvider. The content lambda is held in Compose state, so replacing it recomposes
 * the view. Composition is not created on attach until the public setContent has linked a parent
 * context, stored the content and turned attach-time composition on.
 */
package unnamed

import android.content.Context
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.window.DialogWindowProvider

class DialogComposeView(
    context: Context,
    private val dialogWindow: Window,
) : AbstractComposeView(context), DialogWindowProvider {
    private var content: @Composable () -> Unit by mutableStateOf<@Composable () -> Unit>({})

    public override var shouldCreateCompositionOnAttachedToWindow: Boolean = false
        private set

    @JvmName("replaceContent")
    private fun setContent(content: @Composable () -> Unit) {
        this.content = content
    }

    fun setContent(context: CompositionContext, content: @Composable () -> Unit) {
        // The parent must be set before createComposition so the new composition is created under
        // the caller's composition context.
        setParentCompositionContext(context)
        setContent(content)
        this.shouldCreateCompositionOnAttachedToWindow = true
        createComposition()
    }

    @Composable
    override fun Content() {
        content()
    }

    override val window: Window
        get() = dialogWindow
}
