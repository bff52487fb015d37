/*
 * Coroutine body that prepares per-page rendering for a PDF held by an ImageViewModel. It picks a
 * cache root: the first external cache directory, otherwise the shared temporary directory. It
 * recreates an empty pdf folder beneath that root. Then, for each page of the lazily created
 * PdfRenderer, it appends a PdfItem to the caller's list and registers a PdfTileViewModel under
 * the page index in the holder's tile map. The body never suspends, so invoke runs it to
 * completion in one call.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.pdf.PdfRenderer;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class PdfPageCacheLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        File[] cacheFiles = SharedUtils2.externalCacheDirectories;
        // Throws before any file is touched if externalCacheDirectories is unset, or if it is
        // empty and temporaryDirectory is unset.
        if (cacheFiles == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalCacheDirectories");
            throw null;
        }

        File temporaryDirectory = (File) ArraysKt.firstOrNull(cacheFiles);
        if (temporaryDirectory == null) {
            temporaryDirectory = SharedUtils2.temporaryDirectory;
            if (temporaryDirectory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("temporaryDirectory");
                throw null;
            }
        }

        // Start from an empty pdf cache folder and register one tile per page.
        File pdfTempDir = new File(temporaryDirectory, "pdf");
        // Deleting the folder first clears anything left from an earlier run before every page
        // model is handed this same folder.
        if (pdfTempDir.exists()) {
            FilesKt.deleteRecursively(pdfTempDir);
        }

        pdfTempDir.mkdirs();
        ImageViewModel pdfHolder = this.pdfHolder;
        int pageCount = ((PdfRenderer) pdfHolder.rendererLazy.getValue()).getPageCount();

        // Appends without clearing. pages keeps earlier items, and a page index already in
        // tileModels is replaced. For example, a 3-page PDF adds items 0, 1 and 2 and map keys 0,
        // 1 and 2.
        for (int count = 0; count < pageCount; ++count) {
            PdfItem item = new PdfItem(count);
            this.pages.add(item);
            Map pageMap = pdfHolder.tileModels;
            Integer pageIndex = count;
            RenderScope renderScope = pdfHolder.renderScope;
            TileCache tileCache = pdfHolder.tileCache;
            // Every page gets the same sanitized name built from the uri; the page models differ
            // only by the page index passed last.
            String uriText = pdfHolder.uri.toString();
            Intrinsics.checkNotNullExpressionValue(uriText, "toString(...)");
            String fileName = FileNameUtils.sanitize(uriText);
            PdfRenderer renderer = (PdfRenderer) pdfHolder.rendererLazy.getValue();
            pageMap.put(pageIndex, new PdfTileViewModel(renderScope, tileCache, pdfTempDir, fileName, renderer, count));
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PdfPageCacheLoader(this.pdfHolder, this.pages, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // create builds a fresh loader bound to the same holder and list, so each invocation is
        // its own run. p1 is ignored.
        PdfPageCacheLoader loader = (PdfPageCacheLoader) this.create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    public PdfPageCacheLoader(ImageViewModel pdfHolder, List pages, Continuation completion) {
        super(2, completion);
        this.pdfHolder = pdfHolder;
        this.pages = pages;
    }

    public final ImageViewModel pdfHolder;
    public final List pages;
}
