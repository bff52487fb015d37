package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import java.util.List;

/**
 * Picker result handler. Type 0 imports a list of URIs, type 1 compresses one PDF, and any other
 * type converts one file to PDF. All work is launched in scope on the IO dispatcher.
 */
public final class PdfPickCallback extends ArityLambda implements ConfigBlock {
    public final int type;
    public final Context context;
    public final LaunchScope scope;
    public final MutableState state;
    public final ConvertCallback onPicked;

    /**
     * This constructor always produces a type 0 handler.
     */
    public PdfPickCallback(LaunchScope scope, MutableState state, ConvertCallback onPicked, Context context) {
        super(1);
        this.type = 0;
        this.scope = scope;
        this.state = state;
        this.onPicked = onPicked;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                List uris = (List) obj;
                RuntimeChecks.checkParameterNotNull(uris, "uris");
                // An empty selection launches nothing.
                if (!uris.isEmpty()) {
                    TaskDispatcher taskDispatcher = DispatcherDefaults.defaultDispatcher;
                    DispatchContext dispatchContext = IoDispatchers.dispatcher;
                    CoroutineBuilders.launch(this.scope, dispatchContext, 0, new ImportPdfsAction(this.state, this.onPicked, this.context, uris, null), 2);
                    break;
                }
                break;
            case 1:
                invoke((Uri) obj);
                break;
            default:
                invoke((Uri) obj);
                break;
        }
        // The result is always unit, whichever branch ran.
        return UnitValue.INSTANCE;
    }

    public PdfPickCallback(Context context, LaunchScope scope, MutableState state, ConvertCallback onPicked, int type) {
        super(1);
        this.type = type;
        this.context = context;
        this.scope = scope;
        this.state = state;
        this.onPicked = onPicked;
    }

    public final void invoke(Uri uri) {
        switch (this.type) {
            case 1:
                // A null URI is ignored.
                if (uri != null) {
                    // Only PDF is passed as an accepted type. When no file name is returned, no
                    // compression is launched.
                    String title = UDateTimeFormatter.getFileName(uri, this.context, ListBuilders.listOf(FileType.PDF));
                    if (title != null) {
                        TaskDispatcher taskDispatcher = DispatcherDefaults.defaultDispatcher;
                        DispatchContext dispatchContext = IoDispatchers.dispatcher;
                        CoroutineBuilders.launch(this.scope, dispatchContext, 0, new PdfCompressCoroutine(this.context, uri, this.state, this.onPicked, title, null), 2);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (uri != null) {
                    // Same name lookup as above. A null name means no conversion is launched.
                    String title2 = UDateTimeFormatter.getFileName(uri, this.context, ListBuilders.listOf(FileType.PDF));
                    if (title2 != null) {
                        TaskDispatcher taskDispatcher2 = DispatcherDefaults.defaultDispatcher;
                        DispatchContext dispatchContext2 = IoDispatchers.dispatcher;
                        CoroutineBuilders.launch(this.scope, dispatchContext2, 0, new ConvertToPdfCoroutine(this.context, uri, this.state, this.onPicked, title2, null), 2);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
