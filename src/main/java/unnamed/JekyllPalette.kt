package unnamed

import android.app.Activity
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat

/**
 * The app's colours, provided by JekyllTheme through ThemeKt.LocalPalette.
 */
class JekyllPalette(
    @get:JvmName("getPrimary") val primary: Color,
    @get:JvmName("getOnPrimary") val onPrimary: Color,
    @get:JvmName("getBackground") val background: Color,
    @get:JvmName("getSurface") val surface: Color,
    @get:JvmName("getOnSurface") val onSurface: Color,
    @get:JvmName("getText") val text: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getTextHint") val textHint: Color,
    @get:JvmName("getBorder") val border: Color,
    @get:JvmName("getAccent") val accent: Color,
    @get:JvmName("getOnAccent") val onAccent: Color,
    @get:JvmName("getUnselectedColor") val unselectedColor: Color,
    @get:JvmName("getIconTint") val iconTint: Color,
) {
    val textPrimary get() = text
    val selectedColor get() = primary

    companion object {
        val current: JekyllPalette
            @Composable
            @ReadOnlyComposable
            get() = ThemeKt.LocalPalette.current
    }
}

object PaletteFactory {
    @JvmStatic
    fun create() = JekyllPalette(
        primary = Color(0xFF2F6BFF),
        onPrimary = Color.White,
        background = Color(0xFFF5F6FA),
        surface = Color.White,
        onSurface = Color(0xFF222222),
        text = Color(0xFF333333),
        textSecondary = Color(0xFF666666),
        textHint = Color(0xFF999999),
        border = Color(0xFFEEEEEE),
        accent = Color(0xFFFF8A00),
        onAccent = Color.White,
        unselectedColor = Color(0xFF999999),
        iconTint = Color(0xFF333333),
    )
}

/**
 * Status bar icons follow the theme: dark icons on the light theme.
 */
class SideEffectCallback(private val view: View, private val darkTheme: Boolean) : () -> Unit {
    override fun invoke() {
        val window = (view.context as? Activity)?.window ?: return
        WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = !darkTheme
    }
}

/**
 * The content of JekyllTheme, called in its compiled form (composer, changed).
 */
class ThemeContentLambda(
    private val palette: JekyllPalette,
    private val content: (Composer, Int) -> Unit,
    private val dirty: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            content(composer, (dirty shr 3) and 14)
        }
    }
}

/**
 * Restarts JekyllTheme with the arguments it was first called with.
 */
class ThemeUpdateScope(
    private val darkTheme: Boolean,
    private val content: (Composer, Int) -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) =
        ThemeKt.JekyllTheme(darkTheme, content, composer, changed or 1, defaults)
}
