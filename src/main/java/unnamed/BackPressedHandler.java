/*
 * A back-press callback that runs the function currently held in a Compose State, disabling itself
 * while that function runs.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

public final class BackPressedHandler extends OnBackPressedCallback {
    public final State callbackState;

    public BackPressedHandler(boolean enabled, State state) {
        super(enabled);
        this.callbackState = state;
    }

    @Override
    public final void handleOnBackPressed() {
        // Enabled again only if the invoked function returns without throwing.
        setEnabled(false);
        ((Function0) this.callbackState.getValue()).invoke();
        setEnabled(true);
    }
}
