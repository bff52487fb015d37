/*
 * Coroutine body that picks a cache root: the first external cache directory, otherwise the shared
 * temporary directory. It makes sure a misc folder exists there, then accepts only the DOCX
 * format. It computes random .html and .xhtml paths in that folder and deletes any file already at
 * them, but creates neither file. It returns Boolean.TRUE when the format check passes.
 */
package unnamed;

import java.io.File;
import java.util.Locale;
import java.util.UUID;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TempFileCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        File[] cacheFiles = SharedUtils2.externalCacheDirectories;
        // Throws before any folder is made if externalCacheDirectories is unset, or if it is empty
        // and temporaryDirectory is unset.
        if (cacheFiles == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalCacheDirectories");
            throw null;
        }

        File cacheDir = (File) ArraysKt.firstOrNull(cacheFiles);
        if (cacheDir == null) {
            cacheDir = SharedUtils2.temporaryDirectory;
            if (cacheDir == null) {
                Intrinsics.throwUninitializedPropertyAccessException("temporaryDirectory");
                throw null;
            }
        }

        File miscDir = new File(cacheDir, "misc");
        if (!miscDir.exists()) {
            miscDir.mkdirs();
        }

        // A fresh random UUID is drawn for each name, so the two files never share a base name.
        // The exists and delete step covers a leftover file at the same path.
        File htmlFile = new File(miscDir, UUID.randomUUID() + ".html");
        if (htmlFile.exists()) {
            htmlFile.delete();
        }

        File xhtmlFile = new File(miscDir, UUID.randomUUID() + ".xhtml");
        if (xhtmlFile.exists()) {
            xhtmlFile.delete();
        }

        // Upper-casing with Locale.ROOT makes the check case-insensitive regardless of the device
        // locale; for example, docx and Docx both pass.
        String upperFormat = this.format.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperFormat, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        // Only DOCX is supported.
        if (!Intrinsics.areEqual(upperFormat, "DOCX")) {
            // Any other format ends the coroutine with IllegalStateException, after the folder and
            // path steps above have already run.
            throw new IllegalStateException("不支持的格式".toString());
        }

        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        TempFileCreator creator = new TempFileCreator(this.format, completion);
        return creator;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Returns whatever invokeSuspend returns, which is Boolean.TRUE here because the body
        // never suspends.
        return ((TempFileCreator) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public TempFileCreator(String format, Continuation completion) {
        super(2, completion);
        this.format = format;
    }

    public final String format;
}
