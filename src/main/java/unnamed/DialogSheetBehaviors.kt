/*
 * Adds dialog-specific settings to the four SheetBehaviors flags, with value equality. equals and
 * hashCode fold the parent's result together with all six fields declared here.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.SecureFlagPolicy

class DialogSheetBehaviors internal constructor(
    canDismiss: Boolean,
    canDrag: Boolean,
    canFling: Boolean,
    canExpand: Boolean,
    val dialogSecurePolicy: SecureFlagPolicy,
    val flags: Int,
    val useSafeArea: Boolean,
    val dimBackground: Boolean,
    val scrimColor: Color,
    val backgroundColor: Color,
) : SheetBehaviors(canDismiss, canDrag, canFling, canExpand) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class match stops a subclass from equaling this type, keeping equals symmetric.
        if (javaClass != other?.javaClass) return false

        // The inherited flags are compared by SheetBehaviors first.
        if (!super.equals(other)) return false

        other as DialogSheetBehaviors

        if (dialogSecurePolicy != other.dialogSecurePolicy) return false
        if (flags != other.flags) return false
        if (useSafeArea != other.useSafeArea) return false
        if (dimBackground != other.dimBackground) return false
        if (scrimColor != other.scrimColor) return false
        if (backgroundColor != other.backgroundColor) return false

        return true
    }

    /**
     * This must stay in step with equals: any field compared there needs folding in here with the
     * same multiplier, 31.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + dialogSecurePolicy.hashCode()
        // flags is already an Int, so it is mixed in directly.
        result = 31 * result + flags
        result = 31 * result + useSafeArea.hashCode()
        result = 31 * result + dimBackground.hashCode()
        result = 31 * result + scrimColor.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        return result
    }

}
