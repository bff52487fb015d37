package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.weltaza.blitz.services.repo.model.Product;
import com.weltaza.blitz.ui.providers.SessionModel;

/**
 * A no-argument action that launches one of four coroutines chosen by kind; the untyped fields
 * hold different objects per kind, so runAction's casts must match the constructor that set that
 * kind.
 */
public final class SessionLaunchAction extends Lambda implements Function0 {
    // selects which coroutine this action launches
    public final int kind;
    public final Object source;
    public final Context context;
    public final CoroutineScope scope;
    public final Object target;
    public final MutableState loadingState;
    public final Object stateHolder;

    public SessionLaunchAction(final CoroutineScope scope, final MutableState loadingState, final Context context, final MutableState stateHolder, final NavController target, final State source) {
        this.kind = 1;
        this.scope = scope;
        this.loadingState = loadingState;
        this.context = context;
        this.stateHolder = stateHolder;
        this.target = target;
        this.source = source;
        super(0);
    }

    public SessionLaunchAction(final CoroutineScope scope, final MutableState loadingState, final MutableState stateHolder, final UriSource target, final UriCallback source, final Context context) {
        this.kind = 0;
        this.scope = scope;
        this.loadingState = loadingState;
        this.stateHolder = stateHolder;
        this.target = target;
        this.source = source;
        this.context = context;
        super(0);
    }

    public SessionLaunchAction(final Context context, final MutableState loadingState, final NavController navController, final Product source, final SessionModel model, final CoroutineScope scope) {
        this.kind = 2;
        this.scope = scope;
        this.context = context;
        this.stateHolder = navController;
        this.target = model;
        this.source = source;
        this.loadingState = loadingState;
        super(0);
    }

    public SessionLaunchAction(final Context context, final MutableState loadingState, final MutableState stateHolder, final NavController target, final SessionModel source, final CoroutineScope scope) {
        this.kind = 3;
        this.scope = scope;
        this.context = context;
        this.target = target;
        this.source = source;
        this.loadingState = loadingState;
        this.stateHolder = stateHolder;
        super(0);
    }

    /**
     * Every kind defers to runAction, which does the actual dispatch.
     */
    @Override
    public final Object invoke() {
        final Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                runAction();
                return unit;
            }
            case 1: {
                runAction();
                return unit;
            }
            case 2: {
                runAction();
                return unit;
            }
            default: {
                runAction();
                return unit;
            }
        }
    }

    public final void runAction() {
        final CoroutineScope scope = this.scope;
        final Object source = this.source;
        final Object target = this.target;
        final Object stateHolder = this.stateHolder;
        switch (this.kind) {
            case 0: {
                // Kind 0 passes no dispatcher, while kinds 1 to 3 run on the main dispatcher.
                CoroutineBuildersKt.launch(scope, null, 0, new UriLoadTask(this.loadingState, (MutableState)stateHolder, (UriSource)target, (UriCallback)source, this.context, null), 3);
                return;
            }
            case 1: {
                CoroutineBuildersKt.launch(scope, MainDispatcherHolder.dispatcher, 0, new SessionStateTask(this.loadingState, this.context, (MutableState)stateHolder, (NavController)target, (State)source, null), 2);
                return;
            }
            case 2: {
                // For kind 2, stateHolder holds the NavController and target holds the
                // SessionModel, which differs from kind 1's layout.
                CoroutineBuildersKt.launch(scope, MainDispatcherHolder.dispatcher, 0, new ProductOpenTask(this.context, (NavController)stateHolder, (SessionModel)target, (Product)source, this.loadingState, null), 2);
                return;
            }
            // Kind 3, and any kind not listed above, opens a session.
            default: {
                // Here target is the NavController and source the SessionModel.
                CoroutineBuildersKt.launch(scope, MainDispatcherHolder.dispatcher, 0, new SessionOpenTask(this.context, (NavController)target, (SessionModel)source, this.loadingState, (MutableState)stateHolder, null), 2);
                return;
            }
        }
    }
}
