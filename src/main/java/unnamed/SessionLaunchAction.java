/*
 * Zero-argument action that launches one of four coroutines, chosen by the constructor used to
 * build it. Each constructor fixes kind and stores its arguments in the shared scope, context,
 * loadingState, stateHolder, target and source fields, whose meaning depends on kind. invoke calls
 * runAction for every kind. runAction casts the fields back to the types that kind's constructor
 * stored and launches the matching task in the scope. Kind 0 runs on the scope's own context, and
 * the other kinds run on the main immediate dispatcher.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavController;

import com.weltaza.blitz.services.repo.model.Product;
import com.weltaza.blitz.ui.providers.SessionModel;

public final class SessionLaunchAction extends Lambda<Unit> implements Function0<Unit> {
    // selects which coroutine this action launches
    public final int kind;
    public final Object source;
    public final Context context;
    public final CoroutineScope scope;
    public final Object target;
    public final MutableState loadingState;
    public final Object stateHolder;

    /**
     * Kind 1: target is a NavController and source a State, both passed to PdfCreationCoroutine.
     */
    public SessionLaunchAction(final CoroutineScope scope, final MutableState loadingState, final Context context, final MutableState stateHolder, final NavController target, final State source) {
        super(0);
        this.kind = 1;
        this.scope = scope;
        this.loadingState = loadingState;
        this.context = context;
        this.stateHolder = stateHolder;
        this.target = target;
        this.source = source;
    }

    /**
     * Kind 0: target is a DocumentMenuItem and source a ConvertCallback, both passed to
     * UriLoadTask.
     */
    public SessionLaunchAction(final CoroutineScope scope, final MutableState loadingState, final MutableState stateHolder, final DocumentMenuItem target, final ConvertCallback source, final Context context) {
        super(0);
        this.kind = 0;
        this.scope = scope;
        this.loadingState = loadingState;
        this.stateHolder = stateHolder;
        this.target = target;
        this.source = source;
        this.context = context;
    }

    /**
     * Kind 2: the NavController goes into stateHolder, not target; target holds the SessionModel
     * and source the Product.
     */
    public SessionLaunchAction(final Context context, final MutableState loadingState, final NavController navController, final Product source, final SessionModel model, final CoroutineScope scope) {
        super(0);
        this.kind = 2;
        this.scope = scope;
        this.context = context;
        this.stateHolder = navController;
        this.target = model;
        this.source = source;
        this.loadingState = loadingState;
    }

    /**
     * Kind 3: target is the NavController and source the SessionModel, the reverse of kind 2's
     * layout, so the casts for each kind must follow its own constructor.
     */
    public SessionLaunchAction(final Context context, final MutableState loadingState, final MutableState stateHolder, final NavController target, final SessionModel source, final CoroutineScope scope) {
        super(0);
        this.kind = 3;
        this.scope = scope;
        this.context = context;
        this.target = target;
        this.source = source;
        this.loadingState = loadingState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Unit invoke() {
        final Unit unit = Unit.INSTANCE;
        // All four cases do the same thing. Any kind other than 0, 1 or 2 falls to default, which
        // runAction treats as kind 3.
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
                // EmptyCoroutineContext adds nothing, so this task runs on whatever dispatcher the
                // scope already carries.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UriLoadTask(this.loadingState, (MutableState)stateHolder, (DocumentMenuItem)target, (ConvertCallback)source, this.context, null));
                return;
            }
            case 1: {
                // The main immediate dispatcher runs the task right away when already on the main
                // thread, instead of posting it for later.
                BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new PdfCreationCoroutine(this.loadingState, this.context, (MutableState)stateHolder, (NavController)target, (State)source, null));
                return;
            }
            case 2: {
                BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new ProductActionLauncher(this.context, (NavController)stateHolder, (SessionModel)target, (Product)source, this.loadingState, null));
                return;
            }
            default: {
                BuildersKt.launch(scope, Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, new ProductDialogLauncher(this.context, (NavController)target, (SessionModel)source, this.loadingState, (MutableState)stateHolder, null));
                return;
            }
        }
    }
}
