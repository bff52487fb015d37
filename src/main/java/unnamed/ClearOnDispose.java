/*
 * Disposable-effect result that sets the launcher held by a MutablePermissionState to null when
 * the owning effect leaves composition.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import com.google.accompanist.permissions.MutablePermissionState;

public final class ClearOnDispose implements DisposableEffectResult {
    public final int $r8$classId;
    public final MutablePermissionState $this_LaunchedPermissionRequest$inlined;

    /**
     * i only picks a branch in dispose(), and case 0 and every other value both set the launcher
     * to null.
     */
    public ClearOnDispose(MutablePermissionState permissionState, int i) {
        this.$r8$classId = i;
        this.$this_LaunchedPermissionRequest$inlined = permissionState;
    }

    /**
     * After this runs, the permission state no longer refers to a launcher from the disposed
     * effect.
     */
    @Override
    public final void dispose() {
        int i = this.$r8$classId;
        MutablePermissionState permissionState = this.$this_LaunchedPermissionRequest$inlined;
        switch (i) {
            case 0:
                permissionState.setLauncher$permissions_release(null);
                return;
            default:
                permissionState.setLauncher$permissions_release(null);
                return;
        }
    }
}
