package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.List;

public final class CameraFilterSelector implements CameraFilter {
    public final int variant;

    public CameraFilterSelector(int variant) {
        this.variant = variant;
    }

    @Override
    public final List filter(List list) {
        // Variant 0 uses CameraFilters.a. Every other value, not just 1, goes to CameraFilters.b.
        switch (this.variant) {
            case 0: {
                return CameraFilters.a(list);
            }
            default: {
                return CameraFilters.b(list);
            }
        }
    }
}
