package unnamed;

import androidx.compose.runtime.DisposableEffectResult;

public final class ClearOnDispose implements DisposableEffectResult {
    public final int $r8$classId;
    public final pc1 $this_LaunchedPermissionRequest$inlined;

    public ClearOnDispose(pc1 permissionState, int i) {
        this.$r8$classId = i;
        this.$this_LaunchedPermissionRequest$inlined = permissionState;
    }

    @Override
    public final void dispose() {
        int i = this.$r8$classId;
        pc1 permissionState = this.$this_LaunchedPermissionRequest$inlined;
        switch (i) {
            case 0:
                permissionState.e = null;
                return;
            default:
                permissionState.e = null;
                return;
        }
    }
}
