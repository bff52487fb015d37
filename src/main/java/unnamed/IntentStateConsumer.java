/*
 * Consumer that publishes each Intent it receives as the current value of a Compose produceState
 * scope, so readers of that state see the latest Intent.
 */
package unnamed;

import android.content.Intent;

import androidx.compose.runtime.ProduceStateScope;
import androidx.core.util.Consumer;

public final class IntentStateConsumer implements Consumer {
    public final ProduceStateScope $this_produceState;

    public IntentStateConsumer(ProduceStateScope produceStateScope) {
        this.$this_produceState = produceStateScope;
    }

    @Override
    public final void accept(Object obj) {
        // A non-Intent argument throws ClassCastException before the state changes.
        Intent it = (Intent) obj;
        ProduceStateScope produceStateScope = this.$this_produceState;
        produceStateScope.setValue(it);
    }
}
