package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import java.io.File;

public final class ImportCallback extends v71 implements jk0 {
    public final int $r8$classId;
    public final MutableState $fileState;
    public final Context $context;
    public final ConvertCallback $onError;
    public final MutableState $passwordState;
    public final FinishCallback $onFinished;
    public final n00 $scope;

    public ImportCallback(n00 coroutineScope, MutableState mutableState, MutableState mutableState2, FinishCallback finishCallback, ConvertCallback convertCallback, Context context, int i) {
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
        th2 unit = th2.a;
        switch (this.$r8$classId) {
            case 0:
                File newFile = (File) obj;
                qq2.q(newFile, "newFile");
                FileLoadAction action = new FileLoadAction(this.$fileState, this.$passwordState, this.$onFinished, newFile, this.$onError, this.$context, null);
                ep2.Q(this.$scope, null, 0, action, 3);
                return unit;
            case 1:
                submitPassword((String) obj);
                return unit;
            default:
                submitPassword((String) obj);
                return unit;
        }
    }

    public final void submitPassword(String str) {
        n00 coroutineScope = this.$scope;
        switch (this.$r8$classId) {
            case 1:
                qq2.q(str, "password");
                ep2.Q(coroutineScope, null, 0, new UnlockFileAction(this.$fileState, this.$passwordState, this.$onFinished, str, this.$onError, this.$context, null), 3);
                return;
            default:
                qq2.q(str, "password");
                ep2.Q(coroutineScope, null, 0, new RetryUnlockAction(this.$fileState, this.$passwordState, this.$onFinished, str, this.$onError, this.$context, null), 3);
                return;
        }
    }
}
