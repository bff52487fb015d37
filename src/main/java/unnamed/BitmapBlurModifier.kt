/*
 * Builds a composed modifier factory that finds the hosting ComponentActivity's window and keeps
 * the given bitmap in state remembered across key1 to key3. It stores a LaunchedEffectObserver
 * running a BlurEffect over that window, state and callback whenever any key or effectKey changes.
 * It then returns a modifier based on the state's current bitmap.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.app.ComponentActivity

/**
 * composed 用的工厂：
 * - bitmap 值为 null 时，照常返回原 modifier
 * - 否则以 [BitmapDrawModifier] 绘制该 bitmap
 * */
@OptIn(InternalComposeApi::class)
internal fun bitmapBlurModifier(
    key1: Any?,
    key2: Any?,
    key3: Any?,
    effectKey: EffectKey,
    blurredBitmap: Bitmap?,
    effectCallback: (Any?) -> Unit,
    hostView: ComposeView,
    blurRadius: Int
): @Composable Modifier.() -> Modifier = {

    // 沿 ContextWrapper 链查找 ComponentActivity
    var context: Context = LocalContext.current
    var activity: Activity? = null
    while (context is ContextWrapper) {
        // Only a ComponentActivity ends the search. If a non-wrapper context is reached first,
        // activity stays null and the !! below throws.
        if (context is ComponentActivity) {
            activity = context
            break
        }
        context = context.baseContext
    }
    val hostWindow = activity!!.window

    val bitmapState = remember(key1, key2, key3) { mutableStateOf(blurredBitmap) }
    val effect = BlurEffect(blurRadius, hostView, hostWindow, bitmapState, effectKey, null, effectCallback)

    // restart the effect whenever one of the four keys changes
    val composer = currentComposer
    val applyContext = composer.applyCoroutineContext
    val invalid = composer.changed(key1) or composer.changed(key2) or composer.changed(key3) or
        composer.changed(effectKey)
    val remembered = composer.rememberedValue()
    if (invalid || remembered === Composer.Empty) {
        // Each changed() call consumes a slot, so the eager or evaluates all four keys. A fresh
        // observer replaces the remembered slot on any change or on first composition, when the
        // slot is still Composer.Empty.
        composer.updateRememberedValue(LaunchedEffectObserver(applyContext, effect))
    }

    val bitmap = bitmapState.value
    if (bitmap != null) BitmapDrawModifier(bitmap)
    else this
}
