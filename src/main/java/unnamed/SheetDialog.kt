/*
 * Hosts a Compose sheet in a full-screen, transparent, undimmed dialog window whose content is a
 * DialogComposeView. The constructor prepares the window, links the new view to the host view's
 * owners, applies the first properties and registers a back handler. updateProperties can run
 * again later to swap the dismiss callback and behaviors and to reapply the secure flag, layout
 * direction, soft input mode and bar colours. Back presses and outside touches call
 * onDismissRequest only while behaviors.canDismiss is true, and cancel does nothing, so closing
 * the dialog is left to the caller.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewRootForInspector
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.SecureFlagPolicy as DialogSecurePolicy
import androidx.core.view.WindowCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.weltaza.pdfscanner.R
import java.util.UUID

class SheetDialog(
    var onDismissRequest: () -> Unit,
    var behaviors: DialogSheetBehaviors,
    val composeView: View,
    layoutDirection: LayoutDirection,
    uuid: UUID,
) : ComponentDialog(composeView.context, R.style.DialogWindowTheme), ViewRootForInspector {
    override val subCompositionView: DialogComposeView

    init {
        val window = window ?: error("Dialog has no window")
        // requestFeature must run before setContentView below, or the platform throws.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setDimAmount(0f)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        subCompositionView = DialogComposeView(context, window).apply {
            // Gives saved state inside this dialog a key that is unique for each dialog instance.
            setTag(androidx.compose.ui.R.id.compose_view_saveable_id_tag, "SheetDialog:$uuid")
            setClipChildren(false)
        }
        // Clipping is turned off down the decor tree so the sheet content can draw beyond its
        // parents' bounds.
        window.decorView.let {
            if (it is ViewGroup)
                disableClipping(it)
        }
        setContentView(subCompositionView)

        // Without these owners copied from the host view, the composition in the dialog window
        // could not find a lifecycle, view models or saved state.
        subCompositionView.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        subCompositionView.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        subCompositionView.setViewTreeSavedStateRegistryOwner(composeView.findViewTreeSavedStateRegistryOwner())
        updateProperties(onDismissRequest = onDismissRequest, behavior = behaviors, layoutDirection = layoutDirection)

        onBackPressedDispatcher.addCallback(this) {
            // Reads the current behaviors at press time, so later updateProperties calls take
            // effect.
            if (this@SheetDialog.behaviors.canDismiss) {
                this@SheetDialog.onDismissRequest()
            }
        }
    }

    private fun disableClipping(viewGroup: ViewGroup) {
        viewGroup.clipChildren = false
        // Recursion stops at the compose view, and its own children keep their clipping setting.
        if (viewGroup is DialogComposeView) return
        for (index in 0 until viewGroup.childCount) {
            val child = viewGroup.getChildAt(index)
            if (child is ViewGroup) {
                disableClipping(child)
            }
        }
    }

    fun updateProperties(
        onDismissRequest: () -> Unit,
        behavior: DialogSheetBehaviors,
        layoutDirection: LayoutDirection,
    ) {
        this.onDismissRequest = onDismissRequest
        this.behaviors = behavior
        val secureFlags = (composeView.rootView.layoutParams as? WindowManager.LayoutParams)?.flags
        // True when the host window carries FLAG_SECURE, which is used only for the Inherit
        // policy.
        val isSecure = (secureFlags?.and(WindowManager.LayoutParams.FLAG_SECURE) ?: 0) != 0
        var flags = false
        when (behaviors.dialogSecurePolicy) {
            DialogSecurePolicy.SecureOff -> flags = false
            DialogSecurePolicy.SecureOn -> flags = true
            DialogSecurePolicy.Inherit -> {
                flags = isSecure
            }
        }
        // setFlags changes only the bits in the mask, so passing the inverted flag clears
        // FLAG_SECURE and passing the flag sets it.
        window!!.setFlags(
            if (flags) WindowManager.LayoutParams.FLAG_SECURE else WindowManager.LayoutParams.FLAG_SECURE.inv(),
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // 1 and 0 match View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR.
        val layoutDirectionValue = if (layoutDirection == LayoutDirection.Rtl) 1 else 0
        subCompositionView.setLayoutDirection(layoutDirectionValue)
        window?.apply {
            setSoftInputMode(behaviors.flags)
            statusBarColor = behaviors.scrimColor.toArgb()
            navigationBarColor = behaviors.backgroundColor.toArgb()
            WindowCompat.getInsetsController(this, decorView).run {
                isAppearanceLightStatusBars = behaviors.useSafeArea
                isAppearanceLightNavigationBars = behaviors.dimBackground
            }
        }
    }

    // Intentionally a no-op so the dialog is never cancelled.
    override fun cancel() {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Dialog's handler returns true for a touch that would close the dialog, and cancel does
        // nothing here, so dismissal goes through onDismissRequest instead.
        val result = super.onTouchEvent(event)
        if (result && behaviors.canDismiss) {
            onDismissRequest()
        }
        return result
    }
}
