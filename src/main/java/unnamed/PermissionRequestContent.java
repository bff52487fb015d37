/*
 * Wraps a call to PermissionsLifecycleCheckerEffect as a two-argument lambda taking a Composer and
 * an int. This lets the effect be re-invoked with the captured permissions list, lifecycle event
 * and flag values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.Lifecycle;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PermissionRequestContent extends Lambda implements Function2 {
    public final List permissions;
    public final Lifecycle.Event event;
    public final int changedFlags;
    public final int extraFlags;

    public PermissionRequestContent(List list, Lifecycle.Event event, int i, int i2) {
        super(2);
        this.permissions = list;
        this.event = event;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        int intValue = ((Number) obj2).intValue();

        // Sets bit 0 of the captured changed flags, then normalizes them with updateChangedFlags
        // before passing them to the effect. extraFlags go through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        com.google.accompanist.permissions.PermissionsUtilKt.PermissionsLifecycleCheckerEffect(this.permissions, this.event, composer, updateChangedFlags, this.extraFlags);
        
        return Unit.INSTANCE;
    }
}
