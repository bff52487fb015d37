/*
 * invoke(Object) is the entry point for a picker result. Type 0 treats the result as a List of
 * URIs. Every other type casts it to Uri and delegates to invoke(Uri), which branches on type
 * again. In invoke(Uri), a launch only happens after a non-null Uri yields a non-null file name
 * from UDateTimeFormatter.getFileName with PDF as the only allowed type. The four-argument
 * constructor fixes type 0; the five-argument one takes any type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Picker result handler. Type 0 imports a list of URIs, type 1 compresses one PDF, and any other
 * type converts one file to PDF. All work is launched in scope on the main dispatcher.
 */
public final class PdfPickCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    /**
     * Set by the constructor and never changed afterwards.
     */
    public final int type;
    public final Context context;
    public final CoroutineScope scope;
    /**
     * Passed unchanged into every coroutine action this callback launches.
     */
    public final MutableState state;
    public final ConvertCallback onPicked;

    public PdfPickCallback(CoroutineScope scope, MutableState state, ConvertCallback onPicked, Context context) {
        // Arity 1, matching the single picker result passed to invoke.
        super(1);
        this.type = 0;
        this.scope = scope;
        this.state = state;
        this.onPicked = onPicked;
        this.context = context;
    }

    @Override
    public final Unit invoke(Object obj) {
        switch (this.type) {
            case 0:
                // A non-List result throws ClassCastException here, and a null list fails the
                // parameter check.
                List uris = (List) obj;
                Intrinsics.checkNotNullParameter(uris, "uris");
                // An empty list launches nothing, and the call still returns Unit.
                if (!uris.isEmpty()) {
                    CoroutineDispatcher dispatchContext = Dispatchers.getMain();
                    BuildersKt.launch(this.scope, dispatchContext, CoroutineStart.DEFAULT, new ImportPdfsAction(this.state, this.onPicked, this.context, uris, null));
                    break;
                }
                break;
            case 1:
                // Cases 1 and default are identical here, because the Uri overload does the
                // per-type branching. A null result passes the cast and is handled there.
                invoke((Uri) obj);
                break;
            default:
                invoke((Uri) obj);
                break;
        }
        return Unit.INSTANCE;
    }

    public PdfPickCallback(Context context, CoroutineScope scope, MutableState state, ConvertCallback onPicked, int type) {
        super(1);
        this.type = type;
        this.context = context;
        this.scope = scope;
        this.state = state;
        this.onPicked = onPicked;
    }

    /**
     * When type is 0, a direct call to this overload runs the default branch.
     */
    public final void invoke(Uri uri) {
        switch (this.type) {
            case 1:
                // A null Uri launches nothing.
                if (uri != null) {
                    // If no file name is found for the allowed type, nothing is launched.
                    String title = UDateTimeFormatter.getFileName(uri, this.context, CollectionsKt.listOf(FileType.PDF));
                    if (title != null) {
                        CoroutineDispatcher dispatchContext = Dispatchers.getMain();
                        // launch returns at once, and the compression action runs later on the
                        // main dispatcher.
                        BuildersKt.launch(this.scope, dispatchContext, CoroutineStart.DEFAULT, new PdfCompressCoroutine(this.context, uri, this.state, this.onPicked, title, null));
                        return;
                    }
                    return;
                }
                return;
            default:
                if (uri != null) {
                    String title2 = UDateTimeFormatter.getFileName(uri, this.context, CollectionsKt.listOf(FileType.PDF));
                    if (title2 != null) {
                        CoroutineDispatcher dispatchContext2 = Dispatchers.getMain();
                        BuildersKt.launch(this.scope, dispatchContext2, CoroutineStart.DEFAULT, new ConvertToPdfCoroutine(this.context, uri, this.state, this.onPicked, title2, null));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
