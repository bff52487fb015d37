/*
 * Lookup table for switching over DownloadStatus values, sized to the number of constants. Only
 * one slot is set to 1, and all others stay 0.
 */
package unnamed;

public abstract class StatusSwitchMap
{
    public static final int[] $SwitchMap$unnamed$DownloadStatus;

    static {
        final int[] mapping = new int[DownloadStatus.values().length];
        // Catching NoSuchFieldError lets the static initializer finish and publish the table even
        // when that constant is absent.
        try {
            final StatusValue completed = DownloadStatus.COMPLETED;
            mapping[8] = 1;
        } catch (NoSuchFieldError e) {
            // constant missing at runtime: leave it unmapped
        }
        $SwitchMap$unnamed$DownloadStatus = mapping;
    }
}
