/*
 * Two lookup tables, sized to the number of Proxy.Type constants, translate an enum ordinal into a
 * fixed case number; any type not listed maps to 0.
 */
package unnamed;

import java.net.Proxy;

// Maps Proxy.Type ordinals to the case indices used by switches over proxy types.
public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;
    public static final int[] $SwitchMap$java$net$Proxy$Type$1;

    static {
        int[] map = new int[Proxy.Type.values().length];
        // Here DIRECT becomes case 1 and HTTP case 2, while SOCKS stays 0.
        map[Proxy.Type.DIRECT.ordinal()] = 1;
        map[Proxy.Type.HTTP.ordinal()] = 2;
        $SwitchMap$java$net$Proxy$Type = map;
    }

    static {
        int[] map = new int[Proxy.Type.values().length];
        try {
            // This table gives SOCKS 1 and HTTP 2; each store is guarded so a missing constant
            // leaves its slot at 0 instead of failing class initialization.
            map[Proxy.Type.SOCKS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type$1 = map;
    }
}
