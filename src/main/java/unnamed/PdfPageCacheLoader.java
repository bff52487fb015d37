package unnamed;

import android.graphics.pdf.PdfRenderer;

import java.io.File;
import java.util.List;
import java.util.Map;

public final class PdfPageCacheLoader extends SuspendLambda implements Function2 {
    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        File[] cacheFiles = Environment2.externalCacheDirectories;
        if (cacheFiles == null) {
            // An unset directory list stops the load; the throw after the call makes sure of it.
            Intrinsics.P("externalCacheDirectories");
            throw null;
        }

        File temporaryDirectory = (File) ArraysKt.t0(cacheFiles);
        // If t0 gives null, temporaryDirectory is used instead, and that must be set too.
        if (temporaryDirectory == null) {
            temporaryDirectory = Environment2.temporaryDirectory;
            if (temporaryDirectory == null) {
                Intrinsics.P("temporaryDirectory");
                throw null;
            }
        }

        // Start from an empty pdf cache folder and register one tile per page.
        File pdfTempDir = new File(temporaryDirectory, "pdf");
        if (pdfTempDir.exists()) {
            FilesKt.i0(pdfTempDir);
        }

        // mkdirs runs after any existing folder is handled, so the directory exists before any
        // tile is created.
        pdfTempDir.mkdirs();
        PdfProcessorViewModel pdfHolder = this.pdfHolder;
        // Page count is read once; a document with no pages adds nothing.
        int pageCount = ((PdfRenderer) pdfHolder.rendererLazy.getValue()).getPageCount();

        // Page indices start at 0, and the same index names the PdfItem and keys pageMap.
        for (int count = 0; count < pageCount; ++count) {
            PdfItem item = new PdfItem(count);
            // pages is only appended to; items already in it are kept.
            this.pages.add(item);
            Map pageMap = pdfHolder.pageMap;
            Integer pageIndex = count;
            RenderScope renderScope = pdfHolder.renderScope;
            TileCache tileCache = pdfHolder.tileCache;
            String uriText = pdfHolder.uri.toString();
            Intrinsics.p(uriText, "toString(...)");
            // Every page gets the same sanitized name and differs only by its index argument.
            String fileName = FileNameUtils.sanitize(uriText);
            PdfRenderer renderer = (PdfRenderer) pdfHolder.rendererLazy.getValue();
            // put replaces any tile left in pageMap under the same index.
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
        PdfPageCacheLoader loader = (PdfPageCacheLoader) this.create(p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and returns Unit whatever invokeSuspend returns.
        loader.invokeSuspend(unit);
        return unit;
    }

    public PdfPageCacheLoader(PdfProcessorViewModel pdfHolder, List pages, Continuation completion) {
        super(2, completion);
        this.pdfHolder = pdfHolder;
        this.pages = pages;
    }

    public final PdfProcessorViewModel pdfHolder;
    public final List pages;
}
