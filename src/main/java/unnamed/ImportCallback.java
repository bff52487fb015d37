/*
 * One-argument Kotlin function that turns UI input into coroutine work in the captured scope. Id 0
 * takes a File and launches FileLoadAction, id 1 takes a password and launches UnlockFileAction,
 * and any other id takes a password and launches RetryUnlockAction. All three actions get the same
 * file and password states, finish and error callbacks, and Context. invoke returns once the
 * coroutine is launched and does not wait for it to finish.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.io.File;

public final class ImportCallback extends Lambda implements Function1 {
    public final int $r8$classId;
    public final MutableState $fileState;
    public final Context $context;
    public final ConvertCallback $onError;
    public final MutableState $passwordState;
    public final DocumentMenuItem $onFinished;
    public final CoroutineScope $scope;

    /**
     * i selects the branch in both invoke and submitPassword, and the six captured values are
     * passed unchanged to whichever action is built.
     */
    public ImportCallback(CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, DocumentMenuItem finishCallback, ConvertCallback convertCallback, Context context, int i) {
        super(1);
        this.$r8$classId = i;
        this.$scope = coroutineScope;
        this.$fileState = mutableState;
        this.$passwordState = mutableState2;
        this.$onFinished = finishCallback;
        this.$onError = convertCallback;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                File newFile = (File) obj;
                // A null file throws here, before any coroutine is launched.
                Intrinsics.checkNotNullParameter(newFile, "newFile");
                FileLoadAction action = new FileLoadAction(this.$fileState, this.$passwordState, this.$onFinished, newFile, this.$onError, this.$context, null);
                // EmptyCoroutineContext keeps the scope's dispatcher and parent job unchanged. The
                // returned Job is discarded, so the work can only be cancelled through the scope.
                BuildersKt.launch(this.$scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
                return unit;
            case 1:
                // Ids other than 0 are routed through submitPassword, which switches on the same
                // id again.
                submitPassword((String) obj);
                return unit;
            default:
                submitPassword((String) obj);
                return unit;
        }
    }

    /**
     * Id 1 launches UnlockFileAction. Any other id, including 0 when this is called directly,
     * launches RetryUnlockAction, with the password in place of a file.
     */
    public final void submitPassword(String str) {
        CoroutineScope coroutineScope = this.$scope;
        switch (this.$r8$classId) {
            case 1:
                Intrinsics.checkNotNullParameter(str, "password");
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UnlockFileAction(this.$fileState, this.$passwordState, this.$onFinished, str, this.$onError, this.$context, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "password");
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RetryUnlockAction(this.$fileState, this.$passwordState, this.$onFinished, str, this.$onError, this.$context, null));
                return;
        }
    }
}
