/*
 * Lookup tables that map enum ordinals to small case numbers for switches over SecureFlagPolicy
 * and LayoutDirection. Slots for constants not listed stay 0. Each assignment is guarded, so a
 * constant missing at runtime leaves its slot at 0 instead of failing class initialisation.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.window.SecureFlagPolicy;

public abstract class WindowSwitchMaps {
    public static final int[] $SwitchMap$androidx$compose$ui$window$SecureFlagPolicy;
    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] policyMap = new int[SecureFlagPolicy.values().length];
        try {
            // For example, SecureOn always maps to case 2 whatever its ordinal, so switch case
            // numbers stay stable if the enum is reordered.
            policyMap[SecureFlagPolicy.SecureOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            policyMap[SecureFlagPolicy.SecureOn.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            policyMap[SecureFlagPolicy.Inherit.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$window$SecureFlagPolicy = policyMap;
        int[] directionMap = new int[LayoutDirection.values().length];
        try {
            directionMap[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            directionMap[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = directionMap;
    }
}
